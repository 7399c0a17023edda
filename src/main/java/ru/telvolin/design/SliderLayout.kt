/*
 * Shows a draggable thumb over a track and stores its position as a fraction. Touches on the
 * inflated layout go through a listener that turns the finger's x into a fraction between 0 and 1,
 * rounded to two decimals. That fraction goes to setSliderPercent, which stores it at once, moves
 * the thumb and track in a posted block, and fires onChanged only for user input. Release or
 * cancel fires onActionUp with the stored value. XML attributes and restored state set the value
 * without callbacks.
 */
package ru.telvolin.design

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import java.util.Locale
import ru.telvolin.design.slider.R
import ru.telvolin.design.slider.SliderLayoutSavedState
import ru.telvolin.design.slider.databinding.LayoutMtsSliderLayoutBinding

const val SLIDER_DEFAULT_PERCENT = 0F

/**
 * Компонент бегунка слайдера
 *
 */
internal class SliderLayout : FrameLayout {

    // Производственные переменные
    private lateinit var binding: LayoutMtsSliderLayoutBinding

    // Функции обратного вызова
    var onChanged: ((Float) -> Unit)? = null
    var onActionUp: ((Float) -> Unit)? = null

    // Производные переменные
    private var percent = SLIDER_DEFAULT_PERCENT

    val sliderPercent: Float
        get() = percent

    // Ресурсы экрана слайдера
    private val thumbActive: Drawable? by lazy {
        ContextCompat.getDrawable(context, R.drawable.mts_thumb_active)
    }
    private val thumbDefault: Drawable? by lazy {
        ContextCompat.getDrawable(context, R.drawable.mts_thumb_default)
    }

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView()
        readAttributes(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        initView()
        readAttributes(context, attrs)
    }

    private fun readAttributes(context: Context, attrs: AttributeSet) {
        val a = context.obtainStyledAttributes(
            attrs,
            R.styleable.SliderLayout
        )
        try {
            val newPercent = a.getFloat(R.styleable.SliderLayout_sliderPercent, SLIDER_DEFAULT_PERCENT)
            // Passing false keeps the XML value from firing onChanged during construction.
            setSliderPercent(newPercent, false)
        } finally {
            a.recycle()
        }
    }

    private fun initView() {
        // The layout is inflated without a parent and then attached by addView below.
        binding = LayoutMtsSliderLayoutBinding.inflate(LayoutInflater.from(context))
        binding.root.setOnTouchListener(onTouchListener)
        addView(binding.root)
    }

    override fun onSaveInstanceState(): Parcelable {
        val savedState = SliderLayoutSavedState(super.onSaveInstanceState())
        savedState.percent = percent
        return savedState
    }

    override fun onRestoreInstanceState(savedState: Parcelable?) {
        when (savedState) {
            is SliderLayoutSavedState -> {
                super.onRestoreInstanceState(savedState.superState)
                // State is applied with isFromUser false, so onChanged is not fired.
                post { setSliderPercent(savedState.percent, false) }
            }
            else -> super.onRestoreInstanceState(savedState)
        }
    }

    private val onTouchListener = View.OnTouchListener { v, event ->
        when (event.action) {
            // было касание слайдера
            MotionEvent.ACTION_DOWN -> {
                onSliderMove(event)
                // The active drawable stays on the thumb until ACTION_UP or ACTION_CANCEL swaps it
                // back.
                binding.thumb.background = thumbActive
                return@OnTouchListener true
            }
            // касание слайдера завершено или отменено
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                binding.thumb.background = thumbDefault
                onActionUp?.let {
                    it(percent)
                }
                return@OnTouchListener true
            }
            // движение пальца по слайдеру во время касания
            MotionEvent.ACTION_MOVE -> {
                onSliderMove(event)
                // Stops a parent container from intercepting the gesture while the finger drags.
                parent.requestDisallowInterceptTouchEvent(true)
                return@OnTouchListener true
            }
        }
        // Other actions fall through to the root view's own touch handling.
        v.onTouchEvent(event)
    }

    private fun onSliderMove(event: MotionEvent) {
        // Subtracting half the thumb width centers the thumb under the finger. With width 300,
        // thumb 40 and event.x 10, x is -10 and is clamped to 0.
        var x = event.x - binding.thumb.width / 2
        if (x < 0) {
            x = 0f
        } else if (x >= width - binding.thumb.width) {
            x = (width - binding.thumb.width).toFloat()
        }
        // With width 300, thumb 40 and event.x 190, x is 170, and 170/260 formats to "0.65".
        // Locale.ENGLISH keeps a dot as the separator so toFloat can parse the string.
        val percent = String.format(Locale.ENGLISH, "%.2f", x / (width - binding.thumb.width)).toFloat()
        setSliderPercent(percent)
    }

    /**
     * Устанавливает текущее значение в процентах для ползунка слайдера
     * @param percent  текущее процентное значение для слайдера
     * @param isFromUser был ли вызов метода из-за пользовательского ввода
     */
    fun setSliderPercent(percent: Float, isFromUser: Boolean = true) {
        this.percent = percent
        // The block runs later on the UI thread, after width is known. A fraction of 0.65 gives x
        // = 0.65 × 260 = 169.
        post {
            val x: Float = percent * (width.toFloat() - binding.thumb.width)
            binding.thumb.x = x
            binding.track.setPercent(percent)
            binding.track.invalidate()
        }
        // onChanged receives the new value before the posted thumb move runs.
        if (isFromUser) {
            onChanged?.let {
                it(percent)
            }
        }
    }
}
