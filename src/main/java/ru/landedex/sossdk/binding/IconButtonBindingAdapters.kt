/*
 * Binding adapters for IconButton; the animated adapter swaps icons through a SlideDrawable that
 * goes from the shown drawable to the new icon, then installs the icon directly when the slide
 * ends.
 */
package ru.landedex.sossdk.binding

import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.databinding.BindingAdapter
import com.briletec.ui.utils.onInvalidate
import ru.landedex.sossdk.drawables.SlideDrawable
import ru.telvolin.design.IconButton
import ru.telvolin.design.IconButtonType

@BindingAdapter("bind:iconButtonDrawableCompat")
internal fun IconButton.setIconButtonDrawableCompat(icon: Drawable?) {
    setDrawable(icon)
}

@BindingAdapter("bind:iconButtonDrawableAnimated", "bind:iconButtonDrawableAnimDuration", requireAll = false)
internal fun IconButton.setIconButtonDrawableAnimated(icon: Drawable?, duration: Long?) {
    val slideDrawable = drawable as? SlideDrawable
    // There is nothing to do when the icon is already shown or is already the slide's destination.
    if ((slideDrawable != null && slideDrawable.to === icon) || drawable === icon) {
        return
    } else if (slideDrawable != null && slideDrawable.from === icon) {
        slideDrawable.reverse()
        slideDrawable.doOnEnd = {
            setDrawable(icon)
        }
        return
    } else {
        slideDrawable?.stop()
    }

    // Without an icon on both sides there is nothing to slide between, so the icon is set
    // directly.
    if (icon == null) {
        setDrawable(null)
        return
    } else if (drawable == null) {
        setDrawable(icon)
        return
    }
    // Uses a default duration of 360 when none is bound; the drawable shown now becomes the start
    // of the slide.
    SlideDrawable(drawable!!, icon, duration ?: 360).apply {
        doOnEnd = {
            setDrawable(icon)
        }
        onInvalidate {
            invalidate()
        }
        start()
        setDrawable(this)
    }
}

@BindingAdapter("bind:iconButtonTypeCompat")
internal fun IconButton.setIconButtonType(type: IconButtonType) {
    setType(type)
}

@BindingAdapter("bind:iconButtonTintCompat")
internal fun IconButton.setIconButtonTint(@ColorInt tint: Int) {
    // Clears the lowest bit of the color before using it as the tint, so 0xFF000001 becomes
    // 0xFF000000.
    setDrawableTint(tint and 1.inv())
}
