/*
 * Keeps the password screen state in a nullable StateFlow that stays null until obtainArguments
 * seeds it from the "data" Args. Until then, takeName and takePassword change nothing, because
 * each copy runs on null. Password input is checked for Cyrillic: any such character puts back the
 * previous text and sets an error label, and the next accepted change clears that label. nextStep
 * sends the name and password as WifiParams through the router under the stored request code, then
 * closes.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.daichi.modalpage.enterpassword

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.os.Parcelable

import androidx.core.os.bundleOf

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.update

import ru.telvolin.design.InputState
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.base.BaseViewModel
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.core.utils.android.TextUtil
import ru.dortavo.smarthome.core.utils.android.views.EditTextState
import ru.dortavo.smarthome.features.devices.domain.model.WifiParams
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.daichi.DaichiConnectScreens

class DaichiEnterPasswordViewModel @Inject constructor(
    resourcesProvider: ResourcesProvider
) : BaseViewModel(), ResourcesProvider by resourcesProvider {

    private var requestCode: Int? = null
    private val _state: MutableStateFlow<DaichiEnterPasswordUi?> = MutableStateFlow(null)

    /**
     * filterNotNull hides the unseeded null, so collectors first see the state built from the
     * arguments.
     */
    val state: Flow<DaichiEnterPasswordUi>
        get() = _state.filterNotNull()

    override fun obtainArguments(arguments: Bundle?) {
        arguments?.let {
            // From API 33 (TIRAMISU) the class-typed getParcelable is used; older versions fall
            // back to the deprecated untyped call.
            val parcelable: Parcelable? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("data", DaichiConnectScreens.EnterWifiPasswordScreen.Args::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable<Parcelable>("data")
            }
            (parcelable!! as DaichiConnectScreens.EnterWifiPasswordScreen.Args).run {
                _state.value = DaichiEnterPasswordUi(
                    name = wifiName,
                    isSecure = true,
                    isNewWifi = isNew,
                )
            }
        }
    }

    fun takeName(name: String) {
        _state.value = _state.value?.copy(name = name)
    }

    /**
     * Stores the password without Cyrillic characters. Returns the state to put back into the
     * field when the input had to be changed, or null when it was accepted as typed.
     */
    fun takePassword(inputText: String, previousState: EditTextState?): EditTextState? {
        // Example: previous "ab", typed "abЖ". The loop finds Ж, sets the error, and returns text
        // "ab" with the previous selection. The stored password becomes "ab".
        var newState = EditTextState(formatPass(inputText), null)
        for (char in inputText) {
            if (TextUtil.isCharCyrillic(char)) {
                wrongLanguage()
                newState = newState.copy(
                    text = previousState?.text.orEmpty(),
                    selection = previousState?.selection
                )
                // One Cyrillic character is enough to reject the whole edit.
                break
            }
        }
        // The error is cleared only when the edit was accepted, differs from the stored password
        // and a label is showing. Example: the stored password is "ab" with an error, and "abc" is
        // typed, so the label clears.
        if (newState.text == inputText && newState.text != _state.value?.password && _state.value?.bottomLabel.orEmpty()
                .isNotEmpty()
        ) {
            _state.update {
                it?.copy(inputState = InputState.NONE, bottomLabel = "")
            }
        }
        _state.update { it?.copy(password = newState.text) }
        // null tells the fragment the field already shows the right text.
        return if (newState.text == inputText) null else newState
    }

    fun getRequestCode(parentArguments: Bundle?) {
        requestCode = router.getRequestCode(parentArguments)
    }

    fun nextStep() {
        val params = WifiParams(_state.value?.name, _state.value?.password)
        // With no request code the screen closes without delivering a result.
        requestCode?.let {
            router.setResult(it, Activity.RESULT_OK, bundleOf("data" to params))
            close()
        } ?: close()
    }

    /**
     * Keeps every non-Cyrillic character in its original order.
     */
    private fun formatPass(pass: String): String {
        val formattedPass = StringBuilder(pass.length)
        pass.forEach {
            if (!TextUtil.isCharCyrillic(it)) {
                formattedPass.append(it)
            }
        }
        return formattedPass.toString()
    }

    /**
     * The ERROR state and the "switch to English" label stay until the check in takePassword
     * clears them.
     */
    private fun wrongLanguage() {
        _state.update {
            it?.copy(
                inputState = InputState.ERROR,
                bottomLabel = getString(R.string.switch_to_english)
            )
        }
    }
}
