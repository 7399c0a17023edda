/*
 * Hosts the app's single-activity shell: it injects its collaborators before creation, builds the
 * navigator for the screen container and routes intents, activity results and push messages into
 * AppViewModel. View-model flows drive snackbars, toasts, camera-update dialogs, a widget refresh
 * and a network-state banner. When the banner changes height, the current fragment's insets are
 * reapplied. Fragment lifecycle callbacks offset new fragment views the same way, and the
 * clip-download receiver registered in onCreate is released again in onDestroy.
 */
package ru.dortavo.smarthome.app

import android.animation.ObjectAnimator
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ru.telvolin.design.BaseMTSModalCard
import ru.telvolin.design.MTSModalCard
import ru.telvolin.design.dismissMTSModalCard
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.app.initialize.AppsFlyerManager
import ru.dortavo.smarthome.app.push.global.DefaultLandedexPushHandler
import ru.dortavo.smarthome.app.push.global.LandedexPushHandler
import ru.dortavo.smarthome.app.push.global.LandedexPushViewModel
import ru.dortavo.smarthome.core.domain.HandleScreenResume
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggle
import ru.dortavo.smarthome.core.preferences.features.FeaturesPreferencesStore
import ru.dortavo.smarthome.core.ui.base.FlowLifecycleBinder
import ru.dortavo.smarthome.core.ui.base.NetworkStateUiContainer
import ru.dortavo.smarthome.core.ui.base.ProviderViewModelFactory
import ru.dortavo.smarthome.core.ui.navigation.Extras
import ru.dortavo.smarthome.core.ui.navigation.OnBackPressedHandler
import ru.dortavo.smarthome.core.ui.navigation.SystemBarsOffsetHandler
import ru.dortavo.smarthome.core.ui.navigation.route.Navigator
import ru.dortavo.smarthome.core.ui.permission.PermissionBinder
import ru.dortavo.smarthome.core.ui.snackbar.SnackbarEventsHandler
import ru.dortavo.smarthome.core.ui.toast.ToastEventsHandler
import ru.dortavo.smarthome.core.utils.android.collapseToHeight
import ru.dortavo.smarthome.core.utils.android.expandToHeight
import ru.dortavo.smarthome.core.utils.android.fromDpToPx
import ru.dortavo.smarthome.databinding.ActivityAppBinding
import ru.dortavo.smarthome.features.auth.screens.onboarding.OnboardingFragment
import ru.dortavo.smarthome.features.camera.domain.CameraType
import ru.dortavo.smarthome.features.camera.domain.VideoClipDownloader
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.info.RetryCameraUpdateViewModel
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.clipdownload.ClipDownloadCompleteReceiver
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.clipdownload.CreateClipService
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.clipdownload.SaveVideoStatus
import ru.dortavo.smarthome.features.camera.ui.widgets.firmware.showCameraUpdateErrorDialog
import ru.dortavo.smarthome.features.camera.ui.widgets.firmware.showCameraUpdateSuccessDialog
import ru.dortavo.smarthome.features.devices.domain.DeviceWithRelations
import ru.dortavo.smarthome.features.push.data.gf.LandedexPushModel
import ru.dortavo.smarthome.features.push.data.gf.PushType
import ru.dortavo.smarthome.features.security.events.ui.SecurityEventsUiDelegate
import ru.terrakok.cicerone.NavigatorHolder
import timber.log.Timber

class AppActivity :
    AppCompatActivity(),
    FlowLifecycleBinder,
    LandedexPushHandler by DefaultLandedexPushHandler(),
    NetworkStateUiContainer {

    private companion object {
        /**
         * Height the network banner expands to while offline, converted to pixels when applied.
         */
        private const val NETWORK_STATE_VIEW_HEIGHT_DP = 44
        private const val GONE_HEIGHT = 0
        /**
         * Milliseconds the online banner stays shown before it collapses.
         */
        private const val NETWORK_STATE_ONLINE_DELAY = 1_000L
    }

    @Inject
    lateinit var permissionBinder: PermissionBinder

    @Inject
    lateinit var navigatorHolder: NavigatorHolder

    @Inject
    lateinit var snackbarFactory: AppSnackbarFactory

    @Inject
    lateinit var handleScreenResume: HandleScreenResume

    @Inject
    lateinit var featureToggle: FeatureToggle

    @Inject
    lateinit var appViewModelFactory: ProviderViewModelFactory<AppViewModel>

    @Inject
    lateinit var landedexViewModelFactory: ProviderViewModelFactory<LandedexPushViewModel>

    @Inject
    lateinit var socketEventViewModelFactory: ProviderViewModelFactory<RetryCameraUpdateViewModel>

    private val landedexPushViewModel: LandedexPushViewModel by viewModels { landedexViewModelFactory }

    private val appViewModel: AppViewModel by viewModels { appViewModelFactory }

    private val retryCameraUpdateViewModel: RetryCameraUpdateViewModel by viewModels { socketEventViewModelFactory }

    @Inject
    lateinit var securityEventUiFactory: SecurityEventsUiDelegate.Factory

    @Inject
    lateinit var appsFlyerManager: AppsFlyerManager

    @Inject
    lateinit var videoClipDownloader: VideoClipDownloader

    @Inject
    lateinit var downloadCompleteReceiver: ClipDownloadCompleteReceiver

    @Inject
    lateinit var featuresPreferencesStore: FeaturesPreferencesStore

    private lateinit var navigator: Navigator

    private val binding by viewBinding<ActivityAppBinding>(CreateMethod.BIND)

    /**
     * Set by the first back press on an empty back stack and cleared by the exit snackbar's
     * callback, so only a second press within the snackbar's lifetime closes the activity.
     */
    private var isBackPressed = false

    /**
     * Pending collapse of the online banner, kept so that a newer network state can cancel it.
     */
    private var networkOnlineJob: Job? = null

    override val lifecycleOwner: LifecycleOwner
        get() = this

    /**
     * Screen fragment currently in the container; it is null before the start screen has been
     * added.
     */
    private val currentScreen: Fragment?
        get() = supportFragmentManager.findFragmentById(R.id.screenContainer)

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase)
        // Injection runs here, before onCreate, so every lateinit field is set before onCreate and
        // the view-model factories read them.
        SmartHomeApp.getActivityComponent().inject(this)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        WindowCompat.setDecorFitsSystemWindows(window, false)
        lifecycleScope.launch {
            // The block runs each time the activity reaches STARTED and is cancelled when it
            // stops, so handleScreenResume is called again on every return to the foreground.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                handleScreenResume()
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so that later reads of intent, such as Extras lookups, see
        // this one rather than the launch intent.
        setIntent(intent)

        intent.data?.let { appViewModel.checkDynamicLinks(it) }
        appViewModel.goToSecurityDashboard(intent)
        appViewModel.handleNewIntentPush(intent)

        intent.let(appViewModel::handleIntent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must come before super.onCreate for the splash screen to be installed on this activity.
        installSplashScreen()

        super.onCreate(savedInstanceState)
        // Created before onResumeFragments attaches it to navigatorHolder.
        navigator = Navigator(this, R.id.screenContainer)
        permissionBinder.bind(this)
        setContentView(R.layout.activity_app)
        handleSignError()
        handleMessages()
        handleNetworkState()
        // After recreation the container already holds a restored fragment, so the start screen is
        // only requested on a fresh container.
        if (currentScreen == null) {
            appViewModel.showStartScreen()
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    android.Manifest.permission.POST_NOTIFICATIONS
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                requestPermissions(arrayOf(android.Manifest.permission.POST_NOTIFICATIONS), 1)
            }
        }
        // Launch links and intents are handled only on first creation, so a configuration change
        // does not replay them; later intents arrive through onNewIntent.
        if (savedInstanceState == null) {
            intent.data?.let { appViewModel.checkDynamicLinks(it) }
            intent.let(appViewModel::handleIntent)
        }
        // Unlike the block above, arguments are passed on every creation, including recreation.
        appViewModel.takeArguments(Extras.getExtras(intent))
        securityEventUiFactory.get(this, appViewModel)
        // Paired with unregisterReceiver in stopVideoDownload; the receiver gets the platform's
        // download-complete broadcasts.
        ContextCompat.registerReceiver(
            this,
            downloadCompleteReceiver,
            IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE),
            ContextCompat.RECEIVER_EXPORTED
        )
        // A failing widget update is logged and swallowed, so it neither crashes the activity nor
        // ends this collection.
        collectOnStart(appViewModel.updateSosWidgetInfo) { info ->
            runCatching {
                appViewModel.getSosWidgetUpdater().updateViews(applicationContext, info)
            }.onFailure {
                Timber.e(it)
            }
        }
        appViewModel.checkAppVersionAndAgreement()
        appViewModel.setAppsFlyerId(appsFlyerManager.getAppsFlyerId(applicationContext))
    }

    /**
     * A screen implementing OnBackPressedHandler gets the first chance and consumes the press by
     * returning true. Otherwise, on an empty back stack the first press only shows the exit
     * snackbar, and a second press while isBackPressed is still true falls through to the default
     * behaviour.
     */
    override fun onBackPressed() {
        (currentScreen as? OnBackPressedHandler)?.let { screen ->
            if (screen.onBackPressed()) {
                return
            }
        }

        if (supportFragmentManager.backStackEntryCount <= 0 && !isBackPressed) {
            showExitToast()
            return
        }

        super.onBackPressed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        handleActivityResult(data, requestCode, resultCode)
    }

    override fun onError(throwable: Throwable) {
        appViewModel.onError(throwable)
    }

    override fun onResumeFragments() {
        super.onResumeFragments()
        // The navigator is attached only between onResumeFragments and onPause, so navigation
        // commands reach the fragment manager only while the activity is resumed.
        navigatorHolder.setNavigator(navigator)
    }

    override fun onPause() {
        navigatorHolder.removeNavigator()
        super.onPause()
    }

    override fun onDestroy() {
        stopVideoDownload()
        super.onDestroy()
    }

    /**
     * Stops the clip service, releases the receiver, resets the stored save status to NONE and
     * cancels the download, so a later activity does not see a save that is still running.
     */
    private fun stopVideoDownload() {
        stopService(Intent(this, CreateClipService::class.java))
        unregisterReceiver(downloadCompleteReceiver)
        featuresPreferencesStore.setSaveVideoStatus(SaveVideoStatus.NONE.status)
        videoClipDownloader.cancelVideoDownload()
    }

    /**
     * Turns off decor fitting again and asks the root view to redispatch insets, so views that
     * offset themselves by insets recompute their padding.
     */
    fun refreshInsets() {
        WindowCompat.setDecorFitsSystemWindows(window, false)
        binding.root.requestApplyInsets()
    }

    private fun handleMessages() {
        SnackbarEventsHandler(
            binding.root,
            binding.toastAndSnackbarAnchor,
            this
        ).handle(appViewModel.snackbarEvents)

        ToastEventsHandler(
            binding.root,
            binding.toastAndSnackbarAnchor,
            this
        ).handle(appViewModel.toastEvents)

        // Plain messages go through snackbarFactory, separate from the snackbar and toast event
        // streams handled above.
        collectOnStart(appViewModel.messages) {
            snackbarFactory.message(binding.root, it).show()
        }
        appViewModel.handleCameraFinishUpdateEvent(::onFinishUpdate)
        collectOnStart(landedexPushViewModel.pushMessages) { handleLandedexPushMessage(it) }

        // Registered recursively, so child fragments are reported as well as the screens in the
        // container.
        supportFragmentManager.registerFragmentLifecycleCallbacks(
            SnackbarAnchorMarginManager(binding.toastAndSnackbarAnchor),
            true
        )
    }

    /**
     * Runs only for a device whose type maps to a CameraType accepted by isMtsAiBackendCamera; a
     * null device or any other type shows nothing. Failures are logged at debug level.
     */
    private fun onFinishUpdate(isUpdated: Boolean, device: DeviceWithRelations?) {
        runCatching {
            device?.let {
                val cameraType = CameraType.getCameraTypeByDevice(it.type)
                if (cameraType != null && CameraType.isMtsAiBackendCamera(cameraType)) {
                    val cameraName = it.name.orEmpty()
                    when (isUpdated) {
                        true -> {
                            showCameraUpdateSuccessDialog(this, cameraName)
                        }

                        else -> {
                            showCameraUpdateErrorDialog(this, cameraName) {
                                // it here is the device, so the retry targets the same device that
                                // failed to update.
                                retryCameraUpdateViewModel.onRetryUpdateClicked(it.id)
                            }
                        }
                    }
                }
            }
        }.onFailure {
            Timber.d(it.stackTraceToString())
        }
    }

    /**
     * Shows a blocking modal only when the view model reports a sign error. The primary button
     * just dismisses it, and the secondary one also finishes the activity.
     */
    private fun handleSignError() {
        appViewModel.getSignErrorMessage()?.let {
            MTSModalCard.Builder().apply {
                title(getString(R.string.default_error_attention))
                message(it)
                primaryButtonText(getString(R.string.proceed))
                primaryButtonClickListener { dismissMTSModalCard(this@AppActivity) }
                secondaryButtonText(getString(R.string.close))
                secondaryButtonClickListener {
                    finish()
                    dismissMTSModalCard(this@AppActivity)
                }
            }
                .build()
                .show(supportFragmentManager, MTSModalCard.TAG)
        }
    }

    private fun handleNetworkState() {
        // Each emitted state restyles and resizes the banner. Offline expands it at once; online
        // waits NETWORK_STATE_ONLINE_DELAY before collapsing it to GONE_HEIGHT.
        collectOnCreate(appViewModel.networkConnectionState) { isNetworkAvailable ->
            val backgroundColorRes = if (isNetworkAvailable) {
                R.color.accent_positive_inverted
            } else {
                R.color.accent_negative_inverted
            }
            val stringRes = if (isNetworkAvailable) {
                R.string.network_state_online
            } else {
                R.string.network_state_offline
            }
            binding.tvNetworkState.setBackgroundColor(ContextCompat.getColor(this, backgroundColorRes))
            binding.tvNetworkState.setText(stringRes)
            // Cancelling here means that online followed by offline within the delay, say after
            // 500 ms, never runs the pending collapse, so the banner stays expanded for the
            // offline state.
            networkOnlineJob?.cancel()
            if (isNetworkAvailable) {
                networkOnlineJob = lifecycleScope.launch {
                    delay(NETWORK_STATE_ONLINE_DELAY)
                    binding.tvNetworkState.collapseToHeight(GONE_HEIGHT)
                    // Once the banner is collapsed the screen is offset by all system-bar insets
                    // again; while it is shown, only navigation-bar insets are used.
                    currentScreen.offsetViewByInsets(WindowInsetsCompat.Type.systemBars())
                }
            } else {
                binding.tvNetworkState.expandToHeight(fromDpToPx(NETWORK_STATE_VIEW_HEIGHT_DP))
                currentScreen.offsetViewByInsets(WindowInsetsCompat.Type.navigationBars())
            }
        }

        supportFragmentManager.registerFragmentLifecycleCallbacks(
            object : FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentViewCreated(
                    fm: FragmentManager,
                    f: Fragment,
                    v: View,
                    savedInstanceState: Bundle?
                ) {
                    super.onFragmentViewCreated(fm, f, v, savedInstanceState)
                    // Fragments created while the banner is up get the banner-time insets
                    // immediately, because the network state may not change again to update them.
                    if (binding.tvNetworkState.isVisible) {
                        f.offsetViewByInsets(WindowInsetsCompat.Type.navigationBars())
                        f.fixModalCardStatusBar()
                    }
                    // Onboarding triggers a fresh inset pass whenever its view is created.
                    if (f is OnboardingFragment) {
                        refreshInsets()
                    }
                }
            },
            true
        )
    }

    /**
     * Has an effect only when the fragment implements SystemBarsOffsetHandler and already has a
     * view; null and other fragments are ignored. The explicit requestApplyInsets makes the new
     * inset type take effect at once.
     */
    private fun Fragment?.offsetViewByInsets(type: Int) {
        when (val screen = this) {
            is SystemBarsOffsetHandler -> {
                screen.view?.let {
                    screen.offsetViewByInsets(it, type)
                    it.requestApplyInsets()
                }
            }

            else -> Unit
        }
    }

    /**
     * Fades the status bar color to transparent when a modal card is shown
     * while the network state message is visible.
     */
    private fun Fragment.fixModalCardStatusBar() {
        when (this) {
            is BaseMTSModalCard -> {
                // Animates the alpha of a transparent color from 255 to 0 over 400 ms, so the
                // status bar starts opaque black and ends fully transparent; halfway, alpha is
                // about 128.
                ObjectAnimator.ofInt(255, 0).apply {
                    addUpdateListener { animation ->
                        val alphaValue = animation.animatedValue as Int
                        window.statusBarColor = ColorUtils.setAlphaComponent(Color.TRANSPARENT, alphaValue)
                    }
                    duration = 400L
                    start()
                }
            }

            else -> Unit
        }
    }

    private fun showExitToast() {
        // Set before the snackbar is shown; the callback passed to exit clears it again.
        isBackPressed = true
        snackbarFactory.exit(binding.root) {
            isBackPressed = false
        }.show()
    }

    private fun handleActivityResult(data: Intent?, requestCode: Int, resultCode: Int) {
        // Result extras are unwrapped with the same Extras helper as the launch intent before the
        // view model routes the result by request code.
        appViewModel.onResult(requestCode, resultCode, Extras.getExtras(data))
    }

    override fun isNetworkStateVisible(): Boolean {
        // Looks the banner up by id rather than through binding; fragments implementing
        // NetworkStateUiContainer callers can use this to adapt to the banner.
        return findViewById<View>(R.id.tv_network_state).isVisible
    }

    private fun handleLandedexPushMessage(pushModel: LandedexPushModel) {
        when (pushModel.type) {
            // Only this push type gets a custom action, which calls the view model only when the
            // push carries both camera identifiers; if either is null the action does nothing.
            PushType.CAMERA_FIRMWARE_UPDATE_SUCCESS -> {
                handleLandedexPush(
                    this,
                    pushModel,
                    LandedexPushHandler.Action {
                        val cameraId = pushModel.cameraId
                        val cameraPublicId = pushModel.cameraPublicId
                        if (cameraId != null && cameraPublicId != null) {
                            landedexPushViewModel.onRetryCameraUpdateClicked(cameraId, cameraPublicId)
                        }
                    }
                )
            }

            else -> {
                // Every other push type uses the delegate's default handling without an extra
                // action.
                handleLandedexPush(
                    activity = this,
                    pushModel = pushModel
                )
            }
        }
    }
}
