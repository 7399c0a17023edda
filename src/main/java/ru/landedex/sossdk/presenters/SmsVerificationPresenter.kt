/*
 * Runs the SMS code verification step. On first attach it fills a view model with the masked phone
 * number. Then it either restarts a 55-second resend countdown or requests a new code at once,
 * depending on the last SMS request time read from Settings. The countdown switches the resend
 * button between theme colors and shows or hides the timer. Back navigation and moving to the next
 * step are sent as StepAction values on a channel, and outside callers switch progress and errors
 * on and off through public methods.
 */
package ru.landedex.sossdk.presenters

import com.briletec.databinding.observable.value
import com.briletec.mvp.BasePresenter
import com.briletec.ui.utils.string
import com.briletec.utils.launchHere
import com.briletec.utils.Utils
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.channels.Channel
import moxy.presenterScope
import ru.landedex.sossdk.R
import ru.landedex.sossdk.controls.CodeEditText
import ru.landedex.sossdk.dependencies.RepositoriesDep
import ru.landedex.sossdk.fragments.SmsVerificationIn
import ru.landedex.sossdk.fragments.SmsVerificationTheme
import ru.landedex.sossdk.fragments.StepAction
import ru.landedex.sossdk.models.data
import ru.landedex.sossdk.models.Settings
import ru.landedex.sossdk.models.service.SmsVerificationData
import ru.landedex.sossdk.models.smscode.Timer
import ru.landedex.sossdk.models.sos.SosActivatorStep
import ru.landedex.sossdk.repositories.activator.ActivatorRepository
import ru.landedex.sossdk.utils.masked
import ru.landedex.sossdk.utils.saveSendCodeData
import ru.landedex.sossdk.viewmodels.SmsVerificationViewModel
import ru.landedex.sossdk.views.SmsVerificationView

internal class SmsVerificationPresenter(
		val args: SmsVerificationIn,
		val theme: SmsVerificationTheme,
		private val activatorRepository: ActivatorRepository = RepositoriesDep.activator(args.main.accessToken)
) : BasePresenter<SmsVerificationView>() {
	companion object {
		private const val SMS_REPEAT_TIME = 55 // 55 секунд
	}

	private var timer: Timer? = null
	private val viewModel = SmsVerificationViewModel()

	/**
	 * The UTC zone makes a millisecond duration format as a clock value, with no shift by the
	 * device's time zone offset.
	 */
	private val timeFormat = SimpleDateFormat(string(R.string.sos_sdk_hh_mm_time_format), Locale.getDefault()).apply {
		timeZone = TimeZone.getTimeZone("UTC")
	}

	/**
	 * A conflated channel never suspends on send, and a new action replaces one that has not yet
	 * been received.
	 */
	val actionsChannel = Channel<StepAction>(Channel.CONFLATED)

	val smsCode get() = viewModel.code.value

	override fun onFirstViewAttach() {
		super.onFirstViewAttach()
		init()
	}

	private fun init() {
		viewModel.phoneNumber.value = string(R.string.sos_sdk_send_to_the_phone_number, args.phone.masked(2, 2))
		viewModel.hasProgress.value = true
		viewState.init(viewModel)

		val lastSmsRequestTime = Settings(Utils.context).lastSmsRequestTime

		val nowTime = System.currentTimeMillis()
		// A null or non-positive time means no recorded request, so only the timer starts.
		// Example: last request at 1000000 ms and now 1030000 gives 1030000 <= 1055000, so the
		// full 55-second timer restarts. If now is 1060000, a new code is requested instead.
		if (lastSmsRequestTime == null || lastSmsRequestTime <= 0 || nowTime <= lastSmsRequestTime + SMS_REPEAT_TIME * 1000 )
			restartTimer()
		else
			onGetNewCodeClick()

		viewModel.hasProgress.value = false

		viewModel.onChangeNumberClick.value = {
			viewState.sendAnalyticsEventChangeNumber()
			viewState.setResultFocusOnPhone()

			launchHere(presenterScope) { actionsChannel.send(StepAction.PerformBackTo(SosActivatorStep.CONTACTS)) }
		}
	}

	fun tryValidate() = launchHere(presenterScope) {
		// Only exactly six characters count as valid. Otherwise the field goes back to NORMAL and
		// no action is sent.
		val validResult = viewModel.code.value.length == 6
		viewModel.state.value = if (validResult) CodeEditText.State.POSITIVE else CodeEditText.State.NORMAL
		if (!validResult) return@launchHere

		actionsChannel.send(StepAction.PerformNext)
	}

	fun startSmsVerificationProgress() {
		viewModel.hasProgress.value = true
	}

	fun stopSmsVerificationProgress() {
		viewModel.hasProgress.value = false
	}

	fun showSmsVerificationError(text: String) {
		viewModel.state.value = CodeEditText.State.NEGATIVE
		viewModel.hasErrorText.value = true
		viewModel.errorText.value = text
	}

	/**
	 * Sends the resend request for the current requestId and shows progress while it runs.
	 */
	fun onGetNewCodeClick() = launchHere(presenterScope) {
		viewModel.hasProgress.value = true

		val response = activatorRepository.resendCode(args.main.requestId)
		val result = response.data()

		when {
			// Success needs both a success flag and non-null data. It then clears the entered code
			// and the error text and restarts the countdown.
			response.isSuccess && result != null -> {
				saveSendCodeData()

				viewModel.hasErrorText.value = false
				viewModel.code.value = ""
				restartTimer()
			}

			else -> viewState.showError(errorByCode(response.code))
		}

		viewModel.hasProgress.value = false
	}.withProgress()

	private fun restartTimer() = launchHere(presenterScope) {
		// The second Timer parameter keeps its default value
		timer = Timer(1000 * SMS_REPEAT_TIME.toLong(), onTimeIsUp = { onTimeIsUp() }, onStepChanged = { onStepChanged(it) })
		viewModel.newCodeTextColor.value = theme.disableBtnColor
		viewModel.hasTimer.value = true
		timer?.initTimer()
	}

	internal fun onStepChanged(value: Long) {
		viewModel.currentTime.value = timeFormat.format(value)
	}

	internal fun onTimeIsUp() = launchHere(presenterScope) {
		viewModel.newCodeTextColor.value = theme.activeBtnColor
		viewModel.hasTimer.value = false
	}

	/**
	 * Response code 100 maps to the connection error message, and any other code maps to the
	 * common error.
	 */
	private fun errorByCode(code: Int) = when (code) {
		100 -> R.string.sos_sdk_error_connection
		else -> R.string.sos_sdk_error_common
	}.let(::string)
}
