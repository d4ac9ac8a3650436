package app.ui.setting

import com.google.common.base.l_2
import com.elritix.data.BookDataRepository
import app.ui.DisposableOwner

class SettingSecondaryViewModel(val repository: BookDataRepository) : DisposableOwner() {

    val subject = l_2.l("create(...)")
}
