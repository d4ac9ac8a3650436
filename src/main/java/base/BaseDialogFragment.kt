package base

import androidx.fragment.app.DialogFragment

/**
 * Base of the app's plain dialog fragments.
 */
abstract class BaseDialogFragment : DialogFragment()
