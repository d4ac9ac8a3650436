package app.ui.accountcenter.nickname

import android.widget.EditText
import app.bookstore.model.UserInfo
import databinding.NickNameFragBinding

/** The nickname input, as the submit handlers call it (same as [NickNameFragBinding.editNick]). */
internal val NickNameFragBinding.updateNickSubmitEdit: EditText get() = editNick

/** The user's nickname (same as [UserInfo.nick]). */
internal val UserInfo.nickname: String get() = nick
