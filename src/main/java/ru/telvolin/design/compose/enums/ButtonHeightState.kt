/*
 * Ties each button height to its corner radius, paddings, icon and loader sizes, and a text style;
 * for example, MEDIUM gives a 44dp height with 12dp corners.
 */
package ru.telvolin.design.compose.enums

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Button heights with the sizes that follow from each. */
enum class ButtonHeightState(
    val height: Dp,
    val cornerRadius: Dp,
    val horizontalPadding: Dp,
    val verticalTextPadding: Dp,
    val iconSize: Dp,
    val loaderSize: Dp,
    val drawablePadding: Dp,
    private val style: @Composable () -> TextStyle,
) {
    /**
     * Loader size stays at or below icon size across the three heights: 16/16, 20/24 and 24/24dp.
     */
    SMALL(32.dp, 8.dp, 12.dp, 4.dp, 16.dp, 16.dp, 4.dp, SmallButtonTextStyle),
    MEDIUM(44.dp, 12.dp, 16.dp, 6.dp, 24.dp, 20.dp, 6.dp, MediumButtonTextStyle),
    LARGE(52.dp, 16.dp, 20.dp, 8.dp, 24.dp, 24.dp, 8.dp, LargeButtonTextStyle);

    @Composable
    fun textStyle(): TextStyle = style()
}
