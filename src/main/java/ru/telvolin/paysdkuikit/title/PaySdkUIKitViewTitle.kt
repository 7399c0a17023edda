/*
 * Shows a title bar with back and close buttons, title and subtitle texts and a logo, inflated
 * from a layout into this ConstraintLayout. Two separate paths choose what is visible: assigning
 * titleType renders a MtsPaySdkUiKitTitleConfig through updateTitle, and setTitleType renders a
 * PaySdkUiKitViewTitleType through updateTitleOld. Both write the same child views, so whichever
 * was called last decides the result. Button clicks are forwarded to callbacks that can be set at
 * any time.
 */
package ru.telvolin.paysdkuikit.title

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import ru.telvolin.paysdkuikit.R
import ru.telvolin.paysdkuikit.ext.dimenInt
import ru.telvolin.paysdkuikit.ext.extPaySdkUIKitGetColor
import ru.telvolin.paysdkuikit.granat.button.PaySdkUiKitIconButton
import ru.telvolin.paysdkuikit.granat.button.extensions.setOnSingleClickListener

internal class PaySdkUIKitViewTitle @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Only used by setTitleType; this default is never rendered, because a property initializer
     * does not call updateTitleOld.
     */
    private var oldTitleType: PaySdkUiKitViewTitleType = PaySdkUiKitTitleBackArrow()
    /**
     * The initial EmptyTitle value is stored without running the setter, so the views keep their
     * layout defaults until titleType is assigned.
     */
    public var titleType: MtsPaySdkUiKitTitleConfig = MtsPaySdkUiKitTitleConfig.EmptyTitle(true)
        set(value) {
            field = value
            updateTitle()
        }
    private val buttonBack: PaySdkUiKitIconButton
    private val buttonClose: PaySdkUiKitIconButton
    private val textViewTitle: TextView
    private val textViewSubtitle: TextView
    private val imageViewLogo: ImageView

    init {

        // Inflating must come first, since the findViewById calls below look up children of this
        // layout.
        inflate(context, R.layout.mts_pay_sdk_uikit_title, this)

        setPadding(
            context.dimenInt(R.dimen.mts_pay_sdk_uikit_title_padding_horizontal),
            context.dimenInt(R.dimen.mts_pay_sdk_uikit_title_padding_vertical),
            context.dimenInt(R.dimen.mts_pay_sdk_uikit_title_padding_horizontal),
            context.dimenInt(R.dimen.mts_pay_sdk_uikit_title_padding_vertical)
        )

        buttonBack = findViewById(R.id.paySdkUiKitTitleButtonBack)
        buttonClose = findViewById(R.id.paySdkUiKitTitleButtonClose)
        textViewTitle = findViewById(R.id.paySdkUiKitTitleTextViewTitle)
        textViewSubtitle = findViewById(R.id.paySdkUiKitTitleTextViewSubtitle)
        imageViewLogo = findViewById(R.id.paySdkUiKitTitleImageViewLogo)

        // The lambdas read the callback fields at click time, so callbacks set after construction
        // still take effect, and a null callback makes the click do nothing.
        buttonBack.setOnSingleClickListener { onBackPressed?.invoke() }
        buttonClose.setOnSingleClickListener { onClosePressed?.invoke() }
    }

    private var onClosePressed: (() -> Unit)? = null
    private var onBackPressed: (() -> Unit)? = null

    public fun setOnClosePressed(block: (() -> Unit)?) { onClosePressed = block }

    public fun setOnBackPressed(block: (() -> Unit)?) { onBackPressed = block }

    public fun setTitleType(type: PaySdkUiKitViewTitleType) {
        oldTitleType = type
        updateTitleOld()
    }

    private fun updateTitle() {
        // The when covers every subclass of the sealed config, and the close button is shown in
        // every branch.
        when (val type = titleType) {
            is MtsPaySdkUiKitTitleConfig.Base -> {
                buttonBack.isVisible = type.showBackArrow
                buttonClose.isVisible = true
                textViewTitle.text = titleType.titleText
                // A null or empty text hides its view, so Base(titleText = "") shows no title; the
                // subtitle follows the same rule.
                textViewTitle.isVisible = titleType.titleText.isNullOrEmpty().not()
                textViewSubtitle.text = titleType.subtitleText
                textViewSubtitle.isVisible = titleType.subtitleText.isNullOrEmpty().not()
                imageViewLogo.isVisible = false
            }
            is MtsPaySdkUiKitTitleConfig.EmptyTitle -> {
                buttonBack.isVisible = type.showBackArrow
                buttonClose.isVisible = true
                textViewTitle.isVisible = false
                textViewSubtitle.isVisible = false
                imageViewLogo.isVisible = false
            }
            // Logo hides the back arrow regardless of its showBackArrow value.
            MtsPaySdkUiKitTitleConfig.Logo -> {
                buttonBack.isVisible = false
                buttonClose.isVisible = true
                textViewTitle.isVisible = false
                textViewSubtitle.isVisible = false
                imageViewLogo.isVisible = true
            }
        }
    }

    /**
     * Chooses views by the concrete type of oldTitleType; a type matching none of the branches
     * leaves every view unchanged. This path never touches the subtitle view, so a subtitle shown
     * earlier by updateTitle stays visible.
     */
    private fun updateTitleOld() {
        if (oldTitleType is PaySdkUiKitTitleEmpty) {
            buttonBack.isVisible = false
            buttonClose.isVisible = true
            imageViewLogo.isVisible = false
            textViewTitle.isVisible = false
        } else if (oldTitleType is PaySdkUiKitTitleText) {
            // Both text variants resolve titleText as a string resource and set the primary text
            // color; the title is left-aligned here without a back arrow, and centered in the
            // variant that shows the back arrow.
            buttonBack.isVisible = false
            buttonClose.isVisible = true
            textViewTitle.text = textViewTitle.context.getString(oldTitleType.titleText)
            textViewTitle.setTextColor(textViewTitle.context.extPaySdkUIKitGetColor(R.color.mts_pay_sdk_uikit_text_primary))
            textViewTitle.gravity = Gravity.LEFT
            textViewTitle.isVisible = true
            imageViewLogo.isVisible = false
        } else if (oldTitleType is PaySdkUiKitTitleTextWithBackArrow) {
            buttonBack.isVisible = true
            buttonClose.isVisible = true
            textViewTitle.text = textViewTitle.context.getString(oldTitleType.titleText)
            textViewTitle.setTextColor(textViewTitle.context.extPaySdkUIKitGetColor(R.color.mts_pay_sdk_uikit_text_primary))
            textViewTitle.gravity = Gravity.CENTER
            textViewTitle.isVisible = true
            imageViewLogo.isVisible = false
        } else if (oldTitleType is PaySdkUiKitTitleLogo) {
            buttonBack.isVisible = false
            buttonClose.isVisible = true
            imageViewLogo.isVisible = true
            textViewTitle.isVisible = false
        } else if (oldTitleType is PaySdkUiKitTitleBackArrow) {
            // The back arrow variant keeps the title view visible but empties its text.
            buttonBack.isVisible = true
            buttonClose.isVisible = true
            imageViewLogo.isVisible = false
            textViewTitle.isVisible = true
            textViewTitle.text = ""
        }
    }
}
