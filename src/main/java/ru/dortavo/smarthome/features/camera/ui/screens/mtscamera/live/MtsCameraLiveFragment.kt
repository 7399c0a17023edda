/*
 * Shows a live camera stream with its controls and drives one of two players: a Zentarix
 * IVideoPlayer for cameras the view model marks as Zentarix, or a CloudPlayerSDK for all others.
 * The view model's state, message and event flows feed updateUi, which draws the
 * orientation-specific controls, and updatePlayer, which applies mute, photo capture and local
 * recording to the active player. Results go back to the view model through calls such as
 * requestState, savePhoto and showError. Portrait and landscape layouts are both inflated up
 * front, and withOrientation picks one by the orientation field, so that field must change before
 * setOrientationBinding and the render methods run. Intercom audio goes out through a MediaCapture
 * opened from the cloud player's backward audio URL, and PTZ rotation commands go through the
 * cloud player only.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.live

import android.content.Context
import android.content.pm.ActivityInfo
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.provider.Settings
import android.view.View
import android.widget.Chronometer
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.isVisible

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zentarix.sdk.player.IVideoPlayer
import com.zentarix.sdk.player.iv.IvVideoPlayerFactory
import com.calvinex.cloudsdk.CloudPlayerSDK
import com.calvinex.cloudsdk.CloudSDK
import com.calvinex.cloudsdk.Enums.CloudPlayerEvent
import com.calvinex.cloudsdk.Enums.CloudPlayerLocalRecordFlag

import java.lang.reflect.ParameterizedType
import java.nio.ByteBuffer
import java.util.concurrent.CancellationException

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import ru.telvolin.design.Banner
import ru.telvolin.design.Button
import ru.telvolin.design.MTSModalCard
import ru.telvolin.design.dismissMTSModalCard
import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.app.AppSnackbarFactory
import ru.dortavo.smarthome.core.infra.config.app.AppConfig
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggle
import ru.dortavo.smarthome.core.ui.base.BaseFragment
import ru.dortavo.smarthome.core.ui.base.openAppSettings
import ru.dortavo.smarthome.core.ui.binding.viewBinding
import ru.dortavo.smarthome.core.ui.navigation.OnBackPressedHandler
import ru.dortavo.smarthome.core.utils.android.player.configureVideoPlayerSDK
import ru.dortavo.smarthome.core.utils.android.player.getCloudPlayerConfigs
import ru.dortavo.smarthome.core.utils.android.player.setupMediaCaptureConfig
import ru.dortavo.smarthome.core.utils.android.views.hide
import ru.dortavo.smarthome.core.utils.android.views.invisible
import ru.dortavo.smarthome.core.utils.android.views.matchParent
import ru.dortavo.smarthome.core.utils.android.views.show
import ru.dortavo.smarthome.core.utils.gson.isWildcard
import ru.dortavo.smarthome.core.utils.gson.removeTypeWildcards
import ru.dortavo.smarthome.core.utils.lang.onIO
import ru.dortavo.smarthome.databinding.FragmentMtsCameraLiveBinding
import ru.dortavo.smarthome.databinding.FragmentMtsCameraLiveLandscapeBinding
import ru.dortavo.smarthome.databinding.FragmentMtsCameraLivePortraitBinding
import ru.dortavo.smarthome.features.camera.CameraComponentHolder
import ru.dortavo.smarthome.features.camera.domain.Camera
import ru.dortavo.smarthome.features.camera.domain.CameraType
import ru.dortavo.smarthome.features.camera.ui.screens.CameraScreens
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.common.ZentarixPanAndZoomController
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.live.ptz.PtzAction
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.live.ptz.PtzCameraRotationView
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.live.ptz.PtzConfig
import ru.dortavo.smarthome.features.camera.ui.widgets.camera.CameraPreviewLoader
import ru.dortavo.smarthome.features.camera.utils.formatCameraAndRoomName
import ru.dortavo.smarthome.features.devices.utils.getBatteryDrawableRes
import ru.dortavo.smarthome.features.sos.domain.model.SosStatus
import ru.dortavo.smarthome.features.sos.ui.view.SosButtonView

import timber.log.Timber

import veg.mediacapture.sdk.MediaCapture
import veg.mediacapture.sdk.MediaCaptureCallback

/**
 * Handles every back press itself and listens to PTZ rotation gestures; the view model supplies
 * all state and receives every user action.
 */
@Suppress("TooManyFunctions", "LargeClass")
class MtsCameraLiveFragment :
    BaseFragment<MtsCameraLiveViewModel>(
        MtsCameraLiveViewModel::class,
        R.layout.fragment_mts_camera_live
    ),
    OnBackPressedHandler,
    PtzCameraRotationView.CameraRotationListener {

    override fun injectDependencies() {
        CameraComponentHolder.screenComponent.inject(this)
    }

    @Inject
    lateinit var appConfig: AppConfig

    @Inject
    lateinit var snackbarFactory: AppSnackbarFactory

    @Inject
    lateinit var featureToggle: FeatureToggle

    @Inject
    lateinit var cameraPreviewLoader: CameraPreviewLoader

    /**
     * The host layout; the portrait or landscape control layout is added to its root at runtime by
     * setOrientationBinding.
     */
    private val binding: FragmentMtsCameraLiveBinding by viewBinding(FragmentMtsCameraLiveBinding::class.java)

    /**
     * Lazy because requireActivity and binding.root are only usable once the view exists; it is
     * first used by showBars or hideBarsBySwipe.
     */
    private val insetsController by lazy {
        WindowInsetsControllerCompat(requireActivity().window, binding.root)
    }

    /**
     * Set only for non-Zentarix cameras in onViewCreated; it is closed in onStop but kept until
     * onDestroyView clears it.
     */
    private var cloudPlayerSdk: CloudPlayerSDK? = null
    /**
     * Stays null for cloud cameras and when IvVideoPlayerFactory creation throws; it is disposed
     * and cleared in onDestroyView.
     */
    private var zentarixPlayer: IVideoPlayer? = null
    /**
     * The intercom capture session; setMediaCaptureEnabled replaces it whenever it is not in the
     * Started state, and onStop stops and closes it.
     */
    private var mediaCapture: MediaCapture? = null

    /**
     * Snapshot of the host root's portrait constraints, taken once by rememberPortraitSets before
     * the first switch to landscape and reapplied by applyPortraitViewParams.
     */
    private var portraitConstraintSet: ConstraintSet? = null

    /**
     * Selects the layout that withOrientation uses; any value other than ORIENTATION_PORTRAIT
     * selects the landscape layout.
     */
    private var orientation = Configuration.ORIENTATION_PORTRAIT
    /**
     * The layout currently attached to binding.root, kept so the next setOrientationBinding can
     * remove it first.
     */
    private var orientationLayout: ConstraintLayout? = null

    /**
     * Both bindings are inflated in onViewCreated without being attached; only the one picked by
     * orientation is in the view tree at a time.
     */
    private var portraitBinding: FragmentMtsCameraLivePortraitBinding? = null
    private var landscapeBinding: FragmentMtsCameraLiveLandscapeBinding? = null

    /**
     * Chronometer base captured on the first tick of a recording, so re-renders during the same
     * recording keep counting from it; 0 means no recording is being timed.
     */
    private var chronometerBase = 0L

    /**
     * Становится true после события CONNECTED облачного плеера.
     */
    private var isCloudPlayerConnected = false

    /**
     * Флаг автоматического поворота экрана в рамках жизненного цикла фрагмента.
     */
    internal var screenAutorotationEnabled: Boolean = false

    /**
     * Флаг успешного запроса поворота на ориентацию песейж.
     */
    internal var orientationRequested: Boolean = false

    /**
     * Listener, отслеживающий смену ориентации экрана устройства.
     */
    private val orientationEventListener by lazy {
        // Receives the fragment itself; it is enabled at the end of onViewCreated and disabled in
        // onDestroyView.
        ScreenOrientationListener(this, requireContext())
    }

    /**
     * This is initialised and cleared only for Zentarix cameras.
     */
    private val panAndZoomController: ZentarixPanAndZoomController by lazy {
        ZentarixPanAndZoomController()
    }
    /**
     * Filled asynchronously by getPtzConfig; while it is null the PTZ rotation view stays hidden,
     * even during streaming.
     */
    internal var ptzConfig: PtzConfig? = null

    /**
     * Reads the actual resource configuration, not the orientation field. In landscape the first
     * back press only requests portrait, and returning true in both branches means the back event
     * is never passed on.
     */
    override fun onBackPressed(): Boolean {
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            changeOrientation()
        } else {
            viewModel.goBack()
        }
        return true
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Gives the cloud SDK its context on attach, before onViewCreated builds any
        // CloudPlayerSDK.
        CloudSDK.setContext(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Timber.d("live state == Lifecycle: onViewCreated")
        // Inflated with attachToParent false; setOrientationBinding below attaches one of them to
        // binding.root.
        landscapeBinding = FragmentMtsCameraLiveLandscapeBinding.inflate(layoutInflater, binding.root, false)
        portraitBinding = FragmentMtsCameraLivePortraitBinding.inflate(layoutInflater, binding.root, false)
        // The player kind is chosen here and the same check repeats in each lifecycle callback, so
        // it has to give the same answer for the life of the view.
        if (viewModel.isZentarixCamera()) {
            binding.playerView.hide()
            binding.zentarixPlayerLayout.show()
            // If the player cannot be created, an error is shown and zentarixPlayer stays null. The
            // pan and zoom controller is initialised in either case.
            runCatching {
                zentarixPlayer = IvVideoPlayerFactory().create(requireContext(), binding.zentarixPlayerLayout).apply {
                    // When playback completes, a fresh live URL is requested, and it is loaded
                    // again through setPlayerStreaming.
                    setCompleteListener { viewModel.initZentarixLiveUrl() }
                    setBufferingListener { _, percent ->
                        val isBuffering = percent < BUFFERING_MAX
                        viewModel.setBuffering(isBuffering)
                        panAndZoomController.setIsBuffering(isBuffering)
                    }
                }
            }.onFailure {
                viewModel.showError()
            }.onSuccess {
                viewModel.initZentarixLiveUrl()
            }
            // Receives a null player if creation failed.
            panAndZoomController.init(binding.zentarixPlayerLayout, zentarixPlayer)
        } else {
            binding.playerView.show()
            // Each player event is logged with any error details and forwarded to the view model,
            // which turns it into state.
            cloudPlayerSdk = CloudPlayerSDK(binding.playerView, getCloudPlayerConfigs()) { event, args ->
                val errorInfo = if (args.hasError()) {
                    "(hasError=true,resultInt=${args.resultInt},resultStr=${args.resultStr})"
                } else {
                    ""
                }

                Timber.d("live state Cloud SDK event: ${event.name} $errorInfo")

                // Only CONNECTED sets the flag and onStop clears it, so setMediaCaptureEnabled
                // does nothing until the next CONNECTED.
                if (event == CloudPlayerEvent.CONNECTED) isCloudPlayerConnected = true
                viewModel.handlePlayerEvent(event)
            }
        }

        binding.toolbar.setOnBackIconClickListener { viewModel.goBack() }

        // Menu clicks that arrive after the fragment is detached are dropped; both the plain and
        // the badge settings items open camera settings.
        binding.toolbar.setOnMenuItemClickListener { itemId ->
            if (!isAdded) return@setOnMenuItemClickListener

            when (itemId) {
                R.id.mtsCameraLiveSettings,
                R.id.mtsCameraLiveSettingsBadge -> viewModel.goToCameraSettings()
            }
        }

        // Order matters: orientation is forced to portrait first, so setOrientationBinding
        // attaches the portrait layout and setListeners binds its views.
        setupPortraitOrientation()
        setOrientationBinding()
        setListeners()

        // For Zentarix cameras cloudPlayerSdk is null and only the PTZ request runs.
        collectOnStart(viewModel.cameraToken) { cameraToken ->
            Timber.d("live state Start session OK, set source=$cameraToken")
            // Each new token reconfigures the cloud player's source and starts playback, then
            // reloads the PTZ config.
            cloudPlayerSdk?.configureVideoPlayerSDK(cameraToken)?.play()
            getPtzConfig()
        }

        // updateUi draws the controls first, then updatePlayer applies the same state to the
        // player.
        collectOnStart(viewModel.state) { state ->
            Timber.d("live state UI player state: ${state.playerState}")
            updateUi(state)
            updatePlayer(state.playerState)
        }

        viewModel.message.collectWhenStarted { message ->
            Timber.d("live state message $message")
            // NOT_SET maps to 0, which the check below treats as no message.
            val msgText = when (message) {
                Message.RECORD_WILL_BE_SAVED -> R.string.mts_camera_live_record_will_be_saved
                Message.RECORD_SAVED -> R.string.mts_camera_live_record_saved
                Message.PHOTO_SAVED -> R.string.mts_camera_live_photo_saved
                Message.ERROR -> R.string.error
                Message.NOT_SET -> 0
            }
            if (msgText != 0) {
                showToast(msgText)
            }
        }

        collectOnStart(viewModel.events) { event ->
            when (event) {
                is MtsCameraEvent.ShowFirmwareUpdateDialog -> showFirmwareUpdateDialog(event.cameraNameAndLocation)
                is MtsCameraEvent.ShowChargeCameraDialog -> showLowBatteryDialog()
                is MtsCameraEvent.OpenAppSettings -> this.openAppSettings()
                is MtsCameraEvent.DismissCards -> {
                    // Dismissal is skipped once the state is saved, because fragment transactions
                    // throw at that point.
                    if (isFragmentReadyForTransaction()) {
                        dismissMTSModalCard(this)
                    }
                }
            }
        }
        // Started last, once the bindings and listeners exist.
        enableScreenAutorotation()
    }

    /**
     * Zentarix playback resumes only if media is loaded, and the live URL is requested again either
     * way.
     */
    override fun onStart() {
        super.onStart()
        if (viewModel.isZentarixCamera()) {
            binding.zentarixPlayerLayout.startPlayback()
            if (zentarixPlayer?.hasMedia() == true) {
                zentarixPlayer?.play()
            }
            viewModel.initZentarixLiveUrl()
        }
    }

    override fun onPause() {
        super.onPause()
        // Mute is applied again from params.isMuted on the next Streaming emission; push-to-talk
        // for Zentarix is stopped as well.
        cloudPlayerSdk?.mute(true)
        viewModel.stopZentarixPtt()
    }

    override fun onStop() {
        super.onStop()
        Timber.d("live state == Lifecycle: onStop")
        // The capture is stopped and closed but the field is kept; setMediaCaptureEnabled later
        // replaces any capture that is not Started.
        mediaCapture?.Stop()
        mediaCapture?.Close()

        // Any running local record is stopped before the player is closed.
        cloudPlayerSdk?.apply { stopLocalRecord(this) }
        cloudPlayerSdk?.close()
        isCloudPlayerConnected = false
        if (viewModel.isZentarixCamera()) {
            binding.zentarixPlayerLayout.stopPlayback()
            zentarixPlayer?.stop()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Leaves the host activity locked to portrait once this fragment is destroyed.
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    override fun onDestroyView() {
        // Orientation listening stops first, before views and players are released.
        disableScreenAutorotation()
        if (viewModel.isZentarixCamera()) {
            // The controller is only cleared for Zentarix cameras, matching the camera kind that
            // onViewCreated set it up for.
            panAndZoomController.clear()
        }
        super.onDestroyView()
        // The bindings and the cloud player reference are dropped; the Zentarix player is disposed
        // before its reference is cleared.
        portraitBinding = null
        landscapeBinding = null
        cloudPlayerSdk = null
        zentarixPlayer?.dispose()
        zentarixPlayer = null
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        onStopCameraRotation()
    }

    /**
     * The fragment rebuilds its orientation layout itself on each configuration change.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // Both rotation flags are reset on every configuration change.
        screenAutorotationEnabled = false
        orientationRequested = false

        // The orientation field must be updated before setOrientationBinding, which chooses the
        // layout from it.
        orientation = newConfig.orientation
        setOrientationBinding()

        when (newConfig.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> {
                applyPortraitViewParams()
            }

            Configuration.ORIENTATION_LANDSCAPE -> {
                // Captures the portrait constraints here only if changeOrientation has not already
                // done so, and always before the landscape set is applied.
                rememberPortraitSets()
                applyLandscapeViewParams()
            }

            else -> return
        }

        // The newly attached layout has its own views, so listeners are bound again and the
        // current state is redrawn onto them.
        setListeners()
        updateUi(viewModel.state.value)
    }

    override fun onStartCameraRotation(direction: PtzAction) {
        // Sends the PTZ action by its enum name, and the callback returns the SDK's result
        // unchanged; with no cloud player, as for Zentarix, nothing is sent.
        cloudPlayerSdk?.setPTZExecute(direction.name, 0) { _, result -> result }
    }

    override fun onStopCameraRotation() {
        // Sends the Stop action the same way.
        cloudPlayerSdk?.setPTZExecute(PtzAction.Stop.name, 0) { _, result -> result }
    }

    private fun setupPortraitOrientation() {
        orientation = Configuration.ORIENTATION_PORTRAIT
        // Locks the activity to portrait when the view is created.
        requireActivity().requestedOrientation = SCREEN_ORIENTATION_PORTRAIT
    }

    /**
     * Redraws the toolbar and the orientation controls from state; onConfigurationChanged also
     * calls it with the current state value.
     */
    private fun updateUi(state: MtsCameraLiveUi) {

        binding.toolbar.title = state.cameraName
        binding.toolbar.subtitle = state.roomName.orEmpty()
        // The badge menu is used when a firmware update is available.
        binding.toolbar.menuId = if (state.updateAvailable) R.menu.menu_mts_camera_live_badge
            else R.menu.menu_mts_camera_live

        withOrientation {
            banner?.isVisible = state.isSubscriptionBannerVisible
            // toSosButtonState is reached through the SosStatus scope opened by with.
            sosButton.state = with(SosStatus) { state.sosStatus.toSosButtonState() }
            // tvCameraName exists only in the landscape layout.
            tvCameraName?.text = formatCameraAndRoomName(state.cameraName, state.roomName)
            // The battery card shows only when the camera reports a battery state.
            cvBattery.isVisible = state.batteryState != null
            // Charging uses the charging icon, Default picks an icon by battery level, and any
            // other state, null included, falls back to the full icon.
            ivBattery.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    when (state.batteryState) {
                        is Camera.BatteryState.Charging -> R.drawable.ic_battery_charging
                        is Camera.BatteryState.Default -> getBatteryDrawableRes(state.batteryState.batteryLevel)
                        else -> R.drawable.ic_battery_full
                    }
                )
            )

            // With cloud mode OFF the no-preview icon is shown even when a preview exists;
            // otherwise the preview is loaded as a circle if there is one.
            when (state.cloudMode == Camera.Mode.OFF) {
                true -> ivArchive.setImageResource(R.drawable.ic_notifications_no_preview_round)
                false -> {
                    when (state.preview) {
                        null -> ivArchive.setImageResource(R.drawable.ic_notifications_no_preview_round)
                        else -> cameraPreviewLoader.loadCircle(state.preview, ivArchive)
                    }
                }
            }
            
            // Record controls are hidden for Zentarix because recording goes through the cloud
            // player's local record.
            if (viewModel.isZentarixCamera()) {
                listOf(ivRecord, tvRecord).forEach { it?.hide() }
            }
        }

        // For Waiting states renderWaiting always runs first and the specific render then
        // overrides text, progress and buttons, so each render sets only what differs.
        when (val playerState = state.playerState) {
            is PlayerState.Streaming -> {
                // Buffering while streaming is drawn as loading: the connect text and spinner,
                // with photo, record and intercom disabled.
                when (playerState.isBuffering) {
                    true -> {
                        renderWaiting()
                        renderLoading()
                    }

                    false -> renderStreaming(playerState)
                }
                // Runs for every Streaming emission, buffering or not, so a state that stays Error
                // shows the message again on each emission.
                onFeatureStatesChanged(playerState.params)
            }

            is PlayerState.Waiting -> {
                renderWaiting()
                when (playerState) {
                    is PlayerState.Waiting.Loading -> renderLoading()
                    is PlayerState.Waiting.Offline -> renderOffline()
                    is PlayerState.Waiting.Updating -> renderUpdating()
                    is PlayerState.Waiting.Sleeping -> renderSleeping()
                    is PlayerState.Waiting.SleepingOrOffline -> renderSleepingOrOffline()
                }
            }
        }
    }

    /**
     * Waiting stops any local record and mutes; Streaming applies the state to the active player.
     */
    private fun updatePlayer(playerState: PlayerState) {
        when (playerState) {
            is PlayerState.Waiting ->
                setPlayerWaiting()

            is PlayerState.Streaming ->
                setPlayerStreaming(playerState)
        }
    }

    /**
     * Removes the previously attached layout, if any, and adds the one that matches orientation;
     * with null bindings nothing changes.
     */
    private fun setOrientationBinding() {
        withOrientation {
            orientationLayout?.let {
                binding.root.removeView(it)
            }
            orientationLayout = root
            binding.root.addView(orientationLayout)
        }
    }

    /**
     * Reads the orientation field, not the resources configuration. The 400 ms delay runs even in
     * portrait, so the action always fires after the wait.
     */
    private fun rotateToPortraitWithFinishAction(actionFunction: () -> Unit) {
        scope.launch {
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                changeOrientation()
            }
            delay(SCREEN_ROTATION_DELAY)
            actionFunction.invoke()
        }
    }

    /**
     * Binds listeners on the views of the current layout only, so it runs again after each
     * configuration change to cover the newly attached layout.
     */
    private fun setListeners() = withOrientation {
        banner?.apply {
            setMainActionClickListener { viewModel.onSubscriptionBannerClick() }
            setCancelClickListener { viewModel.closeSubscriptionBanner() }
        }
        ptzCameraRotationView?.setRotationListener(this@MtsCameraLiveFragment)
        // Archive and live settings first rotate back to portrait, then wait before navigating.
        ivArchive.setOnSingleClickListener { rotateToPortraitWithFinishAction(viewModel::onArchiveClick) }
        ivPhoto.setOnSingleClickListener { viewModel.requestNeedCapturePhotoState() }
        ivRecord.setOnSingleClickListener { viewModel.requestToggleRecordState() }
        cvFullscreen.setOnSingleClickListener { changeOrientation() }
        cvMute.setOnSingleClickListener { viewModel.requestToggleMuteState() }
        ivLiveSettings?.setOnSingleClickListener { rotateToPortraitWithFinishAction(viewModel::goToCameraSettings) }
        sosButton.setOnSingleClickListener { viewModel.onSosClick() }
        btnIntercom.setOnSingleClickListener {
            (it as IntercomButton).apply {
                // не даем шанса на множественные клики при загрузке
                if (intercomState == IntercomButton.IntercomState.LOADING) {
                    return@setOnSingleClickListener
                }
                viewModel.onIntercomClick(intercomState)
            }
        }
        // Captures the base on the first tick of a recording; renderStreaming resets it to 0 when
        // recording stops.
        chronometer.setOnChronometerTickListener {
            if (chronometerBase == 0L) {
                chronometerBase = it.base
            }
            // Pads the display to hours. At "00:00" the format "00:%s" shows "00:00:00", at
            // "1:00:00" the format "0%s" shows "01:00:00", and from "10:00:00" the default format
            // is restored because it already has two hour digits.
            when (it.text) {
                "00:00" -> it.format = "00:%s"
                "1:00:00" -> it.format = "0%s"
                "10:00:00" -> it.format = null
                else -> Unit
            }
        }
    }

    /**
     * Messages appear as a snackbar on the host root.
     */
    private fun showToast(@StringRes messageRes: Int) {
        snackbarFactory.message(binding.root, getString(messageRes)).show()
    }

    /**
     * This runs on every Streaming emission. For Zentarix the URL is loaded again whenever it is
     * non-null, and the volume is either 0 or 100.
     */
    private fun setPlayerStreaming(streaming: PlayerState.Streaming) {
        if (viewModel.isZentarixCamera()) {
            withOrientation {
                // A failure to load or set volume is logged and reported as a general error.
                kotlin.runCatching {
                    streaming.url?.let { zentarixPlayer?.load(it) }
                    zentarixPlayer?.setVolume(
                        if (streaming.params.isMuted) ZENTARIX_MIN_VOLUME else ZENTARIX_MAX_VOLUME,
                    )
                }.onFailure {
                    // Cancellation is rethrown rather than reported as a player error.
                    if (it is CancellationException) throw it
                    Timber.e(it)
                    viewModel.showError()
                }
            }
            // Photo capture is triggered by the Ready state arriving on a Streaming emission.
            if (streaming.params.capturePhotoState == FeatureState.PhotoCapture.Ready) {
                // The view model supplies the target file, the snapshot is 1920 by 1080, and a
                // missing player counts as a failed save; the file is passed on for media scanning
                // whatever the result.
                viewModel.getFileForPhoto { file ->
                    val result = zentarixPlayer?.takeSnapshot(
                        file.absolutePath,
                        ZENTARIX_SNAPSHOT_WIDTH,
                        ZENTARIX_SNAPSHOT_HEIGHT,
                    )
                    viewModel.onPhotoSaved(result ?: false)
                    viewModel.scanMediaFile(file)
                }
                return
            }
        } else {
            // For cloud cameras, recording runs as a small state machine driven by states sent
            // round through the view model.
            cloudPlayerSdk?.let { cloudPlayer ->
                val params = streaming.params
                when (val state = params.videoRecordState) {
                    is FeatureState.VideoRecord.UiReadyToStart -> {
                        // Recording is set up in the temp dir with the NO_START flag and then
                        // started, and the view model is told Started, so the next emission does
                        // not repeat this branch.
                        val dstPath = state.tmpRecordDir
                        // This value is only logged.
                        val lrfmt = cloudPlayerSdk?.cloneConfig?.localRecordFormat()
                        Timber.d("onViewCreated: livetag record on `$dstPath` recordFormat=$lrfmt")
                        cloudPlayer.localRecordSetup(
                            dstPath,
                            CloudPlayerLocalRecordFlag.NO_START.value, // just setup, don't actually start it
                            0,
                            0,
                            "Home_Video",
                            "mp4"
                        )
                        @Suppress("MagicNumber")
                        cloudPlayer.localRecordStart()

                        @Suppress("MagicNumber")
                        viewModel.requestState(
                            PlayerState.Streaming(
                                params.copy(
                                    videoRecordState = FeatureState.VideoRecord.Started
                                )
                            )
                        )
                    }

                    is FeatureState.VideoRecord.SetUiStop -> {
                        // This only stops the recorder; the file name is read in the SetUiGetPath
                        // branch.
                        cloudPlayer.localRecordStop()
                    }

                    is FeatureState.VideoRecord.SetUiGetPath -> {
                        // Reads the file name at index 0; a null or empty name becomes
                        // FeatureState.Error, which onFeatureStatesChanged turns into an error
                        // message.
                        val path = cloudPlayer.localRecordGetFileName(0)
                        Timber.d("setPlayerStreaming: livetag rec file `$path`")
                        val videoRecordState = when {
                            !path.isNullOrEmpty() -> FeatureState.VideoRecord.SetVmSaveVideo(path)
                            else -> FeatureState.Error
                        }
                        Timber.d("setPlayerStreaming: livetag rec state $videoRecordState")
                        viewModel.requestState(
                            PlayerState.Streaming(
                                params.copy(
                                    videoRecordState = videoRecordState
                                )
                            )
                        )
                    }

                    else -> Unit
                }

                // Mute follows params on every Streaming emission.
                cloudPlayer.mute(params.isMuted)

                if (params.capturePhotoState == FeatureState.PhotoCapture.Ready) {
                    // The shot is taken with both size arguments set to -1; a null bitmap reports
                    // an error instead of saving.
                    val cloudPlayerBitmap = cloudPlayer.getVideoShot(-1, -1)
                    if (cloudPlayerBitmap != null) {
                        viewModel.savePhoto(cloudPlayerBitmap)
                    } else {
                        viewModel.showError()
                    }
                }
            }
        }
    }

    /**
     * Runs on every Waiting emission.
     */
    private fun setPlayerWaiting() {
        cloudPlayerSdk?.let(::stopLocalRecord)
        cloudPlayerSdk?.mute(true)
    }

    /**
     * Stops only while recording, so calls from onStop and setPlayerWaiting on an idle player do
     * nothing.
     */
    private fun stopLocalRecord(cloudPlayerSDK: CloudPlayerSDK) {
        if (cloudPlayerSDK.isRecording) {
            cloudPlayerSDK.localRecordStop()
        }
    }

    /**
     * Base for all waiting states: the stub image and status show, player and PTZ controls hide,
     * and the intercom is reset to STOPPED and enabled; the specific render after it may disable
     * the intercom again.
     */
    private fun renderWaiting() = withOrientation {
        tvStatus.show()
        ivPhoto.isEnabled = false
        ivRecord.isEnabled = false
        ivPlayerStub.show()
        groupPlayerButtons.hide()
        togglePtzControlsVisibility(isVisible = false)
        groupFeatureButtons.isEnabled = false
        btnIntercom.intercomState = IntercomButton.IntercomState.STOPPED
        btnIntercom.toggleEnabledState(isEnabled = true)
    }

    /**
     * Sleeping leaves the SOS button as it was, unlike loading, offline and sleeping-or-offline,
     * which hide it.
     */
    private fun renderSleeping() = withOrientation {
        tvStatus.setText(R.string.mts_camera_sleeping)
        ivPhoto.isEnabled = false
        ivRecord.isEnabled = false
        btnIntercom.toggleEnabledState(isEnabled = false)
        progress.show()
        ivOffline.hide()
        tvUpdating.hide()
        togglePtzControlsVisibility(isVisible = false)
    }

    /**
     * Shared by the Loading state and by buffering during streaming.
     */
    private fun renderLoading() = withOrientation {
        tvStatus.setText(R.string.mts_camera_connect)
        ivPhoto.isEnabled = false
        ivRecord.isEnabled = false
        btnIntercom.toggleEnabledState(isEnabled = false)
        sosButton.hide()
        progress.show()
        ivOffline.hide()
        tvUpdating.hide()
        togglePtzControlsVisibility(isVisible = false)
    }

    private fun renderOffline() = withOrientation {
        tvStatus.setText(R.string.no_network)
        ivPhoto.isEnabled = false
        ivRecord.isEnabled = false
        btnIntercom.toggleEnabledState(isEnabled = false)
        sosButton.hide()
        progress.hide()
        ivOffline.show()
        tvUpdating.hide()
        togglePtzControlsVisibility(isVisible = false)
    }

    private fun renderSleepingOrOffline() = withOrientation {
        tvStatus.setText(R.string.mts_camera_sleeping_or_offline)
        ivPhoto.isEnabled = false
        ivRecord.isEnabled = false
        btnIntercom.toggleEnabledState(isEnabled = false)
        sosButton.hide()
        progress.hide()
        ivOffline.hide()
        tvUpdating.hide()
        togglePtzControlsVisibility(isVisible = false)
    }

    /**
     * Leaves photo, record and intercom as renderWaiting set them, so the intercom stays enabled
     * while updating.
     */
    private fun renderUpdating() = withOrientation {
        tvStatus.hide()
        progress.hide()
        ivPlayerStub.show()
        ivOffline.hide()
        tvUpdating.show()
        togglePtzControlsVisibility(isVisible = false)
    }

    /**
     * Full streaming redraw: it shows the controls and syncs the mute icon, intercom, record
     * button and chronometer with params.
     */
    private fun renderStreaming(playerState: PlayerState.Streaming) = withOrientation {
        tvStatus.hide()
        progress.hide()
        ivPhoto.isEnabled = true
        ivRecord.isEnabled = true
        ivPlayerStub.invisible()
        ivOffline.hide()
        groupPlayerButtons.show()
        // Battery visibility comes from the view model's current state value rather than from
        // playerState.
        cvBattery.isVisible = viewModel.state.value.batteryState != null
        tvUpdating.hide()
        sosButton.show()
        togglePtzControlsVisibility(isVisible = true)

        val params = playerState.params

        ivMute.setImageResource(
            if (params.isMuted) {
                R.drawable.ic_mts_camera_muted
            } else {
                R.drawable.ic_mts_camera_unmuted
            }
        )

        btnIntercom.apply {
            // Intercom Started maps to STARTED, either Stopped state maps to STOPPED, and any
            // other state maps to LOADING, which the click listener ignores.
            intercomState =
                when (params.intercomState) {
                    is FeatureState.Intercom.Started -> IntercomButton.IntercomState.STARTED
                    is FeatureState.Intercom.Stopped,
                    is FeatureState.Stopped -> IntercomButton.IntercomState.STOPPED
                    else -> IntercomButton.IntercomState.LOADING
                }
            // Capture is opened or unmuted only while the intercom is Started; otherwise it is
            // muted. For Zentarix cameras, or before the cloud player connects, this does nothing.
            setMediaCaptureEnabled(params.intercomState == FeatureState.Intercom.Started)
            toggleEnabledState(isEnabled = true)
        }

        groupFeatureButtons.isEnabled = true

        // Only the Started record state counts as recording.
        val isRecordVideoStarted = params.videoRecordState is FeatureState.VideoRecord.Started

        ivRecord.setImageResource(
            if (isRecordVideoStarted) {
                R.drawable.ic_mts_camera_live_record_stop
            } else {
                R.drawable.ic_mts_camera_live_record_normal
            }
        )
        // tvRecord exists only in the portrait layout.
        tvRecord?.text = getString(
            if (isRecordVideoStarted) {
                R.string.mts_camera_live_stop
            } else {
                R.string.mts_camera_live_record
            }
        )


        chronometer.apply {
            if (isRecordVideoStarted) {
                // Example: a recording starts at elapsedRealtime 50000 and the first tick stores
                // base 50000; a later emission while still Started sets base 50000 again instead
                // of the current time, so the count continues.
                base = chronometerBase.takeIf { it > 0 } ?: SystemClock.elapsedRealtime()
                start()
                visibility = View.VISIBLE
            } else {
                // Clearing the saved base makes the next recording start from 00:00.
                stop()
                chronometerBase = 0L
                visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Nothing is shown once the fragment state is saved. The primary button shows a loader and
     * opens camera info, and cancel dismisses the card.
     */
    private fun showFirmwareUpdateDialog(title: String) {
        if (!isFragmentReadyForTransaction()) return
        MTSModalCard.Builder()
            .title(title)
            .message(getString(R.string.camera_update_firmware))
            .drawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_update_version))
            .primaryButtonText(getString(R.string.something_went_wrong_reload))
            .primaryButtonClickListener { view ->
                (view as? Button)?.enableLoader()
                viewModel.goToCameraInfo()
            }
            .cancelButtonText(getString(R.string.cancel))
            .cancelButtonClickListener {
                if (isFragmentReadyForTransaction()) {
                    dismissMTSModalCard(this)
                }
            }
            .build()
            .apply {
                // Inside apply the receiver is the new card, so this checks the card, not the
                // fragment, before showing it in the parent fragment manager.
                if (!isAdded) {
                    show(this@MtsCameraLiveFragment.parentFragmentManager, MTSModalCard.TAG)
                }
            }
    }

    /**
     * Its single button dismisses the card only while the fragment can still run transactions.
     */
    private fun showLowBatteryDialog() {
        if (!isFragmentReadyForTransaction()) return
        MTSModalCard.Builder()
            .title(getString(R.string.camera_update_error_charge_camera))
            .message(getString(R.string.camera_update_error_charge_camera_description))
            .primaryButtonText(getString(R.string.understood))
            .primaryButtonClickListener {
                if (isFragmentReadyForTransaction()) {
                    dismissMTSModalCard(this)
                }
            }
            .build()
            .apply {
                if (!isAdded) {
                    show(this@MtsCameraLiveFragment.parentFragmentManager, MTSModalCard.TAG)
                }
            }
    }

    /**
     * Checks only the intercom and video record states: Error shows a message and NoPermission
     * opens app settings, and both can happen in one call.
     */
    private fun onFeatureStatesChanged(params: PlayerState.Streaming.Params) {
        val states = arrayOf(
            params.intercomState,
            params.videoRecordState,
        )

        if (states.contains(FeatureState.Error)) {
            kotlin.run { showToast(R.string.error_application) }
        }

        if (states.contains(FeatureState.NoPermission)) {
            this.openAppSettings()
        }
    }

    /**
     * Decides from the real configuration: portrait captures the portrait constraints and requests
     * landscape, and anything else requests portrait. The layout itself is switched in
     * onConfigurationChanged.
     */
    private fun changeOrientation() {
        requireActivity().requestedOrientation = if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            rememberPortraitSets()
            SCREEN_ORIENTATION_LANDSCAPE
        } else {
            SCREEN_ORIENTATION_PORTRAIT
        }
    }

    /**
     * Clones only once and later calls keep the first snapshot, so it must be taken while the root
     * still has its portrait constraints.
     */
    private fun rememberPortraitSets() {
        if (portraitConstraintSet == null) {
            portraitConstraintSet = ConstraintSet().apply { clone(binding.root) }
        }
    }

    /**
     * If no snapshot was taken, the constraints stay as they are and only the bars, toolbar and
     * icon change.
     */
    private fun applyPortraitViewParams() {
        showBars()
        binding.toolbar.show()
        portraitConstraintSet?.applyTo(binding.root)
        withOrientation {
            ivFullscreen.setImageResource(R.drawable.ic_mts_camera_fullscreen)
        }
    }

    /**
     * In landscape the cloud player fills the parent, and the Zentarix layout loses its dimension
     * ratio and its constrained height.
     */
    private fun applyLandscapeViewParams() {
        // The bars are hidden and come back only briefly on swipe.
        hideBarsBySwipe()
        binding.toolbar.hide()
        // Starts from the current constraints and changes only the player views.
        ConstraintSet().also {
            it.clone(binding.root)
            binding.playerView.matchParent(it)
            it.setDimensionRatio(binding.zentarixPlayerLayout.id, null)
            it.constrainedHeight(binding.zentarixPlayerLayout.id, false)
            it.applyTo(binding.root)
        }
        withOrientation {
            ivFullscreen.setImageResource(R.drawable.ic_mts_camera_exit_fullscreen)
        }
    }

    /**
     * Builds a new OrientationBinding on each call from the current orientation's binding; when
     * that binding is null, as after onDestroyView, the block is skipped without error.
     */
    private fun withOrientation(block: OrientationBinding.() -> Unit) {
        when (orientation) {
            Configuration.ORIENTATION_PORTRAIT -> portraitBinding?.let {
                // The portrait layout has the record label and subscription banner but no camera
                // name text or settings icon.
                OrientationBinding(
                    root = it.root,
                    ivPlayerStub = it.ivLivePlayerStub,
                    tvCameraName = null,
                    ivArchive = it.ivLiveArchive,
                    ivPhoto = it.ivLivePhoto,
                    ivRecord = it.ivLiveRecord,
                    tvRecord = it.tvLiveRecord,
                    cvFullscreen = it.cvLiveFullscreen,
                    ivFullscreen = it.ivLiveFullscreen,
                    cvMute = it.cvLiveMute,
                    ivMute = it.ivLiveMute,
                    cvBattery = it.cvLiveBattery,
                    ivBattery = it.ivLiveBattery,
                    sosButton = it.sosButtonLive,
                    btnIntercom = it.btnLiveIntercom,
                    chronometer = it.chronometerLiveRecord,
                    groupFeatureButtons = it.groupLiveFeatureButtons,
                    groupPlayerButtons = it.groupLivePlayerButtons,
                    banner = it.bannerLive,
                    tvStatus = it.tvLiveStatus,
                    ivOffline = it.ivLiveOffline,
                    progress = it.progressLive,
                    tvUpdating = it.tvUpdating,
                    ivLiveSettings = null,
                    ptzCameraRotationView = it.ptzCameraRotationView,
                )
            }

            else -> landscapeBinding?.let {
                // The landscape layout has the camera name text and settings icon but no record
                // label or banner.
                OrientationBinding(
                    root = it.root,
                    ivPlayerStub = it.ivLivePlayerStub,
                    tvCameraName = it.tvLiveCameraName,
                    ivArchive = it.ivLiveArchive,
                    ivPhoto = it.ivLivePhoto,
                    ivRecord = it.ivLiveRecord,
                    tvRecord = null,
                    cvFullscreen = it.cvLiveFullscreen,
                    ivFullscreen = it.ivLiveFullscreen,
                    cvMute = it.cvLiveMute,
                    ivMute = it.ivLiveMute,
                    cvBattery = it.cvLiveBattery,
                    ivBattery = it.ivLiveBattery,
                    sosButton = it.sosButtonLive,
                    btnIntercom = it.btnLiveIntercom,
                    chronometer = it.chronometerLiveRecord,
                    groupFeatureButtons = it.groupLiveFeatureButtons,
                    groupPlayerButtons = it.groupLivePlayerButtons,
                    banner = null,
                    tvStatus = it.tvLiveStatus,
                    ivOffline = it.ivLiveOffline,
                    progress = it.progressLive,
                    tvUpdating = it.tvUpdating,
                    ivLiveSettings = it.ivLiveSettings,
                    ptzCameraRotationView = it.ptzCameraRotationView,
                )
            }
        }?.block()
    }

    /**
     * Gives both layouts one shape so the render code is written once; the nullable views exist in
     * only one orientation, and the PTZ view may be absent.
     */
    internal class OrientationBinding(
        val root: ConstraintLayout,
        val ivPlayerStub: ImageView,
        val tvCameraName: TextView?,
        val ivArchive: ImageView,
        val ivPhoto: ImageView,
        val ivRecord: ImageView,
        val tvRecord: TextView?,
        val cvFullscreen: CardView,
        val ivFullscreen: ImageView,
        val cvMute: CardView,
        val ivMute: ImageView,
        val cvBattery: CardView,
        val ivBattery: ImageView,
        val sosButton: SosButtonView,
        val btnIntercom: IntercomButton,
        val chronometer: Chronometer,
        val groupFeatureButtons: Group,
        val groupPlayerButtons: Group,
        val banner: Banner?,
        val tvStatus: TextView,
        val ivOffline: ImageView,
        val progress: ProgressBar,
        val tvUpdating: TextView,
        val ivLiveSettings: ImageView?,
        val ptzCameraRotationView: PtzCameraRotationView?,
    )

    private fun showBars() {
        /**
         * Shows both the status and the navigation bars.
         */
        insetsController.show(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.navigationBars())
        insetsController.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_BARS_BY_SWIPE
    }

    private fun hideBarsBySwipe() {
        insetsController.hide(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.navigationBars())
        insetsController.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    }

    /**
     * Opens a new capture session and is reached only from setMediaCaptureEnabled after the old
     * one is closed. A missing URL reports an error and leaves mediaCapture null.
     */
    private fun configureMediaCapture(
        backwardAudioUrl: String?,
        enableCaptureOnStart: Boolean,
    ) {
        if (backwardAudioUrl.isNullOrEmpty()) {
            viewModel.showError()
            return
        }

        val cloudPlayerMediaCapture = MediaCapture(context, null, false)
        val config = cloudPlayerMediaCapture.setupMediaCaptureConfig(requireContext(), backwardAudioUrl).apply {
            // The capture starts muted unless the intercom is already Started.
            setAudioMute(enableCaptureOnStart.not())
        }

        cloudPlayerMediaCapture.Open(
            config,
            object : MediaCaptureCallback {
                // Every status, not just success, re-enables the intercom button; CAP_ERROR also
                // makes the view model stop the intercom.
                override fun OnCaptureStatus(statusCode: Int): Int {
                    enableIntercomButton()
                    MediaCapture.CaptureNotifyCodes.forValue(statusCode).apply {
                        Timber.d("live state MediaCapture Status: $this")
                        if (this == MediaCapture.CaptureNotifyCodes.CAP_ERROR) {
                            viewModel.hardStopIntercom()
                        }
                    }
                    return 0
                }

                // Received data is only logged.
                override fun OnCaptureReceiveData(buffer: ByteBuffer, type: Int, size: Int, timeStamp: Long): Int {
                    Timber.d("live state MediaCapture ReceiveData: $type, size: $size, pts: $timeStamp")
                    return 0
                }
            }
        )

        // The session is stored only after Open and Start have been called.
        cloudPlayerMediaCapture.Start()
        mediaCapture = cloudPlayerMediaCapture
    }

    /**
     * Called on each streaming render. Example: the first Started emission finds no Started
     * capture, so it fetches the URL and opens one unmuted; a later Stopped emission finds it
     * Started and only mutes it.
     */
    private fun setMediaCaptureEnabled(enableCaptureOnStart: Boolean) {
        if (isCloudPlayerConnected.not()) return
        if (viewModel.isZentarixCamera()) return

        scope.launch(Dispatchers.Main) {
            // Without audio permission nothing changes.
            if (!viewModel.checkAudioPermission()) return@launch
            val cloudPlayerMediaCapture = mediaCapture
            if (cloudPlayerMediaCapture?.state != MediaCapture.CaptureState.Started) {
                cloudPlayerMediaCapture?.Stop()
                cloudPlayerMediaCapture?.Close()
                mediaCapture = null
                val backwardAudioUrl: String? = getCloudPlayerSdkAudioUrl()
                configureMediaCapture(backwardAudioUrl, enableCaptureOnStart)
            } else {
                cloudPlayerMediaCapture?.config?.setAudioMute(enableCaptureOnStart.not())
            }
        }
    }

    /**
     * Suspends in onIO to read the backward audio URL; the result is null when there is no cloud
     * player.
     */
    private suspend fun getCloudPlayerSdkAudioUrl(): String? = onIO { cloudPlayerSdk?.backwardAudioUrl }

    /**
     * The capture callback's thread is not fixed here, so the button change is posted to Main.
     */
    private fun enableIntercomButton() {
        withOrientation {
            scope.launch(Dispatchers.Main) {
                btnIntercom.toggleEnabledState(isEnabled = true)
            }
        }
    }

    private fun enableScreenAutorotation() = orientationEventListener.enable()

    private fun disableScreenAutorotation() = orientationEventListener.disable()

    /**
     * A value of 1 means rotation is on; Settings.System.getInt without a default throws
     * SettingNotFoundException when the value is absent.
     */
    internal fun isAutoRotateEnabled(): Boolean = Settings.System.getInt(
        requireActivity().contentResolver,
        Settings.System.ACCELEROMETER_ROTATION
    ) == 1

    /**
     * Runs on every camera token. Only PTZ_BACKEND_AI cameras with a cloud player request the
     * config, and missing arguments end the call early.
     */
    private fun getPtzConfig() {
        arguments?.let { bundle ->
            val args = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable("data", CameraScreens.MtsCameraLive.Args::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable<CameraScreens.MtsCameraLive.Args>("data")
            } ?: return
            if (args.cameraType != CameraType.PTZ_BACKEND_AI) return@let
            cloudPlayerSdk?.getPTZConfig { response, result ->
                response?.let {
                    runCatching {
                        val type = object : TypeToken<PtzConfig>() {}.type
                        // параметризованный тип с wildcard разбирается по его сырому типу
                        val rawType = if (type is ParameterizedType && type.isWildcard()) {
                            type.rawType
                        } else {
                            removeTypeWildcards(type)
                        }
                        // Parses the response's string form; any failure is logged and leaves
                        // ptzConfig unchanged.
                        ptzConfig = Gson().fromJson(it.toString(), rawType)
                    }.onFailure {
                        Timber.d(it)
                    }
                }
                // The SDK's result is returned as the callback value.
                result
            }
        }
    }

    /**
     * Posted to Main. The view shows only when asked and once a config has loaded, so a config
     * that arrives later shows the controls at the next streaming render.
     */
    private fun togglePtzControlsVisibility(isVisible: Boolean) {
        withOrientation {
            scope.launch(Dispatchers.Main) {
                ptzCameraRotationView?.isVisible = isVisible && ptzConfig != null
            }
        }
    }

    /**
     * Transactions after the state is saved throw IllegalStateException, so both conditions are
     * checked.
     */
    private fun isFragmentReadyForTransaction(): Boolean = isAdded && !parentFragmentManager.isStateSaved

    private companion object {
        /**
         * These are the delay in milliseconds before the post-rotation action, the Zentarix
         * snapshot size, the Zentarix volume range, and the buffering percent that counts as done.
         */
        const val SCREEN_ROTATION_DELAY = 400L
        const val ZENTARIX_SNAPSHOT_WIDTH = 1920
        const val ZENTARIX_SNAPSHOT_HEIGHT = 1080
        const val ZENTARIX_MIN_VOLUME = 0
        const val ZENTARIX_MAX_VOLUME = 100
        const val BUFFERING_MAX = 100.0f
    }
}
