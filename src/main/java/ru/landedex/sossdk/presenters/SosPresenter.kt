/*
 * Runs an SOS screen by keeping one SosState and copying it, with the address and call data, into
 * a SosViewModel through updateViewModel after every change. On first attach it loads the object's
 * address and looks for an unfinished call. Texts stay hidden until both checks have finished. A
 * successful SOS request stores a locally built Accepted call and starts a loop that polls the
 * latest call once a minute. Entering CANCELLABLE_SUCCESS starts a 100 ms countdown that falls
 * back to SUCCESS once the cancellation deadline passes. Each update also sends a screen analytics
 * event when the mapped analytics state changes.
 */
package ru.landedex.sossdk.presenters

import com.briletec.databinding.observable.value
import com.briletec.ui.utils.plural
import com.briletec.ui.utils.string
import com.briletec.utils.launchHere
import com.briletec.utils.launchUI
import com.briletec.utils.toDateOrNull

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.lastOrNull
import kotlinx.coroutines.withContext

import moxy.presenterScope

import ru.landedex.sossdk.R
import ru.landedex.sossdk.activites.SettingsIn
import ru.landedex.sossdk.activites.SosIn
import ru.landedex.sossdk.dependencies.RepositoriesDep
import ru.landedex.sossdk.events.SosSdkAnalytics
import ru.landedex.sossdk.events.SosSdkAnalyticsEvent
import ru.landedex.sossdk.models.sos.SosCall
import ru.landedex.sossdk.models.sos.SosCallState
import ru.landedex.sossdk.models.sos.SosService
import ru.landedex.sossdk.models.sos.SosState
import ru.landedex.sossdk.usecases.GetSosCallUseCase
import ru.landedex.sossdk.viewmodels.SosViewModel
import ru.landedex.sossdk.views.SosView

internal class SosPresenter(private val args: SosIn) : SdkPresenter<SosView>() {
    private val sosRepository = RepositoriesDep.sos(args.accessToken)
    private val getSosCallUseCase = GetSosCallUseCase(sosRepository)
    private val viewModel = SosViewModel()
    private val sosService = SosService(args.accessToken)

    /**
     * Assigning CANCELLABLE_SUCCESS restarts the countdown job, even if the state already had that
     * value. Assigning any other value cancels the job.
     */
    private var state: SosState = SosState.IDLE
        set(value) {
            field = value
            if (value == SosState.CANCELLABLE_SUCCESS) {
                startUpdateCancelText()
            } else {
                cancelTextUpdateJob?.cancel()
            }
        }

    /**
     * Both this flag and nonFinishedChecked must be true before updateViewModel shows titles and
     * stops the spinner.
     */
    private var addressChecked = false
    private var nonFinishedChecked = false
    private var address: String? = null
    private var sosCall: SosCall? = null
    private var cancelTextUpdateJob: Job? = null
    /**
     * This is true only while a cancel request is in flight, and it is mirrored into isCancelling.
     */
    private var cancelling = false

    /**
     * Gives the current time in GMT, which is compared with deadlines parsed by getDateFormatter.
     */
    private fun getNowDate() = Calendar.getInstance(TimeZone.getTimeZone("GMT"))

    /**
     * Deadlines are passed through trimFraction before this formatter parses them, and both sides
     * use GMT so the comparison does not depend on the device time zone.
     */
    private fun getDateFormatter() = SimpleDateFormat(
        "yyyy-MM-dd'T'HH:mm:ss.SSSSSSSZ", Locale.getDefault()
    ).apply { timeZone = TimeZone.getTimeZone("GMT") }

    // Keeps only the millisecond digits of the fractional seconds.
    private fun trimFraction(value: String) = value.replace(Regex("(\\.\\d{3})\\d+"), "\$1")

    enum class StateForAnalytics {
        Start, Sent, Complete, Cancelled
    }

    private var analyticsState: StateForAnalytics? = null

    /**
     * A null result means handleAnalytics sends no screen event.
     */
    val analyticsScreen: String? get() {
        return when (analyticsState) {
            null -> null
            StateForAnalytics.Start -> "/sos/gbr_budet_otpravlena"
            StateForAnalytics.Sent -> "/sos/gbr_otpravlena"
            StateForAnalytics.Complete -> "/sos/gbr_vyzov_zavershen"
            StateForAnalytics.Cancelled -> "/sos/gbr_otmena_vyzova"
        }
    }

    /**
     * The handlers are set and the model is filled before the view receives it.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        setupViewModel()
        updateViewModel()
        viewState.init(viewModel)

        loadAddress()
        presenterScope.launchUI { viewModel.withAnim.value = true }
        checkNonFinishedSosCall()
    }

    fun onSettingsClick() {
        viewState.showSettings(
            SettingsIn(
                args.accessToken,
                args.objectId,
                args.msisdn,
                args.mtsGuid
            )
        )
    }

    /**
     * A failed address request becomes null rather than an error. The flag is still set so the
     * screen is not blocked, and the subtitle then uses an empty string.
     */
    private fun loadAddress() = presenterScope.launchHere {
        address = withContext(Dispatchers.IO) {
            runCatching {
                sosService.address(args.objectId).address
            }.getOrNull()
        }
        addressChecked = true
        updateViewModel()
    }

    // Polls the latest call once a minute while it stays accepted
    private fun checkNonFinishedSosCall() = presenterScope.launchHere {
        // 60 * 1000 ms gives one minute between polls.
        val interval = 60 * 1000L
        do {
            // The first request passes a null id, and later requests pass the stored call's id.
            // Only the final value emitted by the flow is used, and null means no call was found.
            val call = getSosCallUseCase.invoke(
                args.objectId,
                sosCall?.id
            ).lastOrNull()
            if (call == null) {
                nonFinishedChecked = true
                updateViewModel()
            } else {
                sosCall = call
                if (call.state == SosCallState.Accepted) {
                    // If the deadline is present and still in the future, the state becomes
                    // CANCELLABLE_SUCCESS. If it is missing, unparseable or already past, the
                    // state becomes SUCCESS.
                    val cancellationAvailableTill = call.cancellationAvailableTill?.let(::trimFraction)?.toDateOrNull(
                        getDateFormatter()
                    )
                    state = if (cancellationAvailableTill != null && getNowDate().before(cancellationAvailableTill)) {
                        SosState.CANCELLABLE_SUCCESS
                    } else {
                        SosState.SUCCESS
                    }
                    nonFinishedChecked = true
                    updateViewModel()
                } else if (state in arrayOf(SosState.CANCELLABLE_SUCCESS, SosState.SUCCESS)
                    && call.state == SosCallState.Completed
                ) {
                    // COMPLETE is reached only from a success state. A Completed call found while
                    // the screen is idle leaves the state unchanged.
                    state = SosState.COMPLETE
                    nonFinishedChecked = true
                    updateViewModel()
                } else {
                    nonFinishedChecked = true
                    updateViewModel()
                }
            }
            // The wait comes before the loop condition is checked. The condition reads the stored
            // sosCall, which a null result leaves unchanged, so polling continues while the last
            // known call is Accepted.
            delay(interval)
        } while (sosCall?.state == SosCallState.Accepted)
    }

    /**
     * PROGRESS makes updateViewModel show the spinner while the request runs.
     */
    private fun sosCall() = presenterScope.launchHere {
        state = SosState.PROGRESS
        updateViewModel()
        val response = sosRepository.callArmedForces(
            args.objectId,
            args.msisdn,
            args.mtsGuid
        )
        if (response.isSuccess) {
            // The id is taken from response.data?.data and may be null. With a null id, sendCancel
            // only resets the cancel button.
            sosCall = SosCall(
                id = response.data?.data,
                state = SosCallState.Accepted
            )
            state = SosState.CANCELLABLE_SUCCESS
            updateViewModel()
            // Starts a new polling loop for this call, separate from the one launched on first
            // attach.
            checkNonFinishedSosCall()
        } else {
            state = SosState.IDLE
            updateViewModel()
            viewState.showError(string(R.string.sos_sdk_error_common))
        }
    }

    /**
     * The cancel analytics event is sent before the call id is checked, so it is sent even when
     * there is nothing to cancel.
     */
    private fun sendCancel() = presenterScope.launchHere {
        viewState.sendAnalyticsEventCancel()
        val callId = sosCall?.id
        if (callId != null) {
            cancelling = true
            updateViewModel()
            val response = sosRepository.cancel(callId)
            cancelling = false
            // Success is read from the nested data. A missing body counts as failure.
            if (response.data?.isSuccess == true) {
                state = SosState.CANCELLED
                updateViewModel()
                presenterScope.launchUI {
                    viewState.resetCancelButton()
                }
            } else {
                viewState.showError(response.data?.errorString ?: string(R.string.sos_sdk_error_common))
                // After a failed cancel the state becomes SUCCESS, which also stops the countdown
                // through the state setter.
                state = SosState.SUCCESS
                updateViewModel()
            }
        } else {
            presenterScope.launchUI {
                viewState.resetCancelButton()
            }
        }
    }

    private fun setupViewModel() {
        // The hold hint is built for 3 seconds.
        viewModel.hint.value = plural(R.plurals.sos_sdk_hold_sos_seconds_template, 3, 3)
        viewModel.onCancelClick.value = { sendCancel() }
        viewModel.onDoneClick.value = {
            viewState.sendAnalyticsEventDone()
            state = SosState.IDLE
            updateViewModel()
        }
        viewModel.onRecallClick.value = {
            viewState.sendAnalyticsEventResend()
            state = SosState.IDLE
            updateViewModel()
        }
        viewModel.onCallClick.value = {
            viewState.dial("+70000000000")
        }
        viewModel.onSosClick.value = {
            viewState.doHapticFeedbackConfirm()
            sosCall()
        }
        // Together with onCancelSosClick this handles press and hold: it moves IDLE to PRESSED,
        // and the cancel handler moves back only from PRESSED. onSosClick sends the request
        // without checking the state.
        viewModel.onStartSosClick.value = {
            if (state == SosState.IDLE) {
                state = SosState.PRESSED
                updateViewModel()
            }
        }
        viewModel.onCancelSosClick.value = {
            if (state == SosState.PRESSED) {
                state = SosState.IDLE
                updateViewModel()
            }
        }
    }

    /**
     * Everything shown is derived from the presenter fields here, so each field change must be
     * followed by a call to this method.
     */
    private fun updateViewModel() {
        val checked = addressChecked && nonFinishedChecked
        val showTexts = (checked && state != SosState.COMPLETE)
        viewModel.sosState.value = state
        // The spinner shows during PROGRESS and until both the address check and the
        // unfinished-call check are done.
        viewModel.hasProgress.value = state == SosState.PROGRESS || !checked || (checked && !showTexts && state != SosState.COMPLETE)
        // The title stays empty until both checks have finished.
        viewModel.title.value = if (!checked) "" else
            when (state) {
                SosState.IDLE, SosState.PRESSED, SosState.PROGRESS ->
                    string(R.string.sos_idle_title)
                SosState.COMPLETE ->
                    string(R.string.sos_sdk_sos_complete)
                SosState.CANCELLED ->
                    string(R.string.sos_sdk_sos_cancelling)
                else -> string(R.string.sos_sdk_sos_performed)
            }
        viewModel.hasHint.value = state == SosState.IDLE || state == SosState.PRESSED
        // The subtitle is empty until both checks are done, and it is also empty in COMPLETE.
        viewModel.subtitle.value = if (!showTexts) "" else
            when (state) {
                SosState.CANCELLED -> string(R.string.sos_sdk_you_cancel_sos)
                SosState.CANCELLABLE_SUCCESS, SosState.SUCCESS ->
                    string(R.string.to_address_template_2, address ?: "")
                else -> string(R.string.to_address_template, address ?: "")
            }
        viewModel.hasCancel.value = state == SosState.CANCELLABLE_SUCCESS
        viewModel.hasDone.value = state == SosState.COMPLETE
        viewModel.hasRecall.value = state == SosState.CANCELLED
        viewModel.hasCall.value = false
        viewModel.isCancelling.value = cancelling
        viewModel.hasSettings.value = state in arrayOf(SosState.IDLE, SosState.PRESSED)
        // This may set the state to SUCCESS and call updateViewModel again. The second pass stops
        // there, because updateCancelText switches state only from CANCELLABLE_SUCCESS.
        updateCancelText()

        handleAnalytics()
    }

    /**
     * PRESSED and PROGRESS keep the previous analytics state, so an event fires only on a real
     * change. For example, IDLE, PRESSED, PROGRESS, CANCELLABLE_SUCCESS, SUCCESS sends Start once
     * and then Sent once.
     */
    private fun handleAnalytics() {
        val prevAnalyticsState = analyticsState
        val newAnalyticsState = when (viewModel.sosState.value) {
            SosState.CANCELLABLE_SUCCESS,
            SosState.SUCCESS -> StateForAnalytics.Sent
            SosState.PRESSED,
            SosState.PROGRESS -> analyticsState
            SosState.CANCELLED -> StateForAnalytics.Cancelled
            SosState.COMPLETE -> StateForAnalytics.Complete
            SosState.IDLE -> StateForAnalytics.Start
            null -> analyticsState
        }
        analyticsState = newAnalyticsState

        if (prevAnalyticsState != newAnalyticsState) {
            val analyticsScreen = this.analyticsScreen
            if (analyticsScreen != null) {
                SosSdkAnalytics.callback?.onReceiveScreenEvent(
                    SosSdkAnalyticsEvent.Screen(analyticsScreen)
                )
            }
        }
    }

    /**
     * A missing or unparseable deadline counts as 0, which gives zero seconds. A deadline 12.5 s
     * ahead gives 12, because the division by 1000 drops the fraction.
     */
    private fun updateCancelText() {
        val cancellationAvailableTill = sosCall?.cancellationAvailableTill?.let(::trimFraction)?.toDateOrNull(
            getDateFormatter()
        )?.timeInMillis ?: 0L
        val secondsToCancel = ((cancellationAvailableTill - System.currentTimeMillis()) / 1000).toInt().coerceAtLeast(0)
        // Reaching zero while cancellable switches to SUCCESS, and the setter then cancels the
        // countdown job that called this method.
        if (state == SosState.CANCELLABLE_SUCCESS && secondsToCancel == 0) {
            state = SosState.SUCCESS
            updateViewModel()
        } else {
            viewModel.cancelText.value = plural(
                R.plurals.sos_sdk_seconds_to_cancel_template,
                secondsToCancel,
                secondsToCancel
            )
        }
    }

    /**
     * The job refreshes the text every 100 ms, and only the state setter, by cancelling it, ends
     * the loop.
     */
    private fun startUpdateCancelText() {
        cancelTextUpdateJob?.cancel()
        cancelTextUpdateJob = presenterScope.launchHere {
            while (true) {
                updateCancelText()
                delay(100)
            }
        }
    }
}
