package ru.telvolin.support_chat.ui.survey

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

/** The survey's loading indicator. The chat list resets it on every bind, as the row may show another survey. */
class SurveyLoaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ProgressBar(context, attrs) {

    /** Hides the indicator until a load shows it again. */
    fun reset() {
        visibility = GONE
    }
}
