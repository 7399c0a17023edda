/*
 * Builds the Compose theme: DesignSystemTheme picks a colour palette and hands it, along with the
 * current typography, to the composition locals that design-system composables read. An app can
 * install its own palette through LocalColors, and that palette then wins over the light/dark
 * choice. Spinner draws a circular progress indicator whose stroke scales with its size, and
 * SpinnerSize holds size and padding pairs that match Spinner's parameters.
 */
package ru.telvolin.design.compose

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.telvolin.design.compose.colors.DarkDesignSystemColors
import ru.telvolin.design.compose.colors.DesignSystemColors
import ru.telvolin.design.compose.colors.LightDesignSystemColors
import ru.telvolin.design.compose.colors.palette.greyscale0
import ru.telvolin.design.compose.colors.palette.greyscale100
import ru.telvolin.design.compose.colors.palette.greyscale800
import ru.telvolin.design.compose.colors.palette.normalBlueberry
import ru.telvolin.design.compose.colors.provider.localDesignSystemColors
import ru.telvolin.design.compose.typography.provider.localDesignSystemTypography

/** An app's own palette; when none is provided the theme takes the light or dark one. */
val LocalColors = staticCompositionLocalOf<DesignSystemColors?> { null }

/** A retail-style light palette: blue accents on a light grey background. */
val LightRetailModernColors = DesignSystemColors(
    bgPrimary = greyscale0, bgSecondary = greyscale100, brandPrimary = normalBlueberry,
    accentNegative = LightDesignSystemColors.accentNegative, textPrimary = greyscale800,
    textTertiary = LightDesignSystemColors.textTertiary, textInverted = greyscale0,
    textNegative = LightDesignSystemColors.textNegative, iconsPrimary = greyscale800,
    iconsSecondary = LightDesignSystemColors.iconsSecondary, controlsPrimaryActive = normalBlueberry,
    controlsSecondaryActive = greyscale800, controlsTertiaryActive = greyscale100, controlsAlternative = greyscale0,
    controlsInactive = LightDesignSystemColors.controlsInactive, dark = false,
)

@Composable
fun DesignSystemTheme(darkTheme: Boolean = isSystemInDarkTheme(), content: @Composable () -> Unit) {
    // An app palette in LocalColors overrides darkTheme entirely; for example, providing
    // LightRetailModernColors keeps the blue light palette even when the system is in dark mode.
    val colors = LocalColors.current ?: if (darkTheme) DarkDesignSystemColors else LightDesignSystemColors
    // Typography is re-provided with its current value, so an outer provider's typography passes
    // through unchanged, and otherwise the default is used.
    CompositionLocalProvider(
        localDesignSystemColors provides colors,
        localDesignSystemTypography provides localDesignSystemTypography.current,
        content = content,
    )
}

/**
 * Annotating a preview composable with ThemePreviews renders it twice, once with night mode off
 * and once with it on.
 */
@Preview(name = "Light", uiMode = android.content.res.Configuration.UI_MODE_NIGHT_NO)
@Preview(name = "Dark", uiMode = android.content.res.Configuration.UI_MODE_NIGHT_YES)
annotation class ThemePreviews

enum class SpinnerSize(val size: Dp, val padding: Dp) {
    SMALL(16.dp, 2.dp),
    MEDIUM(24.dp, 3.dp),
    LARGE(44.dp, 4.dp),
}

@Composable
fun Spinner(color: Color, size: Dp, padding: Dp) {
    // Padding is applied outside the size, so MEDIUM takes 24 + 2 × 3 = 30dp overall, with a
    // stroke of 24 / 10 = 2.4dp.
    CircularProgressIndicator(
        modifier = Modifier.padding(padding).size(size),
        color = color,
        strokeWidth = size / 10,
    )
}
