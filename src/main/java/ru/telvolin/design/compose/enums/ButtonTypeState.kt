/*
 * Each button variant holds four composable lambdas for its background, icon, text and loader
 * colors. The public @Composable accessors invoke those lambdas, so Granat.colors values are read
 * on each call during composition, while greyscale palette values stay fixed.
 */
package ru.telvolin.design.compose.enums

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import ru.telvolin.design.compose.Granat
import ru.telvolin.design.compose.colors.palette.greyscale0
import ru.telvolin.design.compose.colors.palette.greyscale800
import ru.telvolin.design.compose.colors.palette.greyscale900

/**
 * Состояние визуализации кнопки.
 */
enum class ButtonTypeState(
    private val backgroundColor: @Composable () -> Color,
    private val iconColor: @Composable () -> Color,
    private val textColor: @Composable () -> Color,
    private val loaderColor: @Composable () -> Color
) {
    /**
     * Icon, text and loader use the fixed greyscale0 whatever Granat.colors holds.
     */
    PRIMARY({ Granat.colors.controlsPrimaryActive },
        { greyscale0 },
        { greyscale0 },
        { greyscale0 }),
    PRIMARY_ALTERNATIVE({ Granat.colors.controlsSecondaryActive },
        { Granat.colors.textInverted },
        { Granat.colors.textInverted },
        { Granat.colors.textInverted }),
    SECONDARY({ Granat.colors.controlsTertiaryActive },
        { Granat.colors.iconsPrimary },
        { Granat.colors.textPrimary },
        { Granat.colors.iconsPrimary }),
    /**
     * Transparent background, so only the content colors are drawn.
     */
    GHOST({ Color.Transparent },
        { Granat.colors.iconsPrimary },
        { Granat.colors.textPrimary },
        { Granat.colors.iconsPrimary }),
    SECONDARY_INVERTED({ Granat.colors.controlsAlternative },
        { Granat.colors.iconsPrimary },
        { Granat.colors.textPrimary },
        { Granat.colors.iconsPrimary }),
    /**
     * The loader takes accentNegative, while the icon and text take textNegative.
     */
    SECONDARY_NEGATIVE({ Granat.colors.controlsTertiaryActive },
        { Granat.colors.textNegative },
        { Granat.colors.textNegative },
        { Granat.colors.accentNegative }),
    SECONDARY_NEGATIVE_INVERTED({ Granat.colors.controlsAlternative },
        { Granat.colors.textNegative },
        { Granat.colors.textNegative },
        { Granat.colors.accentNegative }),
    /**
     * Built only from palette constants, so none of its colors depend on Granat.colors.
     */
    ALWAYS_WHITE({ greyscale0 },
        { greyscale800 },
        { greyscale800 },
        { greyscale900 });

    /**
     * Same name as the private property; calls resolve to this function, which runs the stored
     * lambda.
     */
    @Composable
    fun backgroundColor(): Color = backgroundColor.invoke()

    @Composable
    fun iconColor(): Color = iconColor.invoke()

    @Composable
    fun textColor(): Color = textColor.invoke()

    @Composable
    fun loaderColor(): Color = loaderColor.invoke()
}
