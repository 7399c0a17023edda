/*
 * Gathers what bot keyboard buttons need, all read once at construction from the keyboard view's
 * resources and context: the container view, link handling, a click callback, paddings, font and a
 * text colour selector.
 */
package ru.telvolin.support_chat

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import ru.telvolin.support_chat.customviews.CustomFlexBoxLayout
import ru_telvolin.chat_domain.R

class BotKeyboardStyle(
    chatBotKeyboardView: CustomFlexBoxLayout,
    linkifyDelegate: LinkifyDelegate,
    clickHandler: ButtonEmitter
) {
    val parentView: ViewGroup = chatBotKeyboardView
    val linkifyDelegate: LinkifyDelegate = linkifyDelegate
    /**
     * This assignment compiles only because ButtonEmitter is a function type taking a BotButton.
     */
    val clickHandler: (BotButton) -> Unit = clickHandler
    /**
     * getDimension gives pixels as a float, and toInt truncates them, so 12.7 becomes 12.
     */
    val horizontalPadding: Int = chatBotKeyboardView.resources
        .getDimension(R.dimen.chat_sdk_bot_button_side_padding).toInt()
    val verticalPadding: Int = chatBotKeyboardView.resources
        .getDimension(R.dimen.chat_sdk_bot_button_vertical_padding).toInt()
    /**
     * getFont may return null, so font is nullable.
     */
    val font: Typeface? = ResourcesCompat.getFont(chatBotKeyboardView.context, R.font.mts_compact_medium)
    val textColors: ColorStateList? = ContextCompat.getColorStateList(
        chatBotKeyboardView.context,
        R.color.chat_sdk_bot_button_text_color_selector
    )
}
