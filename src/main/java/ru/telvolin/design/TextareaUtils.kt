package ru.telvolin.design

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.MotionEvent
import android.widget.EditText

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

/**
 * Возвращает [Drawable] по интересующему drawable из текущего контекста
 * @param drawableId необходимый drawable
 * @return [Drawable] или null
 */
internal fun Context.getDrawableImage(@DrawableRes drawableId: Int): Drawable? =
    ContextCompat.getDrawable(this, drawableId)

/**
 * Возвращает цвет по интересующему color из текущего контекста
 * @param colorId необходимый color
 * @return цвет
 */
@ColorInt
internal fun Context.getColorValue(@ColorRes colorId: Int) = ContextCompat.getColor(this, colorId)

/**
 * Включает возможность прокручивать текст внутри [EditText]
 */
internal fun EditText.enableInternalScroll() {
    // Replaces any touch listener set earlier on this EditText.
    setOnTouchListener { view, event ->
        if (event.action == MotionEvent.ACTION_DOWN) {
            // On touch down, stops the parent from intercepting the gesture, so drags scroll the
            // text instead of the container.
            view.parent.requestDisallowInterceptTouchEvent(true)
        }
        // Returns false so EditText still handles the event itself for cursor, selection and
        // scrolling.
        false
    }
}
