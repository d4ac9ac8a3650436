/*
 * A frame view that shows payment hint text and can turn the end of the contact line into a
 * tappable link. The hint layout is inflated lazily on first binding access. setupContactLink then
 * installs the link span and a touch helper on the contact TextView.
 */
package dmw.xsdq.app.ui.payment.epoxy_models

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.binding.PaymentHintBinding
import app.R
import app.ui.authorization.AgreementSpan
import app.decoration.TextViewHelper

class PaymentFooter(
  context: Context
) : FrameLayout(context, null, 0) {

  private val binding: PaymentHintBinding by lazy {
    val child = LayoutInflater.from(context)
      .inflate(R.layout.item_google_play_tips, this, false)

    addView(child)
    PaymentHintBinding.bind(child)
  }

  fun setupContactLink() {
    val contactTextView = binding.root.findViewById<TextView>(R.id.payment_hint_contact)
    val text = SpannableString(contactTextView.text)
    // Styles the characters from length-5 up to length-1, leaving the last character out; for a
    // 20-character text that is indices 15 through 18. The text must be at least 5 characters
    // long, since setSpan rejects a negative start.
    text.setSpan(
      AgreementSpan(this, ContextCompat.getColor(context, R.color.colorAccent)),
      text.length - 5, text.length - 1,
      Spanned.SPAN_INCLUSIVE_EXCLUSIVE
    )
    contactTextView.text = text
    // Hand touch events on the hint text to the helper
    val touchHelper = TextViewHelper(contactTextView)
    // The helper's return value decides whether each touch event is consumed.
    contactTextView.setOnTouchListener { _, event -> touchHelper.onTouchEvent(event) }
  }
}
