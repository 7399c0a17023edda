/*
 * Holds eight required, immutable caption TextStyle variants as a TypographySet. captionSet fills
 * one from a single size, line height and uppercase spacing.
 */
package ru.telvolin.design.compose.typography.fonts

import androidx.compose.ui.text.TextStyle

class P4(
    val boldCompact: TextStyle,
    val boldUppercase: TextStyle,
    val mediumCompact: TextStyle,
    val mediumCompactUppercase: TextStyle,
    val mediumText: TextStyle,
    val mediumTextUppercase: TextStyle,
    val regularCompact: TextStyle,
    val regularText: TextStyle,
) : TypographySet
