/*
 * Drives the SDK's first screen, which picks how a payment session starts and then opens the next
 * screen. onStart works out the presetted service type and may wait for an SSO token from the
 * async auth provider. initSession then starts a flow for each init option that is set: refill,
 * lewis, session or card register. Each network step runs on the io scheduler, reports back on the
 * main thread, writes its result into the shared data, and navigates through the navigation
 * router. The fragment observes progress, errors and the VPN hint text as single-shot events.
 * Fatal errors go to the result screen, and other errors go to an error view or a toast.
 */
package ru.telvolin.paysdk.presentation.init

import io.reactivex.android.schedulers.AndroidSchedulers.mainThread
import io.reactivex.schedulers.Schedulers.io
import ru.telvolin.paymetric.MTSPayMetric
import ru.telvolin.paysdk.MTSPaySdk
import ru.telvolin.paysdk.R
import ru.telvolin.paysdk.domain.repository.ShareDataRepository
import ru.telvolin.paysdk.domain.usecase.AnalyticsUseCase
import ru.telvolin.paysdk.domain.usecase.MetricPushEvent
import ru.telvolin.paysdk.domain.usecase.ServicesDescriptionInfoUseCase
import ru.telvolin.paysdk.domain.usecase.SessionInfoUseCase
import ru.telvolin.paysdk.domain.usecase.SharedMetricsUseCase
import ru.telvolin.paysdk.domain.usecase.SimpleInitRefillUseCase
import ru.telvolin.paysdk.domain.usecase.SimpleServicesUseCase
import ru.telvolin.paysdk.ext.getErrorMessage
import ru.telvolin.paysdk.ext.getMSISDNPhoneNumber
import ru.telvolin.paysdk.ext.isContactsAvailable
import ru.telvolin.paysdk.ext.sendMetrics
import ru.telvolin.paysdk.presentation.init.model.InitFragmentProgressType
import ru.telvolin.paysdk.presentation.init.model.InitFragmentState
import ru.telvolin.paysdk.presentation.init.usecase.UserAuthInfoUseCase
import ru.telvolin.paysdkcore.data.contracts.MTSPayError
import ru.telvolin.paysdkcore.domain.exception.PaySdkException
import ru.telvolin.paysdkcore.domain.model.info.PaymentScenarioType
import ru.telvolin.paysdkcore.domain.model.simple.sevices.PaymentSimpleServices
import ru.telvolin.paysdkcore.domain.model.simple.sevices.SimpleServiceParams
import ru.telvolin.paysdkcore.utils.ext.paySdkSubscribeEx
import ru.telvolin.paysdkuikit.base.PaySdkBaseViewModel
import ru.telvolin.paysdkuikit.ext.SingleLiveEvent
import ru.telvolin.paysdkuikit.ext.formatBill
import ru.telvolin.paysdkuikit.ext.formatPhone

/**
 * Every subscription is bound to the view model's lifetime through untilCleared, so a pending
 * request is dropped when the view model is cleared.
 */
internal class SimpleInitFragmentViewModelImpl(
    private val simpleInitRefillUseCase: SimpleInitRefillUseCase,
    private val simpleServicesUseCase: SimpleServicesUseCase,
    private val sessionInfoUseCase: SessionInfoUseCase,
    private val shareDataRepository: ShareDataRepository,
    private val analyticsUseCase: AnalyticsUseCase,
    private val servicesDescriptionInfoUseCase: ServicesDescriptionInfoUseCase,
    private val metricPushEvent: MetricPushEvent,
    private val sharedMetricsUseCase: SharedMetricsUseCase,
    private val userAuthInfoUseCase: UserAuthInfoUseCase
) : PaySdkBaseViewModel(), SimpleInitFragmentViewModel {

    /**
     * Only showError sets this, for non-fatal errors, in the same step that sets
     * isNeedShowErrorView to true.
     */
    private val errorEmptyView = SingleLiveEvent<MTSPayError>()
    override fun getErrorEmptyView(): SingleLiveEvent<MTSPayError> = errorEmptyView
    /**
     * Only showServiceError sets this, when loading presetted services fails without a fatal
     * error; the root service screen opens afterwards.
     */
    private val errorToast = SingleLiveEvent<MTSPayError>()
    override fun getErrorToast(): SingleLiveEvent<MTSPayError> = errorToast
    /**
     * Carries a busy flag and a stage: AUTH while the token is awaited, and LOAD_SESSION during
     * every network step.
     */
    private val inProgress = SingleLiveEvent<InitFragmentState>()
    override fun getInProgress(): SingleLiveEvent<InitFragmentState> = inProgress
    /**
     * Reset to false on start, on back press and before each refill-related request; only
     * showError sets it to true.
     */
    private val isNeedShowErrorView = SingleLiveEvent<Boolean>()
    override fun isNeedShowErrorView(): SingleLiveEvent<Boolean> = isNeedShowErrorView
    /**
     * Gets the pay text after a session loads and the refill text after refill init succeeds.
     */
    private val vpnUsageTextResId = SingleLiveEvent<Int>()
    override fun getVpnUsageTextResId(): SingleLiveEvent<Int> = vpnUsageTextResId

    /**
     * Assigned first thing in onStart; initWithRefillOptions and the service helpers read it, so
     * calling them before onStart throws UninitializedPropertyAccessException.
     */
    private lateinit var presettedTypeService: PresettedTypeService

    override fun onStart() {
        isNeedShowErrorView().value = false
        presettedTypeService = getPresettedServicesType()

        val authProvider = MTSPaySdk.instance.getAsyncAuthProvider()

        // A null or empty token becomes null, so initSession falls back to ssoTokenId from the
        // init options; for example, "" leads to ssoTokenId.
        val onSuccess = { ssoToken: String? ->
            initSession(ssoToken.takeIf { !it.isNullOrEmpty() })
        }
        // A failure of the token stream is not reported; startup goes on with the token from the
        // init options.
        val onError = { _: Throwable ->
            initSession()
        }

        // Without an auth provider or token stream the session starts with the token from the init options
        authProvider?.token
            ?.subscribeOn(io())
            ?.observeOn(mainThread())
            ?.doOnSubscribe {
                // The AUTH progress state shows only while a token from the provider is awaited.
                inProgress.value = InitFragmentState(true, InitFragmentProgressType.AUTH)
            }
            ?.subscribe(onSuccess, onError)
            ?.untilCleared()
            ?: initSession()
    }

    /**
     * Only sends the open event to analytics; it changes no screen state.
     */
    override fun isFirstOpen() {
        analyticsUseCase.sendOpenEvent()
    }

    /**
     * Sends the close metric and the analytics event and hides the error view; it does not
     * navigate by itself.
     */
    override fun onBackPressed() {
        metricPushEvent.pushUserCloseInitScreen()
        analyticsUseCase.onButtonCloseSDKStep1()
        isNeedShowErrorView().value = false
    }

    /**
     * The option blocks are independent checks with no else, so every non-null option starts its
     * own flow. A token passed in takes precedence over ssoTokenId, and the scenario type is
     * written before each flow begins.
     */
    private fun initSession(token: String? = null) {
        with(shareDataRepository.getInitOptions()) {
            val ssoToken = token ?: ssoTokenId
            refillOptions?.let {
                shareDataRepository.getSharedData().scenarioType = PaymentScenarioType.REFILL
                // The refill path first reports auth user info, and that step always goes on to
                // refill init.
                sendAuthUserInfo(it.serviceToken, ssoToken)
            }
            lewisOptions?.let {
                shareDataRepository.getSharedData().scenarioType =
                    PaymentScenarioType.REFILL_LEWIS
                // The lewis path calls refill init without an SSO token.
                initWithRefillOptions(it.serviceToken)
            }
            sessionOptions?.let { initWithSessionOptions(it.sessionId, ssoToken) }
            cardRegisterOptions?.let {
                shareDataRepository.getSharedData().scenarioType = PaymentScenarioType.CARD_REGISTER
                shareDataRepository.getSharedData().isPresettedServise = true
                // No request is made here; the token is stored and the pay screen opens at once.
                initWithCardRegisterOptions(ssoToken)
            }
        }
    }

    /**
     * On success the payment info and the scenario type from the response replace the shared
     * values, and the pay screen opens. On failure the error is shown and progress is turned off.
     */
    private fun initWithSessionOptions(sessionId: String?, webSSOTokenId: String? = null) {
        sessionInfoUseCase.getSessionInfo(sessionId, webSSOTokenId)
            .subscribeOn(io())
            .observeOn(mainThread())
            .doOnSubscribe {
                inProgress.value = InitFragmentState(true, InitFragmentProgressType.LOAD_SESSION)
            }
            .paySdkSubscribeEx(
                {
                    shareDataRepository.getSharedData().paymentInfo = it
                    shareDataRepository.getSharedData().scenarioType = it.scenarioType
                    shareDataRepository.getSharedData().isPresettedServise = true
                    vpnUsageTextResId.value = R.string.mts_pay_ui_text_vpn_use_pay
                    MTSPaySdk.instance.navigationRouter.showPayFragment()
                },
                {
                    showError(it)
                    inProgress.value =
                        InitFragmentState(false, InitFragmentProgressType.LOAD_SESSION)
                }
            )
            .untilCleared()
    }

    /**
     * Both the success and the failure branch continue to initWithRefillOptions with the same
     * tokens. A failed auth lookup only means the metrics get no SSO user id, so refill init is
     * never held up by it.
     */
    private fun sendAuthUserInfo(serviceToken: String, webSSOTokenId: String? = null) {
        isNeedShowErrorView.value = false
        userAuthInfoUseCase.sendAuthUserInfo(webSSOTokenId)
            .subscribeOn(io())
            .observeOn(mainThread())
            .doOnSubscribe {
                inProgress.value = InitFragmentState(true, InitFragmentProgressType.LOAD_SESSION)
            }
            .paySdkSubscribeEx(
                {
                    metricPushEvent.setSsoUserId(it.ssoUserId)
                    initWithRefillOptions(serviceToken, webSSOTokenId)
                }, {
                    initWithRefillOptions(serviceToken, webSSOTokenId)
                }
            )
            .untilCleared()
    }

    /**
     * On success the session id goes to the metrics, and the init result is stored before any
     * navigation. A known presetted type keeps progress on while services are fetched; UNKNOWN
     * turns progress off and opens the service selection screen.
     */
    private fun initWithRefillOptions(serviceToken: String, webSSOTokenId: String? = null) {
        isNeedShowErrorView.value = false
        simpleInitRefillUseCase.getSimpleInitRefill(serviceToken, webSSOTokenId)
            .subscribeOn(io())
            .observeOn(mainThread())
            .doOnSubscribe {
                inProgress.value = InitFragmentState(true, InitFragmentProgressType.LOAD_SESSION)
            }
            .paySdkSubscribeEx(
                {
                    MTSPayMetric.setSessionId(it.sessionId)
                    shareDataRepository.getSharedData().simpleRefillInit = it
                    metricPushEvent.pushSdkShow(it.payerData?.isAuthUser, null, null, true)
                    vpnUsageTextResId.value = R.string.mts_pay_ui_text_vpn_use_refill
                    // Progress for this branch is turned off later by doFinally in
                    // initPayByPressetedService.
                    if (presettedTypeService != PresettedTypeService.UNKNOWN) {
                        sharedMetricsUseCase.pushServicePresettedInit()
                        initPayByPressetedService()
                    } else {
                        inProgress .value = InitFragmentState(false, InitFragmentProgressType.LOAD_SESSION)
                        showServiceFragment()
                    }
                },
                {
                    showError(it)
                    inProgress.value =
                        InitFragmentState(false, InitFragmentProgressType.LOAD_SESSION)
                }
            )
            .untilCleared()
    }

    private fun initWithCardRegisterOptions(ssoToken: String?) {
        shareDataRepository.getSharedData().cardRegisterToken = ssoToken
        MTSPaySdk.instance.navigationRouter.showPayFragment()
    }

    /**
     * Builds the request from the enum's key name and scenario. PHONE gives {"phone" to the MSISDN
     * number, "scenario" to ""}, and LEWIS gives {"phone" to the lewis phone, "scenario" to
     * "refillCard"}. Only initWithRefillOptions calls this, and only when the type is not UNKNOWN.
     */
    private fun initPayByPressetedService() {
        val paymentParams = mapOf(
            presettedTypeService.service to getPresettedService(),
            "scenario" to presettedTypeService.scenario
        )
        simpleServicesUseCase.getSimpleServices(paymentParams)
            .subscribeOn(io())
            .observeOn(mainThread())
            .doFinally {
                // doFinally turns progress off whether the request succeeds, fails or is disposed.
                inProgress.value = InitFragmentState(false, InitFragmentProgressType.LOAD_SESSION)
            }
            .paySdkSubscribeEx(
                {
                    shareDataRepository.getSharedData().initPaymentServices = it
                    // Exactly one returned service skips the choice screen; zero or several open
                    // the service screen for the presetted type.
                    checkServices(it)?.let { service ->
                        skipServiceScreen(service)
                    } ?: run {
                        showServiceFragment()
                    }
                },
                {
                    showServiceError(it)
                },
            )
            .untilCleared()
    }

    /**
     * For PHONE, the contacts screen opens when contacts are available and manual phone input
     * opens otherwise.
     */
    private fun showServiceFragment() {
        when (presettedTypeService) {
            PresettedTypeService.PHONE -> {
                if (isContactsAvailable())
                    MTSPaySdk.instance.navigationRouter.showContactsFragment()
                else
                    MTSPaySdk.instance.navigationRouter.showInputPhoneFragment()
            }
            PresettedTypeService.BILL ->
                MTSPaySdk.instance.navigationRouter.showInputBillFragment()
            PresettedTypeService.UNKNOWN ->
                MTSPaySdk.instance.navigationRouter.showServiceRootFragment()
            PresettedTypeService.LEWIS ->
                MTSPaySdk.instance.navigationRouter.showLewisRefillFragment()
        }
    }

    /**
     * Fills the description, the chosen service params, the display details and the presetted flag
     * in the shared data before navigating. LEWIS goes to the lewis refill screen and every other
     * type to the pay screen.
     */
    private fun skipServiceScreen(services: SimpleServiceParams) {
        shareDataRepository.getSharedData().serviceDescriptionInfo =
            servicesDescriptionInfoUseCase.getServiceDescriptionInfo(
                getPresettedService(),
                services
            )
        shareDataRepository.getSharedData().servicesParams = services
        shareDataRepository.getSharedData().payDetails = getDetailsFromPresettedService()
        shareDataRepository.getSharedData().isPresettedServise = true
        if (presettedTypeService == PresettedTypeService.LEWIS) {
            MTSPaySdk.instance.navigationRouter.showLewisRefillFragment()
        } else {
            MTSPaySdk.instance.navigationRouter.showPayFragment()
        }
    }

    /**
     * Returns the only entry cast to SimpleServiceParams, or null when the list is empty or has
     * more than one entry.
     */
    private fun checkServices(initServices: PaymentSimpleServices): SimpleServiceParams? {
        if (initServices.services.size == 1) {
            return initServices.services.first() as SimpleServiceParams
        }
        return null
    }

    /**
     * Gives the value sent under the service key and used to look up the description. PHONE and
     * LEWIS phones pass through getMSISDNPhoneNumber, BILL is sent as entered, and UNKNOWN gives
     * an empty string.
     */
    private fun getPresettedService(): String {
        return when (presettedTypeService) {
            PresettedTypeService.PHONE ->
                shareDataRepository.getInitOptions().refillOptions?.service?.phone?.getMSISDNPhoneNumber().toString()
            PresettedTypeService.BILL ->
                shareDataRepository.getInitOptions().refillOptions?.service?.bill.orEmpty()
            PresettedTypeService.UNKNOWN -> ""
            PresettedTypeService.LEWIS ->
                shareDataRepository.getInitOptions().lewisOptions?.phone?.getMSISDNPhoneNumber()
                    ?.toString().orEmpty()
        }
    }

    /**
     * Gives display text rather than request values: formatPhone for PHONE, formatBill for BILL,
     * and the lewis phone as entered.
     */
    private fun getDetailsFromPresettedService(): String {
        return when (presettedTypeService) {
            PresettedTypeService.PHONE ->
                shareDataRepository.getInitOptions().refillOptions?.service?.phone
                    .orEmpty().formatPhone()
            PresettedTypeService.BILL ->
                shareDataRepository.getInitOptions().refillOptions?.service?.bill
                    .orEmpty().formatBill()
            PresettedTypeService.LEWIS ->
                shareDataRepository.getInitOptions().lewisOptions?.phone.orEmpty()
            PresettedTypeService.UNKNOWN -> ""
        }
    }

    /**
     * Order sets precedence: refill options holding both a phone and a bill give PHONE. LEWIS is
     * chosen only when refill options carry neither a phone nor a bill.
     */
    private fun getPresettedServicesType(): PresettedTypeService {
        return when {
            !shareDataRepository.getInitOptions().refillOptions?.service?.phone.isNullOrEmpty() -> PresettedTypeService.PHONE
            !shareDataRepository.getInitOptions().refillOptions?.service?.bill.isNullOrEmpty() -> PresettedTypeService.BILL
            shareDataRepository.getInitOptions().lewisOptions != null -> {
                PresettedTypeService.LEWIS
            }
            else -> PresettedTypeService.UNKNOWN
        }
    }

    /**
     * Metrics are sent for every error before the fatal check. A fatal error leaves this screen
     * for the result screen, and a non-fatal one stays here and shows the error view.
     */
    private fun showError(paySdkException: PaySdkException) {
        sendMetrics(paySdkException)
        if (paySdkException.payError.errorIsFatal) {
            MTSPaySdk.instance.navigationRouter.showResultPayScreen()
        } else {
            analyticsUseCase.onErrorStep1(paySdkException.payError.getErrorMessage())
            errorEmptyView.value = paySdkException.payError
            isNeedShowErrorView.value = true
        }
    }

    /**
     * Unlike showError, a non-fatal failure here shows a toast and opens the root service screen,
     * so a service can still be picked by hand.
     */
    private fun showServiceError(paySdkException: PaySdkException) {
        sendMetrics(paySdkException)
        if (paySdkException.payError.errorIsFatal) {
            MTSPaySdk.instance.navigationRouter.showResultPayScreen()
        } else {
            analyticsUseCase.onErrorStep1(paySdkException.payError.getErrorMessage())
            errorToast.value = paySdkException.payError
            MTSPaySdk.instance.navigationRouter.showServiceRootFragment()
        }
    }

    /**
     * service is the request map key and scenario the value sent under "scenario". LEWIS shares
     * the "phone" key with PHONE and differs only by scenario. UNKNOWN never builds a request.
     */
    enum class PresettedTypeService(val service: String, val scenario: String) {
        PHONE("phone", ""),
        BILL("bill", ""),
        LEWIS("phone", "refillCard"),
        UNKNOWN("", ""),
    }
}
