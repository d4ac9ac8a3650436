package creation

import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Holds the empty [CreationExtras], the extra arguments a view model factory gets when it creates a
 * view model.
 */
object EmptyCreationArgs {
    val instance: CreationExtras
        get() = CreationExtras.Empty
}
