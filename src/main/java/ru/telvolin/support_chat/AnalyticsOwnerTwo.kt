package ru.telvolin.support_chat

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import ru.telvolin.support_chat.analytics.ChatMetricaEvent

class AnalyticsOwnerTwo(
    private val appealDetailUseCase: AppealFetcher,
    private val getSupportConfigUseCase: ConfigCollector,
    private val closeAppealUseCase: AppealsSyncer,
    private val updateAppealUseCase: SaveAppealUseCase,
    internal val supportAppMetrica: MetricaEventSender
) : ViewModel() {

    /**
     * Null until an appeal is set; only this class writes it, and others read appealState.
     */
    private val mutableAppeal: MutableStateFlow<AppealItem?> = MutableStateFlow(null)
    val appealState = mutableAppeal.asStateFlow()

    /**
     * Starts false, so observers see no loading state before any request.
     */
    private val mutableIsLoading: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = mutableIsLoading.asStateFlow()

    /**
     * Null means no error; StateFlow drops equal values, so setting the same error twice notifies
     * once.
     */
    private val mutableError: MutableStateFlow<WrappedException?> = MutableStateFlow(null)
    val error = mutableError.asStateFlow()

    internal val cancelAppealUseCase: AppealsSyncer get() = closeAppealUseCase
    internal val mutableState: MutableStateFlow<AppealItem?> get() = mutableAppeal
    internal val saveAppealUseCase: SaveAppealUseCase get() = updateAppealUseCase
    /**
     * Progress of closing the appeal for the screen: LoadingEvent (set by the screen), then
     * SuccessResult3 or ErrorState.
     */
    internal val loadingState = MutableStateFlow<ChatStateMarker?>(null)
    val appealEvents = loadingState.asStateFlow()

    /** Whether chat is among the services of the support config; asks in chat only when true. */
    internal val serviceStateFlow = MutableStateFlow(false)

    internal val configCollector: ConfigCollector get() = getSupportConfigUseCase

    internal val eventSender: MetricaEventSender get() = supportAppMetrica

    fun startUpdatingServiceState() {
        launchInViewModel { checkChatServiceActive(this@AnalyticsOwnerTwo) }
    }

    /** Loads the appeal with this id and shows it; a failure is kept in error. */
    fun startFlowSyncForAppeal(appealId: String) {
        launchInViewModel {
            mutableIsLoading.value = true
            when (val result = appealDetailUseCase.process(AppealIdHolder(appealId))) {
                is SuccessResult -> mutableAppeal.value = result.data as AppealItem
                is ErrorResult -> mutableError.value = result.exception as? WrappedException ?: WrappedException(result.exception)
            }
            mutableIsLoading.value = false
        }
    }

    fun closeAppeal() {
        launchInViewModel { AppealCancelAction(this@AnalyticsOwnerTwo).run() }
    }

    fun trackShowAppealDetailsEvent() {
        launchInViewModel { supportAppMetrica.sendEvent(ChatMetricaEvent.ShowAppealDetailsScreen) }
    }

    fun trackCopyAppealEvent() {
        launchInViewModel { CopyAppealNumberLambda(this@AnalyticsOwnerTwo).invoke() }
    }

    fun trackAskInChatTap() {
        launchInViewModel { supportAppMetrica.sendEvent(ChatMetricaEvent.TapAskInChat) }
    }

    fun trackCloseAppealTap() {
        launchInViewModel { supportAppMetrica.sendEvent(ChatMetricaEvent.TapCloseAppeal) }
    }

    fun trackCancelClosingDialogEvent() {
        launchInViewModel { SendCloseCancelMetricaLambda(this@AnalyticsOwnerTwo)() }
    }
}
