/*
 * Gives composable code access to the design-system colors and typography supplied by composition
 * locals higher in the tree.
 */
package ru.telvolin.design.compose

import androidx.compose.runtime.Composable
import ru.telvolin.design.compose.colors.DesignSystemColors
import ru.telvolin.design.compose.colors.provider.localDesignSystemColors
import ru.telvolin.design.compose.typography.DesignSystemTypography
import ru.telvolin.design.compose.typography.provider.localDesignSystemTypography

object Granat {
    val colors: DesignSystemColors
        @Composable
        get() = localDesignSystemColors.current

    val typography: DesignSystemTypography
        /**
         * Reading current ties the caller to the provided value, so a newly provided typography
         * reaches it when it recomposes.
         */
        @Composable
        get() = localDesignSystemTypography.current
}
