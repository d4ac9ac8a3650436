package res

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.appcompat.content.res.AppCompatResources

/**
 * AppCompatResources under the name the attribute helpers in data.converter use: resources
 * loaded the same way on every API level (vector and selector drawables included).
 */
object CompatResources {

    @JvmStatic
    fun getDrawable(context: Context, resId: Int): Drawable? = AppCompatResources.getDrawable(context, resId)
}
