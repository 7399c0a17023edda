package ru.telvolin.design.model

import android.graphics.drawable.Drawable

/** The shapes that highlight days inside a range: rounded at the start, the end, both or neither. */
class DayHighlightModel(
    val startRoundedShape: Drawable?,
    val endRoundedShape: Drawable?,
    val fullRoundedShape: Drawable?,
    val noRoundedShape: Drawable?,
)
