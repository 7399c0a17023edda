/*
 * Holds the password step's state, seeds it from the screen arguments, and returns it to the
 * caller as a result keyed by a request code. The state starts as null and the public flow skips
 * nulls, so observers see nothing until obtainArguments builds it. takeName and takePassword only
 * change a state that already exists. For an open network the step finishes at once: the state is
 * sent and the page is closed without any user input.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.bluedevflow.modalpage

import android.app.Activity
import android.os.Build
import android.os.Bundle
import androidx.core.os.bundleOf
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import ru.dortavo.smarthome.core.ui.base.BaseViewModel
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.bluedevflow.BlueDevScreens

class DoorOpenerEnterPasswordViewModel @Inject constructor() : BaseViewModel() {

    private var ssid: String? = null
    private var baseUrl: String? = null
    private val _state: MutableStateFlow<DoorOpenerPasswordUi?> = MutableStateFlow(null)
    val state: Flow<DoorOpenerPasswordUi> get() = _state.filterNotNull()
    private var requestCode: Int? = null

    override fun obtainArguments(arguments: Bundle?) {
        arguments?.let { args ->
            val data = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                args.getParcelable("data", BlueDevScreens.EnterWifiPasswordScreen.Args::class.java)
            } else {
                args.getParcelable<BlueDevScreens.EnterWifiPasswordScreen.Args>("data")
            })!!
            data?.let {
                // Secure and open networks build the same state apart from isSecure. Only the open
                // case finishes the step here, because there is no password to ask for.
                if (data.isSecure) {
                    _state.value = DoorOpenerPasswordUi(
                        name = data.wifiName,
                        isSecure = true,
                        isNewWifi = data.isNew,
                    )
                } else {
                    _state.value = DoorOpenerPasswordUi(
                        name = data.wifiName,
                        isSecure = false,
                        isNewWifi = data.isNew,
                    )
                    // nextStep posts a result only if getRequestCode has already stored a code.
                    // Without one, close still runs and no result is sent.
                    nextStep()
                    close()
                }
            }
        }
    }

    fun takeName(name: String) {
        this._state.value = this._state.value?.copy(name = name)
    }

    fun takePassword(password: String) {
        this._state.value = this._state.value?.copy(password = password)
    }

    fun getRequestCode(arguments: Bundle?) {
        this.requestCode = router.getRequestCode(arguments)
    }

    /**
     * Marks the state as loading before the bundle is built, so the caller receives isLoading =
     * true along with the name and password. While requestCode is null the call does nothing.
     */
    fun nextStep() {
        requestCode?.let { requestCode ->
            _state.value = _state.value?.copy(isLoading = true)
            router.setResult(
                requestCode,
                Activity.RESULT_OK,
                bundleOf("data" to _state.value)
            )
        }
    }
}
