package dmw.xsdq.app.ui.payment.epoxy_helpers

import android.view.View
import androidx.viewbinding.ViewBinding
import com.airbnb.epoxy.EpoxyHolder
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType

/**
 * The holder of a [ViewBindingEpoxyModelWithHolder]: binds the model's layout with the view
 * binding class named as the model's type argument, through that class's static `bind(View)`.
 */
class ViewBindingHolder(private val epoxyModelClass: Class<*>) : EpoxyHolder() {

    /** Set once the holder's view is created. */
    lateinit var viewBinding: ViewBinding

    override fun bindView(itemView: View) {
        viewBinding = bindMethodOf(epoxyModelClass).invoke(null, itemView) as ViewBinding
    }

    private companion object {
        /** The `bind(View)` method of each model class's binding, looked up once. */
        val bindMethods = HashMap<Class<*>, Method>()

        /**
         * Walks up from the generated model class to the [ViewBindingEpoxyModelWithHolder] it
         * extends and takes the binding class from its type argument.
         */
        fun bindMethodOf(modelClass: Class<*>): Method = synchronized(bindMethods) {
            bindMethods.getOrPut(modelClass) {
                var type = modelClass.genericSuperclass
                while (!(type is ParameterizedType &&
                        type.rawType == ViewBindingEpoxyModelWithHolder::class.java)
                ) {
                    val rawClass = (if (type is ParameterizedType) type.rawType else type) as Class<*>
                    type = rawClass.genericSuperclass
                }
                val bindingClass = type.actualTypeArguments[0] as Class<*>
                bindingClass.getDeclaredMethod("bind", View::class.java)
            }
        }
    }
}
