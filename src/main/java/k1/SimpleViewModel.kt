package k1

import androidx.lifecycle.ViewModel

/**
 * A view model with no state of its own.
 */
class SimpleViewModel : ViewModel()
