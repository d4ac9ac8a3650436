package l0

import android.content.ClipDescription
import android.net.Uri
import android.view.inputmethod.InputContentInfo

/**
 * AndroidX's InputContentInfoCompat of API 25 and later under its shrunk name: the content an
 * input method commits, held as the framework's [InputContentInfo].
 */
class f(contentUri: Uri, description: ClipDescription, linkUri: Uri?) {
    @JvmField
    val a: InputContentInfo = InputContentInfo(contentUri, description, linkUri)
}
