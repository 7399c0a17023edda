/*
 * Exposes the current design-system colors and typography through composable getters that read
 * composition locals. The object is deprecated in favor of Granat, which reads the same locals.
 */
package ru.telvolin.design.compose

import androidx.compose.runtime.Composable
import ru.telvolin.design.compose.colors.DesignSystemColors
import ru.telvolin.design.compose.colors.provider.localDesignSystemColors
import ru.telvolin.design.compose.typography.DesignSystemTypography
import ru.telvolin.design.compose.typography.provider.localDesignSystemTypography

@Deprecated(
    message = "Используйте вместо этого префикс Granat",
    replaceWith = ReplaceWith(
        expression = "Granat",
        imports = ["ru.telvolin.design.compose.Granat"]
    )
)
object DesignSystemTheme {
    val colors: DesignSystemColors
        /**
         * Returns the value from the nearest enclosing provider of localDesignSystemColors, so it
         * can only be called during composition.
         */
        @Composable
        get() = localDesignSystemColors.current

    val typography: DesignSystemTypography
        @Composable
        get() = localDesignSystemTypography.current
}
