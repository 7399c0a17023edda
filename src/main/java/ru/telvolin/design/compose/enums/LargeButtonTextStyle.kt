package ru.telvolin.design.compose.enums

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import ru.telvolin.design.compose.DesignSystemTheme

/**
 * Identical to MediumButtonTextStyle. Both resolve to c1 bold uppercase.
 */
internal val LargeButtonTextStyle: @Composable () -> TextStyle = {
    DesignSystemTheme.typography.c1.boldUppercase
}
