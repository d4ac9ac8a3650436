package group.deny.app.reader

import androidx.activity.ComponentActivity
import i1.c_2

class ViewModelExtrasLambda(
    private val extrasProducer: (() -> c_2?)?,
    private val owner: ComponentActivity,
) : () -> c_2 {
    override fun invoke(): c_2 {
        // A non-null result from the producer wins. Otherwise the activity's default creation
        // extras are used.
        extrasProducer?.invoke()?.let { return it }
        return owner.getDefaultViewModelCreationExtras()
    }
}
