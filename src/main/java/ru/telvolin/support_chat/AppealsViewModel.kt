package ru.telvolin.support_chat

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Класс для обработки ViewModel списка обращений пользователя.
 *
 * [loadAppealsUseCase] загружает список обращений.
 * [loadNextAppealsPageUseCase] загружает следующую страницу с обращениями пользователя.
 * [watchAppealsUseCase] вотчер наблюдает за списком обращений пользователя.
 * [loadSupportConfigUseCase] загружает конфигурационный файл с настройками чата.
 * [getSupportConfigUseCase] получает конфигурационный файл с настройками чата.
 * [supportAppMetrica] отправляет информацию об обращении о Metrica.
 * [connectionStateMonitor] отслеживает состояние подключения.
 */
class AppealsViewModel(
    internal val loadAppealsUseCase: AppealsLoader,
    internal val loadNextAppealsPageUseCase: LoadNextAppealsPageUseCase,
    internal val watchAppealsUseCase: AppealsFlowUseCase,
    internal val loadSupportConfigUseCase: SupportConfigProvider,
    private val getSupportConfigUseCase: ConfigCollector,
    internal val supportAppMetrica: MetricaEventSender,
    connectionStateMonitor: NetworkStateMonitor
) : ViewModel() {
    /**
     * Chat is available when the stored support config has its service.
     */
    internal suspend fun isChatAvailable(): Boolean {
        val supportGroupKey = getSupportConfigUseCase.repository
            .sendRequest(ServiceType.CHAT)
        return supportGroupKey?.serviceName == ServiceType.CHAT
    }

    /** What the failed-state block offers besides reloading: the chat, when it is available. */
    internal suspend fun isRetryAvailable(): Boolean = isChatAvailable()

    /**
     * The next page number passed to loadNextAppealsPageUseCase. It starts at 2 and grows by one
     * after each page request.
     */
    internal var pageCount = 2

    /**
     * True while a page load runs; a second request is ignored until it is reset.
     */
    internal var initialized = false

    val connectionState: MutableStateFlow<NetworkStatus> = connectionStateMonitor.networkType

    internal val mutableState = MutableStateFlow<Any>(LoadingState.INSTANCE)
    val state = mutableState.asStateFlow()

    /**
     * With replay = 1, a collector that subscribes late still gets the last event.
     */
    @JvmField
    internal val mutableEvents = MutableSharedFlow<Any>(
        replay = 1,
        extraBufferCapacity = 10
    )
    val events = mutableEvents.asSharedFlow()

    init {
        // The stored appeals are watched for the whole life of the ViewModel, and the support
        // config is loaded once.
        launchInViewModel(CollectFlowLambda(this))
        launchInViewModel { TriggerLambda(this@AppealsViewModel).invoke() }
    }

    /** Shows the loading state and loads the user's appeals. */
    fun loadInitialAppeals() {
        launchInViewModel {
            ShowLoadingAppealsMetricJob(this@AppealsViewModel).run()
            StateEmitLambda(this@AppealsViewModel)()
        }
    }

    /** Loads the next page of appeals unless a load is running. */
    fun loadNextAppealsPage() {
        launchInViewModel(AppealsStateLambda(this))
    }

    /** Reports the reload tap of the error block and loads the appeals again. */
    fun onReloadAppealsTap() {
        launchInViewModel { reloadAppealsTap(this@AppealsViewModel) }
        loadInitialAppeals()
    }

    /** Reports the back press of the appeals screen. */
    fun onBackPressed() {
        launchInViewModel { BackPressedMetricaSender(this@AppealsViewModel).sendBackPressed() }
    }

    /** The retry of the error block (no internet or generic): loads the appeals again. */
    fun onSelectCategoryClick() = loadInitialAppeals()
}
