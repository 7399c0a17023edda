package ru.telvolin.support_chat

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class AnalyticsOwnerTwo(
    private val appealDetailUseCase: AppealFetcher,
    private val getSupportConfigUseCase: ConfigCollector,
    private val closeAppealUseCase: AppealsSyncer,
    private val updateAppealUseCase: SaveAppealUseCase,
    internal val supportAppMetrica: MetricaEventSender
) : ViewModel() {

    /**
     * Null until an appeal is set; only this class writes it, and others read appeal.
     */
    private val mutableAppeal: MutableStateFlow<AppealItem?> = MutableStateFlow(null)
    val appeal = mutableAppeal.asStateFlow()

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
}
