package creation

import androidx.lifecycle.viewmodel.CreationExtras

/**
 * The extra arguments a view model factory gets when it creates a view model.
 */
typealias CreationArgs = CreationExtras

/**
 * Holds the empty [CreationArgs].
 */
object EmptyCreationArgs {
    val instance: CreationArgs
        get() = CreationExtras.Empty
}
