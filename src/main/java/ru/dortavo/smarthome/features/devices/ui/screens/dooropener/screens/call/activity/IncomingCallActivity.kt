/*
 * Shows the incoming door-opener call over the lock screen and routes it to either the call screen
 * or the microphone-permission screen. Each launch or new intent reads the push payload, stamps it
 * with the intent action, and takes screen arguments from the "data" extra or from the payload.
 * Navigation waits for the RECORD_AUDIO request to finish. Cicerone commands are applied only
 * while the navigator is attached, between onResumeFragments and onPause. On every resume, the
 * last payload is sent back to the call service as an update.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.dooropener.screens.call.activity

import android.Manifest.permission.RECORD_AUDIO
import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.lifecycle.lifecycleScope
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.app.SmartHomeApp
import ru.dortavo.smarthome.core.ui.navigation.route.Navigator
import ru.dortavo.smarthome.core.ui.navigation.route.Router
import ru.dortavo.smarthome.core.ui.permission.PermissionBinder
import ru.dortavo.smarthome.core.ui.permission.PermissionRequester
import ru.dortavo.smarthome.features.devices.ui.screens.dooropener.calls.incoming.service.DoorOpenerTelecomCallService
import ru.dortavo.smarthome.features.devices.ui.screens.dooropener.screens.DoorOpenerScreens
import ru.dortavo.smarthome.features.push.data.DoorOpenerPushData
import ru.terrakok.cicerone.NavigatorHolder

class IncomingCallActivity : AppCompatActivity() {

    @Inject
    lateinit var navigatorHolder: NavigatorHolder
    private lateinit var navigator: Navigator

    @Inject
    lateinit var router: Router

    @Inject
    lateinit var permissionBinder: PermissionBinder

    @Inject
    lateinit var permissionRequester: PermissionRequester

    /**
     * Holds the payload from the latest goToCallFragment, with notificationAction set to that
     * intent's action. onNewIntent compares against it and onResume forwards it.
     */
    private var lastPushData: DoorOpenerPushData? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setScreenFlags()
        setContentView(R.layout.activity_incoming_call)
        permissionBinder.bind(this)
        navigator = Navigator(activity = this, containerId = R.id.activity_incoming_call_screen_container)
        goToCallFragment(intent)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        WindowCompat.setDecorFitsSystemWindows(window, false)
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
        // Injecting here, before onCreate runs, means permissionBinder and the other fields are
        // ready when onCreate uses them.
        SmartHomeApp.getActivityComponent().inject(this)
    }

    override fun onResumeFragments() {
        super.onResumeFragments()
        // Cicerone keeps router commands issued while no navigator is set, such as those from the
        // permission coroutine, and applies them once one is set here.
        navigatorHolder.setNavigator(navigator)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val pushData: DoorOpenerPushData? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("gcm_calling", DoorOpenerPushData::class.java)
        } else {
            intent.getParcelableExtra("gcm_calling")
        }

        // Example: a first intent with callId 7 and action A stores notificationAction A. A repeat
        // with callId 7 and action A is ignored, while action B or a different callId navigates
        // again. When both payloads are null the callIds match, so only the action decides.
        if (lastPushData?.callId == pushData?.callId && lastPushData?.notificationAction == intent.action)
            return

        goToCallFragment(intent)
    }

    override fun onResume() {
        super.onResume()
        (lifecycleScope).launch {
            // Runs after a 500 ms pause, and is cancelled with lifecycleScope if the activity is
            // destroyed first.
            delay(500)
            val intent = Intent(this@IncomingCallActivity, DoorOpenerTelecomCallService::class.java)
                .apply {
                    action = DoorOpenerTelecomCallService.ACTION_UPDATE_CALL
                    putExtra("gcm_calling", lastPushData)
                }
            // This is a plain startService call. The service forwards ACTION_UPDATE_CALL to the
            // controller only when lastPushData is non-null.
            startService(intent)
        }
    }

    override fun onPause() {
        navigatorHolder.removeNavigator()
        super.onPause()
    }

    private fun setScreenFlags() {
        // From API 27 the activity methods replace the deprecated window flags; the older path
        // also keeps the screen on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true)
            setTurnScreenOn(true)
        } else {
            @Suppress("DEPRECATION")
            window.addFlags(
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or
                        WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON or
                        WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON or
                        WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
            )
        }

        // Asks the system to dismiss the keyguard; if KeyguardManager is null, the request is
        // skipped.
        ContextCompat.getSystemService(this, KeyguardManager::class.java)
            ?.requestDismissKeyguard(this, null)
    }

    private fun goToCallFragment(intent: Intent) {
        val pushData: DoorOpenerPushData? = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.extras?.getParcelable("gcm_calling", DoorOpenerPushData::class.java)
        } else {
            intent.extras?.getParcelable("gcm_calling")
        })?.apply {
            // Sets the action on the unparcelled payload so the call screen and onNewIntent can
            // see which action opened it.
            this.notificationAction = intent.action
        }

        lastPushData = pushData

        // An explicit "data" extra takes priority; otherwise arguments are built from the payload,
        // and both may be null.
        val args: DoorOpenerScreens.IncomingCallArguments? = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.extras?.getParcelable("data", DoorOpenerScreens.IncomingCallArguments::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.extras?.getParcelable("data")
        }) ?: pushData?.let {
            with(DoorOpenerScreens) { it.toCallArguments() }
        }

        (lifecycleScope).launch {

            // Suspends until the RECORD_AUDIO request returns, so the navigation below happens
            // only afterwards.
            val hasPermission = permissionRequester.requestPermission(RECORD_AUDIO)

            if (hasPermission) {
                // newRootScreen clears the back stack, so a repeated intent replaces the call
                // screen. Missing ids and a missing action become empty strings.
                router.newRootScreen(
                    DoorOpenerScreens.DoorOpenerIncomingTelecomCall(
                        arguments = DoorOpenerScreens.IncomingCallArguments(
                            deviceId = args?.deviceId ?: "",
                            locationId = args?.locationId ?: "",
                            isMicrophoneEnabled = true,
                            pushData = pushData,
                            action = intent.action ?: ""
                        )
                    )
                )
            } else {
                // With no arguments and no permission, no screen is opened.
                args?.let {
                    router.replaceScreen(DoorOpenerScreens.DoorOpenerMicrophonePermission(arguments = args))
                }
            }
        }
    }
}
