package ru.telvolin.design.compose.enums

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Square icon-button sizes and their corner radii. */
enum class IconButtonSize(val size: Dp, val cornerRadius: Dp) {
    SMALL(32.dp, 8.dp),
    MEDIUM(44.dp, 12.dp),
    LARGE(52.dp, 16.dp),
}
