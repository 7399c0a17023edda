/*
 * Shows a QR code for connecting a camera, then tracks whether the connection succeeds.
 * obtainArguments must run first, because every later use of args or cameraType depends on it.
 * sync runs a subclass hook and renders the subclass's QR string into an image, then publishes the
 * result through qrState; if that works, it starts a tracking job. trackJob and trackingStopped
 * are shared by sync, startTracking and stopTracking. The private polling helper reads
 * landedexQrData and sends each progress status either to navigation or to an overridable hook.
 */
package ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.qr

import android.os.Build
import android.os.Bundle

import androidx.lifecycle.viewModelScope

import java.util.concurrent.CancellationException

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

import ru.dortavo.smarthome.core.ui.content.ContentState
import ru.dortavo.smarthome.core.ui.content.asState
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.features.camera.CameraDependencies
import ru.dortavo.smarthome.features.camera.domain.CameraQrInfo
import ru.dortavo.smarthome.features.camera.domain.CameraType
import ru.dortavo.smarthome.features.camera.domain.CamerasRepository
import ru.dortavo.smarthome.features.camera.domain.CreateCameraProgress
import ru.dortavo.smarthome.features.camera.domain.CreateCameraProgress.Status
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.base.BaseCameraConnectionViewModel
import ru.dortavo.smarthome.features.camera.utils.runDelayed
import ru.terrakok.cicerone.android.support.SupportAppScreen

abstract class AbstractCameraShowQrViewModel(
    private val repository: CamerasRepository,
    private val resources: ResourcesProvider,
    externalScreens: CameraDependencies.ExternalScreens,
) : BaseCameraConnectionViewModel(externalScreens) {

    /**
     * Starts with the same ContentState(true) value that sync sets before each load.
     */
    private val _qrState = MutableStateFlow<ContentState<QrUi>>(ContentState(true))
    val qrState: StateFlow<ContentState<QrUi>> = _qrState

    protected var trackJob: Job? = null
    /**
     * Set by stopTracking and cleared by startTracking, so a QR load that finishes after tracking
     * was stopped does not restart it.
     */
    private var trackingStopped = false
    protected lateinit var args: CameraQrScreenArgs
    protected val cameraType: CameraType get() = args.cameraType
    protected var landedexQrData: CameraQrInfo? = null

    override fun obtainArguments(arguments: Bundle?) {
        super.obtainArguments(arguments)
        // A null bundle throws IllegalArgumentException here, and a missing "data" entry makes the
        // !! below throw.
        val bundle = requireNotNull(arguments)
        // The typed getParcelable overload exists only from API 33; older releases need the
        // deprecated untyped one.
        val parcelable: CameraQrScreenArgs? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelable("data", CameraQrScreenArgs::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable("data")
        }
        args = parcelable!!
    }

    fun sync() {
        viewModelScope.launch {
            _qrState.value = ContentState(true)
            // Failures from preGenerateQr, getQrString or rendering become an error state instead
            // of crashing the coroutine.
            val result = runCatching {
                preGenerateQr()
                QrUi(resources.generateQrCode(getQrString()))
            }
            // Cancellation must not be turned into an error state
            result.exceptionOrNull()?.let { if (it is CancellationException) throw it }
            val state = result.asState()
            _qrState.value = state
            // Tracking starts only after a QR image was produced.
            if (state.content != null && !trackingStopped) startTracking()
        }
    }

    protected abstract val navigationEvents: CameraShowQrNavigationEvents

    protected abstract suspend fun getQrString(): String

    fun startTracking() {
        // Cancelling the previous job keeps at most one tracking job alive.
        trackJob?.cancel()
        trackingStopped = false
        trackJob = launch { onStartTracking() }
    }

    protected abstract suspend fun onStartTracking()

    fun stopTracking() {
        trackingStopped = true
        trackJob?.cancel()
    }

    fun navigateHelp() {
        navigationEvents.help(args.cameraType).navigate(resources)
    }

    protected abstract fun finalize(): SupportAppScreen

    protected abstract suspend fun preGenerateQr()

    protected suspend fun checkLandedexConnectionByQrData() {
        // Does nothing when there is no QR data or it carries no request id.
        landedexQrData?.requestId?.let { checkLandedexConnectionResult(it) }
    }

    /**
     * Does nothing by default. The polling loop calls it for any status it does not handle itself.
     */
    protected open suspend fun checkLandedexConnectionResult(
        result: CreateCameraProgress,
        requestId: String,
    ) {

    }

    // Polls the camera creation progress until it reaches a final status
    private suspend fun checkLandedexConnectionResult(requestId: String) {
        // Pending statuses poll again by recursing inside runDelayed, so each repeat nests one
        // call deeper.
        runDelayed {
            val result = repository.checkCreateCameraProgress(requestId)
            when (result.status) {
                Status.PENDING,
                Status.CHECKING_CONNECTION,
                -> checkLandedexConnectionResult(requestId)

                Status.CHECKING_INSTALLATION -> onNavigationEvent(finalize())
                // Failed and cancelled requests lead to the failed screen rather than the generic
                // error screen.
                Status.FAILED, Status.CANCELLED -> navigationEvents.failed(args.cameraType).navigate(resources)
                else -> checkLandedexConnectionResult(result, requestId)
            }
        }.onFailure {
            // Any failure during a check shows the error screen and ends tracking.
            navigationEvents.error(args.cameraType).navigate(resources)
            trackJob?.cancel()
        }
    }
}
