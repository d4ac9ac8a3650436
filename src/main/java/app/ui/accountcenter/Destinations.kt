package app.ui.accountcenter

import android.content.Context
import android.content.Intent
import app.Router
import app.bookstore.model.UserInfo

/*
 * The screens the account center opens, each shown with display(app.ROUTER).
 */

/** The settings. */
class Setting : Router.Link("settings")

/** The top-up (pay) page. */
class Vip : Router.Link("pay")

/** The user's own discount card. */
class ReadDiscount : Router.Link("discount") {
    override fun intent(context: Context): Intent =
        super.intent(context).also { it.data = it.data!!.buildUpon().appendQueryParameter("first", "false").build() }
}

/** The user's profile, to edit; [user] is the one shown in the header (null before it loads). */
class EditInfo(val user: UserInfo?) : Router.Link("account/info")

/** The welfare (lottery) page. */
class Lottery : Router.Link("lottery")

/** The saved books. */
class BookCollect : Router.Screen("app.ui.collect.CollectActivity")

/** The messages. */
class Message : Router.Link("notification")

/** The reading history. */
class BookHistory : Router.Screen("app.ui.user.readlog.BookHistoryActivity")

/** The top-up log. */
class Page : Router.Link("log/pay")

/** The account manager (linked sign-ins). */
class AppManagement : Router.Screen("dmw.xsdq.app.ui.accountmanager.MyAccountActivity")

/** The activity centre. */
class ActivityCenter : Router.Link("actcenter")

/** The bonus (premium) log. */
class ListFollow : Router.Link("log/premium")
