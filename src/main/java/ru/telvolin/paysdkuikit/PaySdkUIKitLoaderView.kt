/*
 * Draws three dots in a row that bounce up and down in a staggered wave. Dot positions and their
 * animators are built on the first draw after layout, when the view size is known; each animator
 * writes its dot's y and invalidates, so onDraw only paints the current positions. A size change
 * or setDotsSize ends the animators and clears isInitialized, so the next draw rebuilds the dots
 * around the new center. Visibility changes and window attach/detach start or end the animators
 * once they exist.
 */
package ru.telvolin.paysdkuikit

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.view.animation.PathInterpolatorCompat
import ru.telvolin.paysdkuikit.ext.dp

class PaySdkUIKitLoaderView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

  companion object {
    private const val defaultAnimationDurationMillis = 600L
  }

  enum class LoaderType(@ColorRes val dotColorRes: Int, @ColorRes val backgroundColorRes: Int) {
    TRANSPARENT_WHITE(
      R.color.mts_pay_sdk_uikit_common_white,
      R.color.mts_pay_sdk_uikit_common_transparent
    ),
    TRANSPARENT_BLACK(
      R.color.mts_pay_sdk_uikit_neutral_100,
      R.color.mts_pay_sdk_uikit_common_transparent
    )
  }

  class Dot(
    var x: Float,
    var y: Float,
  )

  /**
   * Bounce amplitude; onMeasure reserves this much above and below the dots.
   */
  private val defaultDotTranslationY = dp(context, 6)
  private var dotRadius = dp(context, 3)
  private var dotMargin = dp(context, 6)
  private var isInitialized: Boolean = false

  private lateinit var dotsPoints: List<Dot>
  private lateinit var dotPaint: Paint
  private lateinit var animators: List<Animator>

  private val pathInterpolator =
    PathInterpolatorCompat.create(0.46f, 0.03f, 0.52f, 0.96f)

  init {
    // The styleable int defaults to TRANSPARENT_BLACK's ordinal (1); toLoaderType accepts only 0
    // or 1 and throws on anything else.
    attrs?.let {
      val typedArray = context.obtainStyledAttributes(it, R.styleable.MTSPaySdkUiKitLoaderView)
      val typeValue = typedArray.getInt(
        R.styleable.MTSPaySdkUiKitLoaderView_mtsPaySdkUiKitLoaderViewType,
        LoaderType.TRANSPARENT_BLACK.ordinal
      )
      typedArray.recycle()

      applyType(typeValue.toLoaderType())
    } ?: applyType(LoaderType.TRANSPARENT_BLACK)
  }

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    // Width is three diameters plus two gaps: at radius 3dp and margin 6dp that is 18 + 12 = 30dp
    // plus padding. Height is one diameter plus the amplitude on both sides, 6 + 12 = 18dp. toInt
    // truncates fractional pixels.
    val desiredWidth = dotRadius.toInt() * 6 + dotMargin.toInt() * 2 + paddingLeft + paddingRight
    val desiredHeight = dotRadius.toInt() * 2 + defaultDotTranslationY.toInt() * 2 + paddingTop + paddingBottom

    setMeasuredDimension(
      resolveSize(desiredWidth, widthMeasureSpec),
      resolveSize(desiredHeight, heightMeasureSpec)
    )
  }

  override fun onDraw(canvas: Canvas) {
    // Lazy setup: createDots also builds and starts the animators, so after a size reset the first
    // draw re-centers everything.
    if (!isInitialized) {
      dotsPoints = createDots()
    }

    dotsPoints.forEach {
      canvas.drawCircle(
        it.x,
        it.y,
        dotRadius,
        dotPaint
      )
    }
  }

  private fun applyType(type: LoaderType) {
    dotPaint = Paint().apply {
      color = ContextCompat.getColor(context, type.dotColorRes)
    }

    setBackgroundColor(
      ContextCompat.getColor(context, type.backgroundColorRes)
    )
  }

  private fun createDots(): List<Dot> {
    // Neighbours sit one diameter plus margin from the center, so the gap between dot edges equals
    // dotMargin.
    val middlePoint = Dot(
      x = (width - paddingLeft - paddingRight) / 2f + paddingLeft,
      y = (height - paddingTop - paddingBottom) / 2f + paddingTop
    )
    val leftPoint = Dot(
      x = middlePoint.x - (2f * dotRadius) - dotMargin,
      y = middlePoint.y
    )
    val rightPoint = Dot(
      x = middlePoint.x + (2f * dotRadius) + dotMargin,
      y = middlePoint.y
    )

    // Start delays of 0, 150 and 300 ms offset the dots to form the wave.
    animators = listOf(
      createAnimators(leftPoint, 0),
      createAnimators(middlePoint, 150),
      createAnimators(rightPoint, 300)
    )

    // Must be set before startAnimation, which does nothing while uninitialized.
    isInitialized = true
    startAnimation()

    return listOf(
      leftPoint,
      middlePoint,
      rightPoint,
    )
  }

  private fun createAnimators(dot: Dot, startDelay: Long): Animator {
    // The first 300 ms leg lifts the dot from rest to the top. The start values are fixed here, so
    // a restarted set replays from the same positions.
    val firstState = ValueAnimator.ofFloat(dot.y,
      dot.y - defaultDotTranslationY).apply {
      this.duration = defaultAnimationDurationMillis / 2
      interpolator = pathInterpolator
      addUpdateListener {
        dot.y = it.animatedValue as Float
        invalidate()
      }
    }

    // After the lift, the dot swings between top and bottom, 600 ms per leg, reversing forever.
    val secondState = ValueAnimator
      .ofFloat(dot.y - defaultDotTranslationY, dot.y + defaultDotTranslationY).apply {
        this.duration = defaultAnimationDurationMillis
        interpolator = pathInterpolator
        repeatMode = ValueAnimator.REVERSE
        repeatCount = ValueAnimator.INFINITE
        addUpdateListener {
          dot.y = it.animatedValue as Float
          invalidate()
        }
      }

    // Runs the lift and then the endless swing after the dot's delay, so the set never finishes by
    // itself.
    return AnimatorSet().apply {
      playSequentially(firstState, secondState)
      this.startDelay = startDelay
    }
  }

  override fun setVisibility(visibility: Int) {
    super.setVisibility(visibility)
    if (visibility == VISIBLE) {
      startAnimation()
    } else {
      stopAnimation()
    }
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    stopAnimation()
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    startAnimation()
  }

  private fun startAnimation() {
    if (isInitialized) {
      animators.filterNot {
        // Skips animators already running so they are not restarted, and starts none while the
        // view is not VISIBLE.
        it.isRunning || visibility != VISIBLE
      }.forEach {
        it.start()
      }
    }
  }

  private fun stopAnimation() {
    if (isInitialized) {
      animators.forEach {
        it.end()
      }
    }
  }

  /**
   * Sizes are in dp. Dropping the initialized state makes the next draw rebuild the dots and
   * animators at the new spacing.
   */
  internal fun setDotsSize(radius: Double, margins: Double) {
    dotRadius = dp(context, radius)
    dotMargin = dp(context, margins)

    if (isInitialized) {
      stopAnimation()
      isInitialized = false
    }

    requestLayout()
    invalidate()
  }

  /**
   * Dot coordinates come from width and height, so the old dots and animators are discarded here.
   */
  override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
    super.onSizeChanged(w, h, oldw, oldh)
    if (isInitialized) {
      stopAnimation()
      isInitialized = false
    }
  }

  private fun Int.toLoaderType(): LoaderType {
    return when (this) {
      0 -> LoaderType.TRANSPARENT_WHITE
      1 -> LoaderType.TRANSPARENT_BLACK
      else -> throw IllegalArgumentException("Somehow create DotsLoader with unknown type: $this")
    }
  }
}
