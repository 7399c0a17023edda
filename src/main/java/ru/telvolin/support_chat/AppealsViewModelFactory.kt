/*
 * Lets ViewModelProvider build AppealsViewModel by passing it the seven use cases and services
 * that were given to this factory's constructor. The view model therefore gets its dependencies
 * even though it has no no-argument constructor.
 */
package ru.telvolin.support_chat

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class AppealsViewModelFactory(
    private val loadAppealsUseCase: AppealsLoader,
    private val loadNextAppealsPageUseCase: LoadNextAppealsPageUseCase,
    private val watchAppealsUseCase: AppealsFlowUseCase,
    private val loadSupportConfigUseCase: SupportConfigProvider,
    private val getSupportConfigUseCase: ConfigCollector,
    private val supportAppMetrica: MetricaEventSender,
    private val connectionStateMonitor: NetworkStateMonitor
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom is also true when the requested class is ViewModel itself or any
        // supertype of AppealsViewModel, and the appeals view model is returned in those cases
        // too.
        if (modelClass.isAssignableFrom(AppealsViewModel::class.java)) {
            return AppealsViewModel(
                loadAppealsUseCase = loadAppealsUseCase,
                loadNextAppealsPageUseCase = loadNextAppealsPageUseCase,
                watchAppealsUseCase = watchAppealsUseCase,
                loadSupportConfigUseCase = loadSupportConfigUseCase,
                getSupportConfigUseCase = getSupportConfigUseCase,
                supportAppMetrica = supportAppMetrica,
                connectionStateMonitor = connectionStateMonitor
            ) as T
        }
        // Any unrelated class, such as a request for a different view model, fails here instead of
        // receiving a wrongly cast instance.
        throw IllegalStateException("Wrong view model class: $modelClass")
    }
}
