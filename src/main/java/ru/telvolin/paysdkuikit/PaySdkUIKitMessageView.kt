/*
 * Inflates a layout holding one text view and exposes setters for its text and side drawables.
 * Link taps go through ClickableLinkMovementMethod, whose callback switches the link colour to the
 * visited-link colour. showCommissionBanner toggles the text gravity and, when shown, the link
 * colour.
 */
package ru.telvolin.paysdkuikit

import android.content.Context
import android.text.Spanned
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import ru.telvolin.paysdkuikit.ext.extPaySdkSetDrawableResLeft
import ru.telvolin.paysdkuikit.ext.extPaySdkSetDrawableResRight
import ru.telvolin.paysdkuikit.ext.extPaySdkUIKitGetColor
import ru.telvolin.paysdkuikit.ext.extPaySdkUiKitSetLinkColor
import ru.telvolin.paysdkuikit.ext.removeUnderlineFromLink
import ru.telvolin.paysdkuikit.utils.ClickableLinkMovementMethod

class PaySdkUIKitMessageView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

  private val textView: TextView
  var onButtonClicked: ((View) -> Unit)? = null

  init {
    View.inflate(context, R.layout.mts_pay_sdk_uikit_message_view, this)

    textView = findViewById(R.id.paySdkUIKitMessageViewText)
    // The callback recolours every link in the text view, not only the tapped one.
    textView.movementMethod = ClickableLinkMovementMethod {
      textView.extPaySdkUiKitSetLinkColor(R.color.mts_pay_sdk_uikit_text_visited_link)
    }
  }

  fun setButtonText(text: String) {
    textView.text = text
  }

  fun setButtonText(@StringRes textRes: Int) {
    textView.setText(textRes)
  }

  /**
   * The underline is removed after the text is set, because the call works on the text view's
   * current text.
   */
  fun setButtonText(text: Spanned) {
    textView.text = text
    textView.removeUnderlineFromLink()
  }

  fun setDrawableLeft(@DrawableRes drawableRes: Int) {
    textView.extPaySdkSetDrawableResLeft(drawableRes)
  }

  fun setDrawableRight(@DrawableRes drawableRes: Int) {
    textView.extPaySdkSetDrawableResRight(drawableRes)
  }

  /**
   * Hiding only restores centered gravity; a link colour set while shown stays in place.
   */
  fun showCommissionBanner(isShow: Boolean) {
    if (isShow) {
      textView.gravity = Gravity.CENTER_VERTICAL
      textView.setLinkTextColor(context.extPaySdkUIKitGetColor(R.color.mts_pay_sdk_uikit_text_primary_link))
    } else {
      textView.gravity = Gravity.CENTER
    }
  }
}
