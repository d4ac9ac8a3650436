/*
 * Holds a BookDataRepository and a field named subject as plain Java fields via @JvmField, with
 * disposal inherited from DisposableOwner.
 */
package app.ui.setting

import com.google.common.base.l_2
import com.elritix.data.BookDataRepository
import app.ui.DisposableOwner

open class SettingSecondaryViewModel(@JvmField val repository: BookDataRepository) : DisposableOwner() {

    @JvmField
    val subject = l_2.l("create(...)")
}
