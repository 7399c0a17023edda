/*
 * Holds the state of the Daichi Wi-Fi ID entry modal and hands the entered network name back to
 * the opening screen as a result. obtainArguments reads the screen Args from the bundle's "data"
 * entry and builds the UI state. Until that happens, state emits nothing. setEnteredSsid records
 * the typed name and patches the current state. getRequestCode must run before nextStep, because
 * nextStep only posts a result when a request code is stored. nextStep also turns the loading flag
 * on, and clearLoading turns it off.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.daichi.modalpage.enterwifiid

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
import ru.dortavo.smarthome.core.ui.base.BaseViewModel
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.daichi.DaichiConnectScreens

class DaichiEnterWifiIdViewModel @Inject constructor(
    resourcesProvider: ResourcesProvider,
) : BaseViewModel(), ResourcesProvider by resourcesProvider {

    private val _state: MutableStateFlow<DaichiEnterWifiIdUi?> = MutableStateFlow(null)
    /**
     * The initial null is filtered out, so collectors get their first value only after
     * obtainArguments sets the state.
     */
    val state: Flow<DaichiEnterWifiIdUi> = _state.filterNotNull()

    private var requestCode: Int? = null

    private var enteredSsid: String? = null

    override fun obtainArguments(arguments: Bundle?) {
        // A previously entered SSID wins over args.wifiId, so re-reading the arguments keeps what
        // the user typed instead of restoring the argument value.
        arguments?.let { bundle ->
            val parcelable: Parcelable? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // API 33 and later use the typed getParcelable overload; older versions use the
                // untyped one.
                bundle.getParcelable("data", DaichiConnectScreens.EnterWifiIdScreen.Args::class.java)
            } else {
                bundle.getParcelable<Parcelable>("data")
            }
            (parcelable!! as DaichiConnectScreens.EnterWifiIdScreen.Args?)?.let { args ->
                _state.value = DaichiEnterWifiIdUi(
                    title = args.title,
                    text = args.text,
                    textAlign = args.textAlign,
                    wifiId = enteredSsid ?: args.wifiId,
                )
            }
        }
    }

    fun setEnteredSsid(ssid: String) {
        enteredSsid = ssid
        // If the arguments have not been read yet, the state stays null. The SSID is still kept in
        // enteredSsid and applied when obtainArguments builds the state.
        _state.value = _state.value?.copy(wifiId = ssid)
    }

    fun getRequestCode(arguments: Bundle?) {
        requestCode = router.getRequestCode(arguments)
    }

    fun nextStep() {
        // The result carries enteredSsid, not the displayed wifiId. If setEnteredSsid was never
        // called, "data" holds null even when the arguments supplied an ID.
        requestCode?.let {
            router.setResult(
                requestCode = it,
                resultCode = Activity.RESULT_OK,
                data = bundleOf("data" to enteredSsid),
            )
        }
        // Loading stays on until clearLoading is called.
        _state.update { it?.copy(isLoading = true) }
    }

    fun clearLoading() {
        _state.update { it?.copy(isLoading = false) }
    }
}
