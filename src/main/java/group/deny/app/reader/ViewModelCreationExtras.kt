package group.deny.app.reader

import androidx.activity.ComponentActivity
import androidx.lifecycle.SAVED_STATE_REGISTRY_OWNER_KEY
import androidx.lifecycle.VIEW_MODEL_STORE_OWNER_KEY
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras

/**
 * The extras a view model of this activity is created with by default (as newer
 * ComponentActivity versions give them): the application, the activity as saved-state and
 * view-model-store owner, and the intent's extras as default arguments.
 */
internal fun ComponentActivity.getDefaultViewModelCreationExtras(): CreationExtras {
    val extras = MutableCreationExtras()
    extras[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY] = application
    extras[SAVED_STATE_REGISTRY_OWNER_KEY] = this
    extras[VIEW_MODEL_STORE_OWNER_KEY] = this
    intent?.extras?.let { extras[DEFAULT_ARGS_KEY] = it }
    return extras
}
