/*
 * Wraps a context in the theme picked by themeId at construction.
 */
package ru.telvolin.profile.utils

import android.content.Context
import androidx.appcompat.view.ContextThemeWrapper

internal class ThemedContext(base: Context) : ContextThemeWrapper(base, base.themeId())
