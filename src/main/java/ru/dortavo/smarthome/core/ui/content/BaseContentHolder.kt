/*
 * Keeps a content state that merges the content stream a subclass supplies with the progress and
 * error of a background sync, and exposes it as state. Each subscription to state runs
 * onSubscription, starts the tracking job if it is not already running and, when auto sync is on,
 * may force a sync. When the last subscriber leaves, the tracking and sync jobs are cancelled.
 * sync either joins a running sync or replaces it, and returns a flow that ends once progress
 * stops.
 */
package ru.dortavo.smarthome.core.ui.content

import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.flow.transformWhile
import ru.dortavo.smarthome.core.infra.logger.core.LogsManager
import ru.dortavo.smarthome.core.infra.logger.model.LogEvent

abstract class BaseContentHolder<T>(
    private val isAutoSyncAvailable: Boolean = true,
    private val syncOnEachContentSubscription: Boolean = false,
) : ContentHolder<T>,
    Sync<Unit> {

    /**
     * SupervisorJob keeps one failed child from cancelling the scope, so later subscriptions can
     * still launch jobs in it.
     */
    open val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @Inject
    lateinit var logsManager: LogsManager

    val contentState: MutableStateFlow<ContentState<T>> = MutableStateFlow(ContentState())

    @OptIn(ExperimentalCoroutinesApi::class)
    override val state: Flow<ContentState<T>> = contentState
        .onSubscription {
            onSubscription()
            startTracking()
            // When syncOnEachContentSubscription is true the flag stays false, so every
            // subscription forces a sync. Otherwise only the first subscription does, until the
            // flag is reset on completion.
            if (isAutoSyncAvailable && !isPrimarySyncInvoked) {
                isPrimarySyncInvoked = !syncOnEachContentSubscription
                sync(force = true)
            }
        }
        .onCompletion {
            // Only the last subscriber leaving stops work. cancelChildren stops the tracking and
            // sync jobs but leaves the scope usable for later subscriptions. A sync cut off here leaves no
            // progress behind, and the next subscriber runs it again.
            if (contentState.subscriptionCount.value == 0) {
                trackJob?.cancel()
                if (syncJob?.isActive == true) isPrimarySyncInvoked = false
                cancelSync()
                scope.coroutineContext[Job]?.cancelChildren()
            }
        }

    private val syncState: MutableStateFlow<ContentState<Unit>> = MutableStateFlow(ContentState())

    private var isPrimarySyncInvoked = false

    private var syncJob: Job? = null

    private var trackJob: Job? = null

    /**
     * Invoke on each subscription to [state]
     */
    open suspend fun onSubscription() = Unit

    override val contentFlow: Flow<T> get() = super<ContentHolder>.contentFlow

    val contentCache: T?
        get() = contentState.value.content

    protected fun cancelSync() {
        syncJob?.cancel()
        syncState.value = ContentState()
        syncJob = null
    }

    override fun sync(force: Boolean): Flow<ContentState<Unit>> {
        // Emits the sync's progress and then its result, and ends there.
        val stateFlow = syncState.transformWhile { emit(it); it.isInProgress }
        // Without force, a running sync is joined instead of restarted. The returned flow starts
        // from syncState's current value.
        if (force.not() && syncJob?.isActive == true) {
            return stateFlow
        }
        emitSync(force)
        return stateFlow
    }

    private suspend fun startTracking() {
        if (trackJob?.isActive != true) {
            // Sets loading before the combined flow emits, so a new subscriber sees progress
            // rather than the previous value.
            contentState.value = ContentState(isInProgress = true)
            trackJob = scope.launch {
                // Progress is true while either source is busy, and a sync error wins over a
                // content error. Example: sync finished with error E, content loaded with no
                // error, so the state is not in progress, has error E and keeps the content.
                content.asContentState()
                    .combine(syncState) { contentState, syncState ->
                        ContentState(
                            isInProgress =
                                syncState.isInProgress || contentState.isInProgress,
                            error = syncState.error ?: contentState.error,
                            content = contentState.content,
                        )
                    }
                    .collect(contentState)
            }
        }
    }

    abstract val content: Flow<T?>

    abstract suspend fun syncContent(force: Boolean = true)

    private fun emitSync(force: Boolean) {
        // A new sync replaces any running one, and syncState shows progress before the job starts.
        syncJob?.cancel()
        syncState.value = ContentState(isInProgress = true)
        syncJob = scope.launch {
            // runCatching also catches cancellation. Without the rethrow below, a cancelled sync
            // would be stored as an error.
            val syncResult = runCatching {
                syncContent(force)
            }

            // Если произошла отмена, сразу же пробрасываем ее дальше
            if (syncResult.isFailure && syncResult.exceptionOrNull() is CancellationException) {
                throw syncResult.exceptionOrNull()!!
            }

            val errorState = syncResult.asState()
            errorState.error?.let { error ->
                if (::logsManager.isInitialized) {
                    logsManager.sendEvent(
                        LogEvent(
                            e = error,
                            lvl = LogEvent.Level.ERROR,
                            tag = this@BaseContentHolder::class.simpleName,
                        ),
                    )
                }
            }
            syncState.value = errorState
        }
    }
}
