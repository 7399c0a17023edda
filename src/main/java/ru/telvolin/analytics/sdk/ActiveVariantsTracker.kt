/*
 * Publishes, as a state flow, the first active variant for the latest remote config. Each config
 * from configProvider cancels the loader registered under a fixed id, launches a new loader for
 * that config's flowId, and registers it.
 */
package ru.telvolin.analytics.sdk

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class ActiveVariantsTracker(
    dispatcherProvider: DispatcherProvider,
    private val configProvider: StateHolder,
    private val remoteConfigDao: RemoteConfigDao,
) : MutableStateHolder {

    private val scope = CoroutineScopeFactory.create(dispatcherProvider.getDispatcher())

    /**
     * Null before the first load, and whenever the loaded variant list is empty.
     */
    private val mutableState = MutableStateFlow<ActiveVariantEntity?>(null)

    override fun getState(): MutableStateFlow<ActiveVariantEntity?> = mutableState

    private val jobs: JobRegistry = JobRegistry

    init {
        observeConfig()
    }

    fun observeConfig() {
        configProvider.stateFlow.onEach { config ->
            val configKey = config.flowId
            // Only one active-variants loader runs at a time: drop the previous one first
            jobs.findJob(activeVariantsJobId)?.cancel()
            // Reads only the DAO flow's first list, so later variant changes for the same flowId
            // arrive only with the next config emission.
            val job = flow { emit(remoteConfigDao.flowActiveVariants(configKey).first().firstOrNull()) }
                .onEach { mutableState.value = it }
                .launchIn(scope)
            jobs.registerJob(activeVariantsJobId, job)
        }.launchIn(scope)
    }

    companion object {
        const val activeVariantsJobId = "coroutineIdForActiveVariants"
    }
}
