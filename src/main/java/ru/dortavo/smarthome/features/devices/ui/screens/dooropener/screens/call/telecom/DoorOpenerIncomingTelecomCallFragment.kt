/*
 * Runs the incoming door-opener call screen: it reads the call arguments, wires the buttons to
 * view model actions and restyles the mute and speaker buttons from the view model's state flows.
 * Call events either finish the host activity or swap the incoming controls for the active-call
 * controls. A proximity sensor, looked up in onViewCreated and registered only between onResume
 * and onPause, dims the screen and blocks touches while something is near it. The open-door button
 * uses raw touch handling with a timed lockout, so it cannot fire again for a second after
 * release.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.dooropener.screens.call.telecom

import android.app.NotificationManager
import android.content.Context
import android.graphics.PorterDuff
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Build
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.ImageView

import androidx.core.content.ContextCompat

import com.calvinex.cloudsdk.CloudSDK

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.base.BaseFragment
import ru.dortavo.smarthome.core.ui.binding.viewBinding
import ru.dortavo.smarthome.core.utils.android.hardware.vibrateOneShot
import ru.dortavo.smarthome.databinding.FragmentDoorOpenerIncomingCallBinding
import ru.dortavo.smarthome.features.devices.DevicesComponentHolder
import ru.dortavo.smarthome.features.devices.ui.screens.dooropener.screens.DoorOpenerScreens
import ru.dortavo.smarthome.features.devices.ui.screens.dooropener.screens.call.CallEvents

/**
 * Lockout in milliseconds after an open-door release; for these 1000 ms the button shows a spinner
 * and swallows every touch.
 */
private const val DEBOUNCE_DELAY = 1000L

class DoorOpenerIncomingTelecomCallFragment :
    BaseFragment<DoorOpenerIncomingTelecomCallViewModel>(
        viewModelClass = DoorOpenerIncomingTelecomCallViewModel::class,
        layoutId = R.layout.fragment_door_opener_incoming_call
    ),
    SensorEventListener {
    override fun injectDependencies() {
        DevicesComponentHolder.screenComponent.inject(this)
    }

    private val binding by viewBinding(FragmentDoorOpenerIncomingCallBinding::class.java)

    /**
     * Stays null on devices without a proximity sensor, and then onResume registers no listener.
     */
    private var proximitySensor: Sensor? = null
    /**
     * Assigned in onViewCreated, which runs before onResume and onPause, so both can use it
     * without a check.
     */
    private lateinit var sensorManager: SensorManager

    /**
     * Re-read from the fragment arguments on every access; null when there are no arguments or no
     * "data" entry. API 33 and later use the typed getParcelable overload.
     */
    private val args
        get() =
            arguments?.let {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelable("data", DoorOpenerScreens.IncomingCallArguments::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    it.getParcelable<DoorOpenerScreens.IncomingCallArguments?>("data")
                }
            }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Hands the attaching context to CloudSDK on every attach.
        CloudSDK.setContext(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        sensorManager = requireContext().getSystemService(Context.SENSOR_SERVICE) as SensorManager
        proximitySensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY)

        // Cancels the notification posted under id 202 as soon as the call screen is shown.
        hideNotification()

        // When launched with the "ANSWER" action, the call is accepted at once without a tap on
        // the accept button.
        if (args?.action == "ANSWER") viewModel.acceptCall()

        binding.tlbDoorOpenerIncomingCall.subtitle = args?.pushData?.deviceName ?: ""

        binding.btnDoorOpenerIncomingCallAcceptCall.setOnSingleClickListener {
            viewModel.acceptCall()
        }

        binding.btnDoorOpenerIncomingCallRejectCall.setOnSingleClickListener {
            viewModel.rejectCall()
        }

        binding.btnDoorOpenerIncomingCallCancelCall.setOnSingleClickListener {
            viewModel.cancelCall()
        }

        // If the arguments do not enable the microphone, the mute button gets no listener and
        // toggleMute runs once during setup instead.
        if (args?.isMicrophoneEnabled == true) {
            binding.btnDoorOpenerIncomingCallMute.setOnSingleClickListener {
                viewModel.toggleMute()
            }
        } else {
            viewModel.toggleMute()
        }

        binding.btnDoorOpenerIncomingCallSpeaker.setOnSingleClickListener {
            viewModel.toggleSpeaker()
        }

        // Blocks further touches while the door-open request is in progress
        var isDisabled = false

        // A touch listener is used so that the pressed styling and vibration happen on DOWN and
        // the door request on UP. Every event is consumed, so no click is ever dispatched.
        binding.btnDoorOpenerIncomingCallOpenDoor.setOnTouchListener { _, event ->
            if (isDisabled) return@setOnTouchListener true

            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    toggleButton(
                        binding.btnDoorOpenerIncomingCallOpenDoor,
                        true
                    )
                    requireContext().vibrateOneShot()
                }

                MotionEvent.ACTION_UP -> {
                    toggleButton(
                        binding.btnDoorOpenerIncomingCallOpenDoor,
                        false
                    )
                    viewModel.openDoor()

                    // Holds isDisabled true for DEBOUNCE_DELAY while the spinner shows. Touches in
                    // that window hit the early return above.
                    launch(Dispatchers.Main) {
                        showLoader(binding.btnDoorOpenerIncomingCallOpenDoor, true)
                        isDisabled = true
                        delay(DEBOUNCE_DELAY)
                        isDisabled = false
                        showLoader(binding.btnDoorOpenerIncomingCallOpenDoor, false)
                    }
                }
            }

            return@setOnTouchListener true
        }

        // The mute and speaker flows restyle their buttons, and the events flow is routed to
        // processEvents.
        launch {
            launch {
                viewModel
                    .mute
                    .collectOnStart { toggleButton(binding.btnDoorOpenerIncomingCallMute, it) }
            }

            launch {
                viewModel
                    .speaker
                    .collectOnStart { toggleButton(binding.btnDoorOpenerIncomingCallSpeaker, it) }
            }

            launch {
                viewModel
                    .events
                    .collectOnCreate { processEvents(it) }
            }
        }
    }

    override fun onSensorChanged(event: SensorEvent?) {
        if (event == null) return

        val sensor = event.sensor

        if (sensor.type == Sensor.TYPE_PROXIMITY) {
            val distance = event.values[0]
            val maxRange = proximitySensor?.maximumRange ?: DEFAULT_SENSOR_VALUE

            // A reading below the sensor's maximum range counts as near. With a maximum of 5, a
            // reading of 0 dims the screen and a reading of 5 restores it.
            if (distance < maxRange) {
                dimScreen(true)
            } else {
                dimScreen(false)
            }
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
        // Not used
    }

    override fun onResume() {
        super.onResume()
        proximitySensor?.also {
            sensorManager.registerListener(this, it, SensorManager.SENSOR_DELAY_NORMAL)
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops sensor callbacks while the fragment is not in the foreground; onResume registers
        // the listener again.
        sensorManager.unregisterListener(this)
    }

    /**
     * While dimmed, FLAG_NOT_TOUCHABLE makes the window ignore touches and the brightness drops to
     * 0. Clearing it restores touches and full brightness 1. The attributes are assigned back so
     * the brightness change takes effect.
     */
    private fun dimScreen(dim: Boolean) {
        val window = activity?.window ?: return
        val layoutParams = window.attributes

        if (dim) {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            )
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        }
        layoutParams.screenBrightness = if (dim) EMPTY_SCREEN_BRIGHTNESS else FULL_SCREEN_BRIGHTNESS
        window.attributes = layoutParams
    }

    private fun hideNotification() {
        context?.let { context ->
            ContextCompat.getSystemService(context, NotificationManager::class.java)?.apply {
                cancel(202)
            }
        }
    }

    /**
     * Finish closes the whole host activity and DoorOpened changes nothing on screen. Every event,
     * including DoorOpened, is then stored as currentCallState.
     */
    private fun processEvents(event: CallEvents) {
        when (event) {
            is CallEvents.Finish -> requireActivity().finish()
            is CallEvents.StartActiveCall -> showActiveCall()
            is CallEvents.DoorOpened -> Unit
        }

        viewModel.currentCallState = event
    }

    /**
     * The on state uses the dark tint with the active round background; the off state uses the
     * primary icon tint with the alternative background.
     */
    private fun toggleButton(btn: ImageView, isOn: Boolean) {
        btn.setColorFilter(
            ContextCompat.getColor(
                requireContext(),
                if (isOn) R.color.greyscale_900 else R.color.icon_primary
            ),
            PorterDuff.Mode.SRC_IN
        )
        btn.setBackgroundResource(
            if (isOn) R.drawable.round_ripple_control_secondary_active else R.drawable.round_ripple_control_alternative
        )
    }

    /**
     * Swaps the button image between the spinner drawable and the key icon; the background is left
     * as it is.
     */
    private fun showLoader(btn: ImageView, isOn: Boolean) {
        btn.setImageResource(
            if (isOn) R.drawable.shape_progress_bar_spinner else R.drawable.ic_door_opener_key
        )
    }

    /**
     * Hides the accept and reject group and shows the active-call group.
     */
    private fun showActiveCall() {
        binding.groupDoorOpenerIncomingCallControlsIncomingCall.visibility = View.GONE
        binding.groupDoorOpenerIncomingCallActiveCallControls.visibility = View.VISIBLE
    }

    /**
     * DEFAULT_SENSOR_VALUE is only used when proximitySensor is null; with 0, no reading is ever
     * treated as near.
     */
    private companion object {
        private const val DEFAULT_SENSOR_VALUE = 0f
        private const val EMPTY_SCREEN_BRIGHTNESS = 0f
        private const val FULL_SCREEN_BRIGHTNESS = 1f
    }
}
