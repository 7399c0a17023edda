/*
 * A full-screen error screen with an image, title, optional description and one or two buttons,
 * filled from a PaySdkUIKitErrorViewConfig. Button clicks are forwarded to two public callbacks
 * read at click time, so they can be set before or after configErrorView. Optional parts of the
 * config control visibility: a null description or null bottom button text hides that view.
 */
package ru.telvolin.paysdkuikit

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import ru.telvolin.paysdkuikit.ext.extPaySdkViewSetVisible
import ru.telvolin.paysdkuikit.granat.button.PaySdkUiKitButton
import ru.telvolin.paysdkuikit.granat.button.extensions.setOnSingleClickListener

/**
 * Кастомная view для полноэкранной отрисовки ошибки
 */
class PaySdkUIKitErrorView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private lateinit var imageView: ImageView
    private lateinit var textViewTitle: TextView
    private lateinit var textViewDescription: TextView
    private lateinit var buttonTop: PaySdkUiKitButton
    private lateinit var buttonBottom: PaySdkUiKitButton

    /**
     * Either callback may stay null, in which case its button's clicks are ignored.
     */
    var onButtonTopClicked: (() -> Unit)? = null
    var onButtonBottomClicked: (() -> Unit)? = null

    init {
        View.inflate(context, R.layout.mts_pay_sdk_uikit_full_screen_error_view, this)
        imageView = findViewById(R.id.paySdkUIKitErrorImageView)
        textViewTitle = findViewById(R.id.paySdkUIKitTextViewMessageTitle)
        textViewDescription = findViewById(R.id.paySdkUIKitTextViewMessageDescription)
        buttonTop = findViewById(R.id.paySdkUIKitButtonTop)
        buttonBottom = findViewById(R.id.paySdkUIKitButtonBottom)

        buttonTop.setOnSingleClickListener {
            onButtonTopClicked?.invoke()
        }
        buttonBottom.setOnSingleClickListener {
            onButtonBottomClicked?.invoke()
        }
    }

    /**
     * Заполнение данными
     * @param config PaySdkUIKitErrorViewConfig данные из конфига для отображения
     */
    fun configErrorView(config: PaySdkUIKitErrorViewConfig) {
        textViewTitle.text = config.textTitle
        imageView.setImageResource(config.imageResId)
        // Title, image and top button text are always applied; only description and bottom button
        // are optional.
        buttonTop.setText(config.buttonTextTop)

        // apply returns its non-null receiver, so the run branch executes only when the
        // description is null, hiding the view instead of leaving stale text.
        config.textDescription?.apply {
            textViewDescription.text = this
            extPaySdkViewSetVisible(textViewDescription, true)
        } ?: run {
            extPaySdkViewSetVisible(textViewDescription, false)
        }

        // Same pattern for the bottom button: shown with the given text, or hidden when the config
        // has no bottom text.
        config.buttonTextBottom?.apply {
            buttonBottom.setText(this)
            extPaySdkViewSetVisible(buttonBottom, true)
        } ?: run {
            extPaySdkViewSetVisible(buttonBottom, false)
        }
    }
}
