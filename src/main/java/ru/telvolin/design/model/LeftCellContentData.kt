package ru.telvolin.design.model

import android.graphics.drawable.Drawable
import ru.telvolin.design.enum_.CellLeftContentType

/**
 * What a cell shows on its left: an icon (with a custom background), an avatar (size and gender as
 * their codes), or an icon kind with its animation.
 */
data class LeftCellContentData(
    val leftContentType: CellLeftContentType = CellLeftContentType.EMPTY,
    val leftDrawable: Drawable? = null,
    val leftIconCustomBackground: Int? = null,
    val avatarSize: Int? = null,
    val avatarBackground: Int? = null,
    val avatarGender: Int? = null,
    val avatarText: String? = null,
    val avatarPlaceholder: Drawable? = null,
    val iconData: Any? = null,
    val lottieData: Any? = null,
)
