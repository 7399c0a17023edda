package ru.telvolin.support_chat

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.delay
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
    internal val loadNextAppealsPageUseCase: AppealsLoader2,
    internal val watchAppealsUseCase: AppealsFlowUseCase,
    internal val loadSupportConfigUseCase: SupportConfigProvider,
    private val getSupportConfigUseCase: ConfigCollector,
    internal val supportAppMetrica: MetricaEventSender,
    connectionStateMonitor: NetworkStateMonitor
) : ViewModel() {
    companion object {
        private const val INITIAL_COUNT = 0

        /**
         * True only when the support group key for CHAT reports CHAT as its service name. A
         * missing key gives false.
         */
        private suspend fun AppealsViewModel.isChatAvailable(): Boolean {
            val supportGroupKey = getSupportConfigUseCase.repository
                .sendRequest(ServiceType.CHAT)
            return supportGroupKey?.serviceName == ServiceType.CHAT
        }
    }

    /**
     * The next page number passed to loadNextAppealsPageUseCase. It starts at 2 and grows by one
     * after each request.
     */
    internal var pageCount = 2

    /**
     * Set once the first load ends in an error, empty or cells state. Until then the watcher drops
     * every update.
     */
    internal var initialized = false

    val connectionState: MutableStateFlow<NetworkStatus> = connectionStateMonitor.networkType

    internal val mutableState = MutableStateFlow<ChatState>(LoadingState.INSTANCE)
    val state = mutableState.asStateFlow()

    /**
     * With replay = 1, a collector that subscribes late still gets the last ScrollEvent. The extra
     * buffer of 10 lets emit go on without waiting for slow collectors.
     */
    private val mutableEvents = MutableSharedFlow<ChatEvent>(
        replay = 1,
        extraBufferCapacity = 10
    )
    val events = mutableEvents.asSharedFlow()

    init {
        loadFirstPage()
        observeAppeals()

        launchInViewModel {
            if (isChatAvailable()) {
                loadSupportConfigUseCase()
            }
        }
    }

    private fun loadFirstPage() {
        launchInViewModel {
            // Any other result falls to the empty else branch. That keeps LoadingState and leaves
            // initialized false, so watcher updates stay ignored.
            when (val newState = loadAppealsUseCase(INITIAL_COUNT)) {
                LoadingError -> {
                    // Waits 1000 ms before reporting the error to metrics and showing it.
                    delay(1000)
                    supportAppMetrica.showAppealsLoadingError()
                    initialized = true
                    mutableState.value = AppealsLoadingErrorState
                }
                EmptyState.INSTANCE -> {
                    initialized = true
                    mutableState.value = EmptyState.INSTANCE
                }
                is CellsResult -> {
                    delay(1000)
                    // ScrollEvent is emitted before the new cells are published in state.
                    mutableEvents.emit(ScrollEvent)
                    supportAppMetrica.showAppealsSuccessLoading()
                    initialized = true
                    mutableState.value = newState
                }
                else -> {}
            }
        }
    }

    private fun observeAppeals() {
        launchInViewModel {
            watchAppealsUseCase.appealListWatcher
                .collect { (newState, isPageChanged) ->
                    if (newState is CellsResult && initialized) {
                        // A page change requests the next page instead of publishing the state.
                        // Other updates replace the current state.
                        if (isPageChanged) {
                            val supportGroupKey = if (isChatAvailable()) {
                                // Config is reloaded only when chat is available. Otherwise the
                                // next page is requested with a null group key.
                                loadSupportConfigUseCase(loadAppealsScope = this)
                            } else {
                                null
                            }

                            loadNextAppealsPageUseCase(
                                pageNumber = pageCount,
                                supportGroupKey = supportGroupKey
                            )
                            // Incremented after the request, so the first page change asks for
                            // page 2 and the next asks for page 3.
                            pageCount++
                        } else {
                            mutableState.emit(newState)
                        }
                    }
                }
        }
    }
}
