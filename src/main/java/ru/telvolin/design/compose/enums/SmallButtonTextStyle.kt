/*
 * Gives small buttons the current theme's c2 bold uppercase text style.
 */
package ru.telvolin.design.compose.enums

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import ru.telvolin.design.compose.DesignSystemTheme

/**
 * Must be invoked from a composable, because it reads DesignSystemTheme.
 */
internal val SmallButtonTextStyle: @Composable () -> TextStyle = {
    DesignSystemTheme.typography.c2.boldUppercase
}
