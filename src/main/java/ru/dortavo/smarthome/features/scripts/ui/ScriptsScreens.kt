/*
 * Maps each screen of the scripts feature to the fragment that shows it for Cicerone navigation,
 * building a new fragment on every getFragment call. NoProperDevice passes its script name as a
 * plain string argument. The two InOutHome screens wrap their ScriptType in a Parcelable Args
 * passed through withData.
 */
package ru.dortavo.smarthome.features.scripts.ui

import android.os.Parcelable
import androidx.fragment.app.Fragment
import kotlinx.parcelize.Parcelize
import ru.dortavo.smarthome.core.ui.navigation.withArguments
import ru.dortavo.smarthome.core.ui.navigation.withData
import ru.dortavo.smarthome.core.ui.navigation.route.AppScreen
import ru.dortavo.smarthome.features.scripts.inouthome.ScriptType
import ru.dortavo.smarthome.features.scripts.ui.inouthome.screens.NoProperDeviceFragment
import ru.dortavo.smarthome.features.scripts.ui.inouthome.screens.address.PickAddressFragment
import ru.dortavo.smarthome.features.scripts.ui.inouthome.screens.setup.ScriptSetupCompleteFragment
import ru.dortavo.smarthome.features.scripts.ui.inouthome.screens.setup.ScriptSetupFragment
import ru.terrakok.cicerone.android.support.SupportAppScreen

object ScriptsScreens {

    class NoProperDevice(private val scriptName: String) : SupportAppScreen() {
        override fun getFragment(): Fragment {
            return NoProperDeviceFragment().withArguments {
                // The script name goes under the key "data", so the fragment has to read that same
                // key.
                it.putString("data", scriptName)
            }
        }
    }

    /**
     * A parameterless object, so one shared screen instance serves every navigation to it.
     */
    object PickAddress : SupportAppScreen() {
        override fun getFragment(): Fragment {
            return PickAddressFragment()
        }
    }

    interface InOutHome {
        /**
         * As a data class, two ScriptSetup screens with the same scriptType compare equal.
         */
        data class ScriptSetup(val scriptType: ScriptType) : AppScreen() {
            override fun getFragment(): Fragment {
                return ScriptSetupFragment().withData(Args(scriptType))
            }

            @Parcelize
            data class Args(
                val scriptType: ScriptType,
            ) : Parcelable
        }

        data class ScriptSetupComplete(val scriptType: ScriptType) : AppScreen() {
            override fun getFragment(): Fragment {
                return ScriptSetupCompleteFragment().withData(Args(scriptType))
            }

            @Parcelize
            data class Args(
                val scriptType: ScriptType,
            ) : Parcelable
        }
    }
}
