package ru.telvolin.analytics.sdk

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class ActiveVariantsTracker(
    dispatcherProvider: DispatcherProvider,
    private val configProvider: ConfigProvider,
    private val remoteConfigDao: AnalyticsDao,
) : StateHolder<ActiveVariants?> {

    /**
     * Every loader and the config observer run in this one scope.
     */
    private val scope = CoroutineScopeFactory.create(dispatcherProvider.getDispatcher())

    /**
     * Null until the first active-variants read for a config finishes.
     */
    private val mutableState = MutableStateFlow<ActiveVariants?>(null)

    override val state = mutableState

    private val jobs: JobRegistry = JobRegistry.instance

    init {
        // Starts observing on construction; another call to observeConfig adds a second observer.
        observeConfig()
    }

    fun observeConfig() {
        configProvider.state.onEach { config ->
            val configKey = config.configKey
            // Only one active-variants loader runs at a time: drop the previous one first
            jobs.findJob(activeVariantsJobId)?.cancel()
            // Each config emission starts a fresh read for its key; a cancelled older read never
            // writes state.
            val job = flow { emit(remoteConfigDao.getActiveVariants(configKey)) }
                .onEach { mutableState.value = it }
                .launchIn(scope)
            jobs.registerJob(activeVariantsJobId, job)
        }.launchIn(scope)
    }

    companion object {
        const val activeVariantsJobId = "coroutineIdForActiveVariants"
    }
}
