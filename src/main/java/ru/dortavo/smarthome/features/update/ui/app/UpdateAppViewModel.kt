/*
 * Turns the update screen's arguments into a state flow and opens a store page on request. The
 * state stays null until a parcelable stored under "data" is read from the bundle. Its message
 * becomes the description and its url becomes the button's store link.
 */
package ru.dortavo.smarthome.features.update.ui.app

import android.content.Context
import android.os.Build
import android.os.Bundle

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

import ru.dortavo.smarthome.core.ui.base.BaseViewModel
import ru.dortavo.smarthome.features.update.ui.UpdateScreens
import ru.dortavo.smarthome.features.update.utils.openMarketUrl

class UpdateAppViewModel @Inject constructor(
    private val context: Context,
) : BaseViewModel() {

    private val _state: MutableStateFlow<UpdateAppUiState?> = MutableStateFlow(null)
    val state: StateFlow<UpdateAppUiState?> = _state

    override fun obtainArguments(arguments: Bundle?) {
        super.obtainArguments(arguments)
        arguments?.let { bundle ->
            val args: UpdateScreens.UpdateAppScreen.UpdateAppScreenArgs? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable("data", UpdateScreens.UpdateAppScreen.UpdateAppScreenArgs::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable("data")
            }
            // If the arguments are missing or unreadable, the state stays null and the fragment
            // draws nothing.
            args?.let { args ->
                _state.value = UpdateAppUiState(
                    description = args.message,
                    action = UpdateAppUiState.ActionUi(storeLink = args.url)
                )
            }
        }
    }

    fun goToUpdate(storeLink: String?) {
        // Falls back to the support page when no store link was provided
        val url = storeLink.takeUnless { it.isNullOrEmpty() } ?: "https://m.support.example/smart_home"
        context.openMarketUrl(url)
    }

}
