/*
 * Advertising banner view built from an inflated layout (title, subtitle, action and close
 * buttons, right image) over a background it paints itself. Callers fill it through the setters,
 * and image URLs go to Glide, whose targets put the loaded drawable on the view's background or
 * into the right ImageView. On each draw, dispatchDraw paints a rounded rectangle in the
 * background colour, then the gradient when it is enabled, and only then the children.
 * startAnimation() shakes the whole banner sideways.
 */
package ru.telvolin.paysdkuikit.banner

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import by.kirich1409.viewbindingdelegate.EagerViewBindingProperty
import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import com.bumptech.glide.Glide
import ru.telvolin.paysdkuikit.R
import ru.telvolin.paysdkuikit.animation.HorizontalShakeAnimator
import ru.telvolin.paysdkuikit.databinding.MtsPaySdkUikitBannerAdBinding
import ru.telvolin.paysdkuikit.ext.dimen
import ru.telvolin.paysdkuikit.ext.dimenInt
import ru.telvolin.paysdkuikit.ext.extPaySdkViewSetVisible
import ru.telvolin.paysdkuikit.glide.GlideHideableTarget
import ru.telvolin.paysdkuikit.gradient.PaySdkUiKitGradient
import ru.telvolin.paysdkuikit.granat.button.extensions.setOnSingleClickListener

class MtsPaySdkUiKitBannerAD @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    // В режиме редактора разметка создаётся сразу, иначе — лениво при первом обращении
    private val binding: MtsPaySdkUikitBannerAdBinding by
        if (isInEditMode) {
            EagerViewBindingProperty<ViewGroup, MtsPaySdkUikitBannerAdBinding>(
                MtsPaySdkUikitBannerAdBinding.inflate(LayoutInflater.from(context), this)
            )
        } else {
            LazyViewBindingProperty<ViewGroup, MtsPaySdkUikitBannerAdBinding>(emptyVbCallback()) {
                MtsPaySdkUikitBannerAdBinding.inflate(LayoutInflater.from(context), this)
            }
        }

    private val imageBgGlideTarget: BannerAdDrawableGlideTarget
    private val rightImageGlideTarget: GlideHideableTarget

    private val horizontalShakeAnimator: HorizontalShakeAnimator

    private val cornersRadius: Float

    private val gradient: PaySdkUiKitGradient

    private var rectF: RectF

    private var backgroundPaint: Paint

    private var isUseRightImage = false
    private var isUseGradient = false

    init {
        // Both callbacks make the loaded drawable the view's own background. View.draw paints it
        // before dispatchDraw, so an opaque colour set through setBackgroundColor covers it.
        imageBgGlideTarget = BannerAdDrawableGlideTarget(
            { drawable -> background = drawable },
            { drawable -> background = drawable }
        )

        // Reading binding here inflates the layout during construction, outside edit mode as well.
        rightImageGlideTarget = GlideHideableTarget(binding.paySdkUiKitBannerAdImageViewRightImage)

        horizontalShakeAnimator = HorizontalShakeAnimator(
            view = this,
            animDuration = SHAKE_ANIM_DURATION,
            animOffset = dimen(context, R.dimen.mts_pay_sdk_uikit_banned_ad_shake_offset).toFloat(),
            countOfCycles = SHAKE_ANIM_CYCLES
        )

        cornersRadius = dimen(context, R.dimen.mts_pay_sdk_uikit_banner_ad_corner_radius).toFloat()
        gradient = PaySdkUiKitGradient()

        rectF = RectF()

        backgroundPaint = Paint().apply { color = Color.TRANSPARENT }

        // Horizontal padding comes from the zero-dimension resource, and vertical padding comes
        // from the banner's own resource.
        val horizontalPadding = dimenInt(context, R.dimen.mts_pay_sdk_uikit_zero_dimens)
        val verticalPadding = dimenInt(context, R.dimen.mts_pay_sdk_uikit_banner_ad_vertical_padding)
        setPadding(
            horizontalPadding,
            verticalPadding,
            horizontalPadding,
            verticalPadding
        )
    }

    fun setButtonActionClickListener(l: OnClickListener) {
        binding.paySdkUiKitBannerAdButtonAction.setOnSingleClickListener(l)
    }

    fun setButtonCloseClickListener(l: OnClickListener) {
        binding.paySdkUiKitBannerAdButtonClose.setOnSingleClickListener(l)
    }

    fun setButtonCloseVisibility(isVisible: Boolean) {
        binding.paySdkUiKitBannerAdButtonClose.isVisible = isVisible
    }

    fun setTitle(title: String) {
        binding.paySdkUiKitBannerAdTextViewTitle.text = title
    }

    /**
     * A null subtitle hides the view and keeps its old text. An empty one is written and also
     * hidden.
     */
    fun setSubtitle(subtitle: String?) {
        subtitle?.let { binding.paySdkUiKitBannerAdTextViewSubtitle.text = subtitle }
        binding.paySdkUiKitBannerAdTextViewSubtitle.isVisible = !subtitle.isNullOrEmpty()
    }

    /**
     * Color.parseColor throws IllegalArgumentException for a string it cannot parse, and every
     * colour setter here lets that reach the caller.
     */
    fun setTitleColor(colorString: String) {
        binding.paySdkUiKitBannerAdTextViewTitle.setTextColor(Color.parseColor(colorString))
    }

    fun setSubtitleColor(colorString: String) {
        binding.paySdkUiKitBannerAdTextViewSubtitle.setTextColor(Color.parseColor(colorString))
    }

    /**
     * A null or empty text hides the action button, and a null text leaves its previous text in
     * place.
     */
    fun setButtonText(text: String?) {
        binding.paySdkUiKitBannerAdButtonAction.extPaySdkViewSetVisible(!text.isNullOrEmpty())
        text?.let { binding.paySdkUiKitBannerAdButtonAction.text = text }
    }

    fun loadRightImage(imageUrl: String?) {
        // A null or empty URL hides the image view, and the image is then treated as unused.
        isUseRightImage = !imageUrl.isNullOrEmpty()

        val imageView = binding.paySdkUiKitBannerAdImageViewRightImage
        imageView.extPaySdkViewSetVisible(isUseRightImage)

        imageUrl?.let {
            Glide.with(imageView)
                .load(imageUrl)
                .centerInside()
                .into(rightImageGlideTarget)
        }
    }

    fun loadBackgroundImage(imageUrl: String?) {
        // Loading an image turns the gradient off, so dispatchDraw no longer paints it over the
        // image. setBackgroundGradient turns it back on.
        isUseGradient = false

        imageUrl?.let {
            Glide.with(this)
                .load(imageUrl)
                .centerInside()
                .into(imageBgGlideTarget)
        }
    }

    fun setBackgroundColor(colorString: String) {
        backgroundPaint.color = Color.parseColor(colorString)
    }

    /**
     * positions may be null. The start and end multipliers go to the gradient unchanged, and it
     * gets the real bounds only at draw time.
     */
    fun setBackgroundGradient(
        colors: IntArray,
        positions: FloatArray? = null,
        mulStartX: Float,
        mulStartY: Float,
        mulEndX: Float,
        mulEndY: Float
    ) {
        isUseGradient = true

        gradient.updateGradient(
            colors = colors,
            positions = positions,
            mulStartX = mulStartX,
            mulStartY = mulStartY,
            mulEndX = mulEndX,
            mulEndY = mulEndY
        )
    }

    fun startAnimation() {
        horizontalShakeAnimator.startWithDelay(SHAKE_ANIM_START_DELAY)
    }

    override fun dispatchDraw(canvas: Canvas) {
        // The rectangle is rebuilt from the measured size on every pass, so a change of size is
        // picked up on the next draw.
        rectF = RectF(0.0f, 0.0f, measuredWidth.toFloat(), measuredHeight.toFloat())
        canvas.drawRoundRect(rectF, cornersRadius, cornersRadius, backgroundPaint)

        if (isUseGradient) {
            // The full measured bounds are handed to the gradient on each draw, so its paint
            // follows the current size before it is used.
            gradient.moveGradientFromStart(0, 0, measuredWidth, measuredHeight, 0.0f, 0.0f)
            canvas.drawRoundRect(rectF, cornersRadius, cornersRadius, gradient.paint)
        }

        // Calling super last draws the buttons, text and image above both the colour and gradient
        // layers.
        super.dispatchDraw(canvas)
    }

    companion object {
        /**
         * The start delay reuses this 500 ms value, and 2.0f is passed to the shake animator as
         * countOfCycles.
         */
        private const val SHAKE_ANIM_DURATION = 500L
        private const val SHAKE_ANIM_CYCLES = 2.0f
        private const val SHAKE_ANIM_START_DELAY = SHAKE_ANIM_DURATION
    }
}
