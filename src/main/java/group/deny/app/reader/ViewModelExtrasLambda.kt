/*
 * Supplies view model creation extras: the producer's result if the producer and its result are
 * both non-null, else the activity's defaults.
 */
package group.deny.app.reader

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelExtrasLambda(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val owner: ComponentActivity,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        extrasProducer?.invoke()?.let { return it }
        return owner.getDefaultViewModelCreationExtras()
    }
}
