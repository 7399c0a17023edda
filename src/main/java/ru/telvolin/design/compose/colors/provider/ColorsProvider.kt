/*
 * Holds the colour set that composables read; without a DesignSystemTheme above them, they get the
 * light palette.
 */
package ru.telvolin.design.compose.colors.provider

import androidx.compose.runtime.staticCompositionLocalOf
import ru.telvolin.design.compose.colors.DesignSystemColors
import ru.telvolin.design.compose.colors.LightDesignSystemColors

val localDesignSystemColors = staticCompositionLocalOf<DesignSystemColors> { LightDesignSystemColors }
