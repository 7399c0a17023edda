package ru.telvolin.support_chat

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class AppealViewModelFactory(
    private val appealDetailUseCase: AppealFetcher,
    private val getSupportConfigUseCase: ConfigCollector,
    private val closeAppealUseCase: AppealsSyncer,
    private val updateAppealUseCase: SaveAppealUseCase,
    private val supportAppMetrica: MetricaEventSender,
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts supertypes such as ViewModel itself; the cast still holds
        // because AnalyticsOwnerTwo is one.
        return if (modelClass.isAssignableFrom(AnalyticsOwnerTwo::class.java)) {
            AnalyticsOwnerTwo(
                appealDetailUseCase = appealDetailUseCase,
                getSupportConfigUseCase = getSupportConfigUseCase,
                closeAppealUseCase = closeAppealUseCase,
                updateAppealUseCase = updateAppealUseCase,
                supportAppMetrica = supportAppMetrica
            ) as T
        } else {
            // Any other requested class throws IllegalStateException instead of returning an
            // unsuitable model.
            error("Wrong view model class: $modelClass")
        }
    }
}
