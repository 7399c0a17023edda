/*
 * Turns the navigation arguments of the setup-complete screen into its texts and handles leaving
 * the flow. obtainArguments reads the Args parcelable stored under the key "data", resolves
 * strings through the delegated ResourcesProvider and publishes one UiState. Because state filters
 * out the initial null, collectors receive nothing before then. handleOnConfirmClick pops two
 * screens from the router.
 */
package ru.dortavo.smarthome.features.scripts.ui.inouthome.screens.setup

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.base.BaseViewModel
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.features.scripts.ui.ScriptsScreens
import unnamed.getScriptTitleRes

class ScriptSetupCompleteViewModel @Inject constructor(
    private val resourcesProvider: ResourcesProvider
): BaseViewModel(), ResourcesProvider by resourcesProvider {

    data class UiState(
        val title: String,
        val subTitle: String,
        val confirmationButtonLabel: String
    )

    private val _state = MutableStateFlow<UiState?>(null)
    val state = _state.filterNotNull()

    override fun obtainArguments(arguments: Bundle?) {
        super.obtainArguments(arguments)

        requireNotNull(arguments)
        /**
         * API 33 and above use the typed getParcelable, and older versions fall back to the
         * deprecated untyped call.
         */
        val parcelable: Parcelable? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments.getParcelable("data", ScriptsScreens.InOutHome.ScriptSetupComplete.Args::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments.getParcelable<Parcelable>("data")
        }
        /**
         * A missing value fails on !!, and a parcelable of another type fails the cast.
         */
        val args = parcelable!! as ScriptsScreens.InOutHome.ScriptSetupComplete.Args

        _state.value = with(args) {
            UiState(
                title = getString(R.string.scripts_in_out_home_complete_title),
                subTitle = getString(
                    R.string.scripts_in_out_home_complete_sub_title,
                    getString(scriptType.getScriptTitleRes())
                ),
                confirmationButtonLabel = getString(R.string.scripts_in_out_home_ok)
            )
        }
    }

    fun handleOnConfirmClick() {
        // Leave the setup flow by going back two screens
        router.back(2)
    }

}
