package ru.telvolin.design.compose.enums

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import ru.telvolin.design.compose.DesignSystemTheme

/**
 * Resolves to the same c1 bold uppercase style as LargeButtonTextStyle.
 */
internal val MediumButtonTextStyle: @Composable () -> TextStyle = {
    DesignSystemTheme.typography.c1.boldUppercase
}
