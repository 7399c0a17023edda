/*
 * Defines the color pairs for each icon button style. Colors are stored as composable lambdas, so
 * theme values from Granat.colors are looked up during composition, when backgroundColor() or
 * iconColor() is called, rather than when the enum constants are created.
 */
package ru.telvolin.design.compose.enums

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import ru.telvolin.design.compose.Granat
import ru.telvolin.design.compose.colors.palette.greyscale0

enum class IconButtonType(
    private val backgroundColor: @Composable () -> Color,
    private val iconColor: @Composable () -> Color
) {
    PRIMARY(
        backgroundColor = { Granat.colors.controlsPrimaryActive },
        iconColor = { greyscale0 }
    ),
    PRIMARY_ALTERNATIVE(
        backgroundColor = { Granat.colors.controlsSecondaryActive },
        iconColor = { Granat.colors.textInverted }
    ),
    SECONDARY(
        backgroundColor = { Granat.colors.controlsTertiaryActive },
        iconColor = { Granat.colors.iconsPrimary }
    ),
    SECONDARY_INVERTED(
        backgroundColor = { Granat.colors.controlsAlternative },
        iconColor = { Granat.colors.iconsPrimary }
    ),
    /**
     * GHOST and ACTION both use a transparent background and differ only in icon color.
     */
    GHOST(
        backgroundColor = { Color.Transparent },
        iconColor = { Granat.colors.iconsPrimary }
    ),
    ACTION(
        backgroundColor = { Color.Transparent },
        iconColor = { Granat.colors.iconsSecondary }
    );

    /**
     * Must be called from composition because it invokes the stored composable lambda.
     */
    @Composable
    internal fun backgroundColor() = backgroundColor.invoke()

    @Composable
    internal fun iconColor() = iconColor.invoke()
}
