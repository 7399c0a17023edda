package ru.landedex.sossdk.binding

import androidx.annotation.DrawableRes
import androidx.databinding.BindingAdapter
import ru.telvolin.design.cells.MTSCell
import ru.telvolin.design.enum_.CellLeftContentType

@BindingAdapter("bind:cellTitleCompat")
internal fun MTSCell.setCellTitle(text: String?) {
    setTitle(text)
}

@BindingAdapter("bind:cellSubtitleCompat")
internal fun MTSCell.setCellSubtitle(text: String?) {
    setSubtitle(text)
}

/**
 * Resource ids of zero or below are ignored and leave the current drawable in place.
 */
@BindingAdapter("bind:cellDrawableCompat")
internal fun MTSCell.setCellDrawable(@DrawableRes drawableId: Int) {
    (if(drawableId <= 0) null else drawableId)?.also { setLeftDrawable(it) }
}

@BindingAdapter("bind:cellDrawableTypeCompat")
internal fun MTSCell.setCellDrawableType(drawableTypeOrdinal: Int) {
    // An out-of-range ordinal leaves the content type unchanged.
    val drawableType = CellLeftContentType.entries.getOrNull(drawableTypeOrdinal) ?: return
    setLeftContentType(drawableType)
    // Re-applies the existing drawable after the content type changes.
    this.setLeftDrawable(this.leftImage.drawable)
}

@BindingAdapter("bind:cellShowSeparatorCompat")
internal fun MTSCell.setCellShowSeparator(showSeparator: Boolean) {
    setShowSeparator(showSeparator)
}

@BindingAdapter("bind:cell_clickable")
internal fun MTSCell.setCellClickable(clickable: Boolean) {
    this.isClickable = clickable
    if (!clickable) {
        this.setOnTouchListener { _, _ -> false }
        return
    }
    this.setOnTouchListener(null)
}
