/*
 * A placeholder view showing a message and one button whose click is forwarded to a callback the
 * host sets.
 */
package ru.telvolin.paysdkuikit

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import ru.telvolin.paysdkuikit.granat.button.PaySdkUiKitButton
import ru.telvolin.paysdkuikit.granat.button.extensions.setOnSingleClickListener

/**
 * Заглушка для отображения инфо-сообщения и кнопки
 */
class PaySdkUIKitEmptyView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private lateinit var textViewTitle: TextView
    private lateinit var button: PaySdkUiKitButton

    /**
     * Read when the button is clicked, so it can be set or replaced at any time after
     * construction; null makes clicks do nothing.
     */
    private var onButtonEmptyViewClicked: (() -> Unit)? = null

    fun setOnButtonEmptyViewClicked(block: (() -> Unit)?) { onButtonEmptyViewClicked = block }

    init {
        View.inflate(context, R.layout.mts_pay_sdk_uikit_empty_view, this)
        textViewTitle = findViewById(R.id.paySdkUIKitTextViewMessageTitle)
        button = findViewById(R.id.paySdkUIKitButtonEmptyView)

        // Single-click listener wraps the callback so rapid repeated taps are filtered by the
        // button extension.
        button.setOnSingleClickListener {
            onButtonEmptyViewClicked?.invoke()
        }
    }

    fun setText(title: String) {
        textViewTitle.text = title
    }

    fun setButtonText(text: String) {
        button.setText(text)
    }
}
