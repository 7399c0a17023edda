/*
 * Reads an offer id and a home-navigation flag from the screen's argument bundle, loads checkout
 * parameters for that offer into a state flow, and in debuggable builds also exposes a configured
 * checkout IP. When the checkout reports a JSON result, it parses the result and either sets a
 * screen result or resets navigation to the start screen. obtainArguments must run before
 * onResultReady, because it sets the flag that onResultReady reads.
 */
package ru.dortavo.smarthome.features.enablementplatform.ui.screen.subscriptioncheckout

import android.os.Build
import android.os.Bundle
import android.os.Parcelable

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

import ru.dortavo.smarthome.core.infra.config.app.AppConfig
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggle
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggleType
import ru.dortavo.smarthome.core.ui.base.BaseViewModel
import ru.dortavo.smarthome.core.utils.lang.launchSuspendCatching
import ru.dortavo.smarthome.features.enablementplatform.EnablementPlatformDependencies
import ru.dortavo.smarthome.features.enablementplatform.domain.CheckoutParams
import ru.dortavo.smarthome.features.enablementplatform.domain.ResultHandlerData
import ru.dortavo.smarthome.features.enablementplatform.domain.usecases.GetCheckoutParamsUseCase
import ru.dortavo.smarthome.features.enablementplatform.domain.usecases.GetResultHandlerDataFromJsonUseCase

import timber.log.Timber

class SubscriptionCheckoutViewModel @Inject constructor(
    private val getCheckoutParamsUseCase: GetCheckoutParamsUseCase,
    private val getResultHandlerDataFromJsonUseCase: GetResultHandlerDataFromJsonUseCase,
    private val externalScreens: EnablementPlatformDependencies.ExternalScreens,
    private val appConfig: AppConfig,
    private val featureToggle: FeatureToggle,
) : BaseViewModel() {

    /**
     * Stays null in non-debuggable builds. In debuggable builds it is set once in obtainArguments
     * and may hold an empty string.
     */
    private val _mtsVpnIp = MutableStateFlow<String?>(null)
    val mtsVpnIp = _mtsVpnIp.asStateFlow()

    /**
     * Null until the use case returns, so observers see null while loading.
     */
    private val _checkoutParams = MutableStateFlow<CheckoutParams?>(null)
    val checkoutParams: StateFlow<CheckoutParams?> = _checkoutParams.asStateFlow()

    /**
     * Copied from Args. When false, results that are neither a missing order nor an accepted
     * payment end with a cancel result.
     */
    private var navigateHomeOnResult: Boolean = false

    override fun obtainArguments(arguments: Bundle?) {
        super.obtainArguments(arguments)
        if (appConfig.isDebuggable) {
            _mtsVpnIp.value = appConfig.mtsSdkCheckoutIp
        }
        // A missing bundle throws here, and a missing "data" entry throws at the !! below.
        val bundle = requireNotNull(arguments)
        val parcelable: Args? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelable("data", Args::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable<Args>("data")
        }
        val args = parcelable!!
        navigateHomeOnResult = args.navigateHomeOnResult
        launch {
            _checkoutParams.value = getCheckoutParamsUseCase(args.offerId)
        }
    }

    /**
     * The branches are checked in order. A missing order gives code 1 even when
     * navigateHomeOnResult is set. A paid result gives OK only while the toggle is on. With the
     * toggle off, a paid result with the flag set goes to the start screen, and without the flag
     * it cancels.
     */
    fun onResultReady(jsonResultHandlerData: String) {
        val keepPaymentStatus = featureToggle.isEnabled(FeatureToggleType.SOS_KEEP_PAYMENT_STATUS)
        val result = getResultHandlerDataFromJsonUseCase(jsonResultHandlerData)
        Timber.d("onResultReady: $result")
        launchSuspendCatching {
            when {
                result is ResultHandlerData.ResultHandlerOrderIsNotCreatedData ->
                    setResult(DISMISS_RESULT_CODE)

                result is ResultHandlerData.ResultHandlerIsPaidData && keepPaymentStatus ->
                    setOkResult()

                navigateHomeOnResult ->
                    router.newRootScreen(externalScreens.startScreen())

                else -> setCancelResult()
            }
        }
    }

    fun openPdf(url: String) {
        router.navigateTo(externalScreens.pdfScreen(url))
    }

    /**
     * Returns false for an empty IP, even though mtsVpnIp may then hold that empty string.
     */
    fun shouldUseVpnIp(): Boolean {
        return appConfig.isDebuggable && appConfig.mtsSdkCheckoutIp.isNotEmpty()
    }

    @Parcelize
    class Args(
        val offerId: String,
        val navigateHomeOnResult: Boolean = false,
    ) : Parcelable

    private companion object {
        const val DISMISS_RESULT_CODE = 1
    }
}
