/*
 * Builds the security dialog's UI state from the Event in the arguments and keeps its time text
 * current. obtainArguments reads the event and builds the first state with toUiState. It then
 * starts a loop in viewModelScope that reformats the event time every minute and emits a new state
 * only when the text has changed. uiState filters out the initial null, so collectors first see
 * the state built from the arguments. String lookups go through the delegated ResourcesProvider.
 */
package ru.dortavo.smarthome.features.security.events.ui

import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle

import androidx.lifecycle.viewModelScope

import javax.inject.Inject

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.base.BaseViewModel
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.features.security.events.model.Event
import ru.dortavo.smarthome.features.security.utils.formatTime

class SecurityEventDialogViewModel @Inject constructor(
    private val resources: ResourcesProvider,
) : BaseViewModel(),
    ResourcesProvider by resources {

    private val _uiState = MutableStateFlow<SecurityEventUiState?>(null)
    val uiState: Flow<SecurityEventUiState> = _uiState.filterNotNull()

    /**
     * With null arguments uiState never emits. A bundle without an Event under "data" fails
     * checkNotNull with an IllegalStateException.
     */
    override fun obtainArguments(arguments: Bundle?) {
        arguments?.let {
            val event = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                checkNotNull(it.getParcelable("data", Event::class.java))
            } else {
                @Suppress("DEPRECATION")
                checkNotNull(it.getParcelable<Event>("data"))
            }
            _uiState.value = event.toUiState()
            // The loop stops when viewModelScope is cancelled as the view model is cleared,
            // because the delay call throws on cancellation.
            viewModelScope.launch {
                while (isActive) {
                    // DELAY is 60000 ms, so the first refresh comes one minute after the initial
                    // state and then once a minute after that.
                    delay(DELAY)
                    _uiState.value?.let { current ->
                        val updatedTime = formatTime(current.event.time, true, true)
                        val next = current.copy(formattedTime = updatedTime)
                        // Only a changed text is emitted, for example when formatTime's wording
                        // for the event time moves on as time passes.
                        if (current.formattedTime != next.formattedTime) {
                            _uiState.value = next
                        }
                    }
                }
            }
        }
    }

    private fun Event.toUiState(): SecurityEventUiState {
        // Motion uses the guard disarm text, while smoke, water leak and gas leak share the alarm
        // disarm text and differ only by icon and header. As an expression without else, this when
        // must cover every Event case.
        val (icon, header, disarm) = when (this) {
            is Event.MotionDetected -> Triple(
                R.drawable.ic_security_shield_white,
                R.string.security_dialog_motion_detected_header,
                R.string.security_dialog_disarm_guard,
            )
            is Event.SmokeDetected -> Triple(
                R.drawable.ic_security_flame_white,
                R.string.security_dialog_smoke_detected_header,
                R.string.security_dialog_disarm_alarm,
            )
            is Event.WaterLeakDetected -> Triple(
                R.drawable.ic_security_drops_white,
                R.string.security_dialog_water_leak_header,
                R.string.security_dialog_disarm_alarm,
            )
            is Event.GasLeakDetected -> Triple(
                R.drawable.ic_security_gas_white,
                R.string.security_dialog_gas_leak_header,
                R.string.security_dialog_disarm_alarm,
            )
        }

        val headerText = getString(header)
        val disarmText = getString(disarm)
        // With a room name, the description includes the room and the lowercased device name.
        // Without one, it falls back to a text with only the lowercased device name.
        val description = roomName?.let {
            getString(R.string.security_dialog_event_detected_description, it, deviceName.lowercase())
        }
            ?: getString(R.string.security_dialog_event_detected_empty_location_description, deviceName.lowercase())

        return SecurityEventUiState(
            event = this,
            iconRes = icon,
            headerText = headerText,
            disarmText = disarmText,
            description = description,
            formattedTime = formatTime(time, true, true),
        )
    }

    private companion object {
        const val DELAY = 60000L
    }
}
