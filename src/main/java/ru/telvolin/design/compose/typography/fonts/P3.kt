/*
 * Holds one immutable set of TextStyle variants as a TypographySet, and every style is required in
 * the constructor. The six deprecated properties must still be supplied. Reading them produces a
 * compiler warning carrying the message, which points to the caption property to use instead.
 */
package ru.telvolin.design.compose.typography.fonts

import androidx.compose.ui.text.TextStyle

class P3(
    @Deprecated(message = "Используйте caption.boldCompact")
    val bold: TextStyle,
    @Deprecated(message = "Используйте caption.mediumCompact")
    val medium: TextStyle,
    @Deprecated(message = "Используйте caption.mediumUppercaseCompact")
    val mediumUppercase: TextStyle,
    @Deprecated(message = "Используйте caption.regularCompact")
    val regular: TextStyle,
    @Deprecated(message = "Используйте caption.mediumUppercaseCompact")
    val mediumUppercaseCompact: TextStyle,
    @Deprecated(message = "Используйте caption.mediumUppercaseText")
    val mediumUppercaseText: TextStyle,
    val boldCompact: TextStyle,
    val mediumCompact: TextStyle,
    val mediumCompactLineHeight20: TextStyle,
    val mediumText: TextStyle,
    val regularCompact: TextStyle,
    val regularText: TextStyle,
) : TypographySet
