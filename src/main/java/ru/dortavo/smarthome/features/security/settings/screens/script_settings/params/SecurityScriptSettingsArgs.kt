/*
 * Sealed Parcelable base for the per-category arguments, passed in the bundle under "data". title
 * is a string resource, and category picks what the manager syncs.
 */
package ru.dortavo.smarthome.features.security.settings.screens.script_settings.params

import android.os.Parcelable
import androidx.annotation.StringRes
import ru.dortavo.smarthome.features.security.model.SecurityCategory

sealed class SecurityScriptSettingsArgs(
    @param:StringRes val title: Int,
    val showOnlyActiveDevices: Boolean,
    val addScreenToggleOn: Boolean,
    val icon: Int,
    val category: SecurityCategory,
) : Parcelable
