/*
 * Exposes the typography that composables read; when nothing provides it, the default typography
 * is built on first read.
 */
package ru.telvolin.design.compose.typography.provider

import androidx.compose.runtime.staticCompositionLocalOf
import ru.telvolin.design.compose.typography.DesignSystemTypography
import ru.telvolin.design.compose.typography.defaultDesignSystemTypography

val localDesignSystemTypography = staticCompositionLocalOf<DesignSystemTypography> { defaultDesignSystemTypography() }
