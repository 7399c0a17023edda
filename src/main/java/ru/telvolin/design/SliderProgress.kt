package ru.telvolin.design

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import ru.telvolin.design.slider.R

/**
 * Компонент `внутреннего` слайдера, который будет изменять размер в зависимости от процентного значения слайдера
 *
 * @param context контекст, в котором будет отображаться элемент пользовательского интерфейса
 * @param attrs набор переданных атрибутов, которые должны применяться к компоненту
 * @param defStyle ссылка на стиль элемента пользовательского интерфейса для компонента представления,
 * расположенного в теме
 */

internal class SliderProgress @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : View(context, attrs, defStyle) {

    /**
     * Объект [Paint], который будет использоваться для рисования неактивной части прогресс-бара
     */
    private val defaultPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.mts_slider_track_default)
    }

    /**
     * Объект [Paint], который будет использоваться для рисования активной части прогресс-бара
     */
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.mts_slider_track_active)
    }

    /**
     * Числовое значение процентного размера для активной части прогресс-бара
     */
    private var percent: Float = SLIDER_DEFAULT_PERCENT

    /**
     * Возвращает числовое значение текущей процентной доли активной части прогресс-дорожки
     */
    fun getPercent(): Float {
        return percent
    }

    /**
     * Устанавливает процент активной части прогресс-бара
     * @param percent процент активной части прогресс-бара
     */
    fun setPercent(percent: Float) {
        // This does not invalidate the view, so the caller must call invalidate for the change to
        // show.
        this.percent = percent
    }

    /**
     * Числовое значение радиуса ползунка слайдера
     */
    private val sliderThumbRadius: Float by lazy {
        // Read lazily on the first draw, once resources are available.
        resources.getDimension(R.dimen.mts_slider_thumb_radius)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), defaultPaint)
        // Drawn after the full-width background so the active part covers it. Example: width 300,
        // radius 10, percent 0.5 gives an active width of 145.
        canvas.drawRect(0f, 0f, (width.toFloat() - sliderThumbRadius) * percent, height.toFloat(), progressPaint)
    }
}
