/*
 * Defines the semantic colour set the theme hands out and its two built-in palettes, light and
 * dark, both filled from the raw palette constants. Each palette is a fixed instance;
 * DesignSystemTheme picks one of them unless an app supplies its own.
 */
package ru.telvolin.design.compose.colors

import androidx.compose.ui.graphics.Color
import ru.telvolin.design.compose.colors.palette.*

/** The theme's semantic colours; one instance per palette (light, dark, or an app's own). */
class DesignSystemColors(
    val bgPrimary: Color,
    val bgSecondary: Color,
    val brandPrimary: Color,
    val accentNegative: Color,
    val textPrimary: Color,
    val textTertiary: Color,
    val textInverted: Color,
    val textNegative: Color,
    val iconsPrimary: Color,
    val iconsSecondary: Color,
    val controlsPrimaryActive: Color,
    val controlsSecondaryActive: Color,
    val controlsTertiaryActive: Color,
    val controlsAlternative: Color,
    val controlsInactive: Color,
    private val dark: Boolean,
) {
    // The dark flag is private and readable only through this call, so composables can branch on
    // the palette in use rather than on the system setting.
    fun isDark(): Boolean = dark
}

val LightDesignSystemColors = DesignSystemColors(
    bgPrimary = greyscale0, bgSecondary = greyscale100, brandPrimary = normalRed, accentNegative = normalRed,
    textPrimary = greyscale800, textTertiary = greyscale500, textInverted = greyscale0, textNegative = normalRed,
    iconsPrimary = greyscale800, iconsSecondary = greyscale500, controlsPrimaryActive = controlPrimaryActiveLight,
    controlsSecondaryActive = greyscale800, controlsTertiaryActive = greyscale100, controlsAlternative = greyscale0,
    controlsInactive = greyscale200, dark = false,
)

/**
 * Backgrounds and text swap ends of the greyscale: bgPrimary becomes greyscale900 and textInverted
 * becomes greyscale800, while the negative accents move to lightRed and brandPrimary keeps
 * normalRed.
 */
val DarkDesignSystemColors = DesignSystemColors(
    bgPrimary = greyscale900, bgSecondary = greyscale800, brandPrimary = normalRed, accentNegative = lightRed,
    textPrimary = greyscale100, textTertiary = greyscale600, textInverted = greyscale800, textNegative = lightRed,
    iconsPrimary = greyscale100, iconsSecondary = greyscale600, controlsPrimaryActive = controlPrimaryActiveDark,
    controlsSecondaryActive = greyscale100, controlsTertiaryActive = greyscale700, controlsAlternative = greyscale600,
    controlsInactive = greyscale700, dark = true,
)
