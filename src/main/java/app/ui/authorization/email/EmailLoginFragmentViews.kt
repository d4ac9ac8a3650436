/*
 * Exposes EmailLoginFragment's view model and views as plain extension properties. None has a
 * backing field, so each read calls the fragment's getter again and nothing is cached here.
 */
package app.ui.authorization.email

import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import com.evbetor.app.widget.EmailCode
import com.evbetor.app.widget.UnderLineEditText

// The fragment's view model and views under the property names its helpers read them by; each one
// is the fragment's getter of the same name.

val EmailLoginFragment.viewModel: EmailLoginViewModel get() = getViewModel()
val EmailLoginFragment.toolbar: Toolbar get() = getToolbar()
/**
 * emailEdit, pwEdit, nickEdit and passEdit share the UnderLineEditText type, so swapping one for
 * another still compiles; pick the input by its name.
 */
val EmailLoginFragment.emailEdit: UnderLineEditText get() = getEmailEdit()
val EmailLoginFragment.pwEdit: UnderLineEditText get() = getPwEdit()
val EmailLoginFragment.nickEdit: UnderLineEditText get() = getNickEdit()
val EmailLoginFragment.passEdit: UnderLineEditText get() = getPassEdit()
val EmailLoginFragment.editClear: FrameLayout get() = getEditClear()
/**
 * actionButton is the clickable container, while actionText and actionAgainText are separate
 * TextViews, so text goes on those, not on the button.
 */
val EmailLoginFragment.actionButton: LinearLayoutCompat get() = getActionButton()
val EmailLoginFragment.actionText: TextView get() = getActionText()
val EmailLoginFragment.actionAgainText: TextView get() = getActionAgainText()
val EmailLoginFragment.actionGroup: LinearLayoutCompat get() = getActionGroup()
/**
 * codeEdit is an EmailCode widget, not an UnderLineEditText, so it needs that widget's own
 * methods.
 */
val EmailLoginFragment.codeEdit: EmailCode get() = getCodeEdit()
val EmailLoginFragment.setPassGroup: ConstraintLayout get() = getSetPassGroup()
val EmailLoginFragment.loadingProgress: ProgressBar get() = getLoadingProgress()
