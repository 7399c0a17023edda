/*
 * Lists the dialog screens that the script settings screen opens over itself, each with its own
 * fragment-manager tag.
 */
package ru.dortavo.smarthome.features.security.settings.screens.script_settings

import androidx.fragment.app.DialogFragment
import ru.dortavo.smarthome.features.security.settings.screens.script_settings.script_crud.ScriptCrudFragment

sealed class InternalScreens(
    val tag: String,
) {

    abstract val fragment: DialogFragment

    object Crud : InternalScreens("security_script_devices_crud") {
        /**
         * A getter, so each read creates a new `ScriptCrudFragment` instead of reusing one.
         */
        override val fragment: DialogFragment
            get() = ScriptCrudFragment()
    }
}
