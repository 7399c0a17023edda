/*
 * Builds the modal's state from the "data" argument and decides what result the help and dismiss
 * actions send back. showHelpScreen turns the loader on. If the Wi-Fi manager reports no internet,
 * it disconnects and polls until internet returns before calling showHelp; otherwise it calls
 * showHelp at once. showHelp clears the loader. With a stored request code it posts RESULT_OK with
 * no data and closes; without one it sends a cancel result.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.daichi.modalpage.nomynetworkerror

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.dortavo.smarthome.core.ui.base.BaseViewModel
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.daichi.DaichiConnectScreens
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.dsrhub.dsraccesspointconnection.WifiConnectionManager

/**
 * ViewModel модального окна Daichi, оповещающего об отсутствии сети.
 *
 * Является наследницей [BaseViewModel].
 */
class DaichiNoMyNetworkErrorViewModel @Inject constructor(
    private val wifiConnectionManager: WifiConnectionManager,
) : BaseViewModel() {

    private val _state: MutableStateFlow<DaichiNoMyNetworkErrorUi?> = MutableStateFlow(null)
    /**
     * The null initial value is filtered out, so nothing is emitted before obtainArguments.
     */
    val state: Flow<DaichiNoMyNetworkErrorUi> = _state.filterNotNull()

    private var requestCode: Int? = null
    override fun obtainArguments(arguments: Bundle?) {
        arguments?.let { bundle ->
            val parcelable: Parcelable? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable("data", DaichiConnectScreens.NoMyNetworkErrorScreen.Args::class.java)
            } else {
                bundle.getParcelable<Parcelable>("data")
            }
            (parcelable!! as DaichiConnectScreens.NoMyNetworkErrorScreen.Args?)?.let {
                _state.value = DaichiNoMyNetworkErrorUi(
                    title = it.title,
                    text = it.text,
                    textAlign = it.textAlign,
                )
            }
        }
    }

    fun showHelpScreen() {
        _state.update { it?.copy(isLoading = true) }
        if (!wifiConnectionManager.isConnectedToInternet) {
            // The wait runs in a launched coroutine, so showHelpScreen returns right away while
            // the loader is shown.
            wifiConnectionManager.disconnect()
            // Ждём восстановления доступа в интернет после отключения
            launch {
                while (!wifiConnectionManager.isConnectedToInternet) {
                    // Checks run every 100 ms. If internet returns after 350 ms, the checks at 0,
                    // 100, 200 and 300 ms fail, and the one at 400 ms lets showHelp run.
                    delay(100L)
                }
                showHelp()
            }
        } else {
            showHelp()
        }
    }

    fun getRequestCode(arguments: Bundle?) {
        requestCode = router.getRequestCode(arguments)
    }

    fun back() {
        setCancelResult()
    }

    private fun showHelp() {
        // The loader is cleared before the result is sent, whichever branch follows.
        _state.update { it?.copy(isLoading = false) }
        requestCode?.let {
            router.setResult(
                requestCode = it,
                resultCode = Activity.RESULT_OK,
                data = null,
            )
            // close is reached only on the RESULT_OK path. Without a request code, the cancel
            // result is sent instead.
            close()
        } ?: setCancelResult()
    }
}
