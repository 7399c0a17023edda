/*
 * Holds the single archive event chosen on a camera screen as a ContentState in one state flow,
 * which both direct selection and loading by public clip id write to. select(id) marks progress,
 * waits for or cancels any earlier load, then runs selectInternal in a child coroutine and
 * suspends until it finishes. selectInternal records the pending id, asks the archive repository
 * for clip info and stores either the converted event or an error.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.selected

import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import ru.dortavo.smarthome.core.ui.content.ContentHolder
import ru.dortavo.smarthome.core.ui.content.ContentState
import ru.dortavo.smarthome.core.ui.selection.SingleSelectionHolder
import ru.dortavo.smarthome.core.utils.android.atMoscowZone
import ru.dortavo.smarthome.core.utils.lang.stateDelegate
import ru.dortavo.smarthome.features.camera.domain.ArchiveEvent
import ru.dortavo.smarthome.features.camera.domain.ArchiveRepository
import ru.dortavo.smarthome.features.camera.domain.ClipInfo
import ru.dortavo.smarthome.features.contract.inject.PerScreen

@PerScreen
class SelectedEventHolder @Inject constructor(
    private val archiveRepository: ArchiveRepository,
) : ContentHolder<ArchiveEvent>,
    SingleSelectionHolder<ArchiveEvent> {

    private val stateFlow = MutableStateFlow(ContentState<ArchiveEvent>())
    private var contentState by stateDelegate(stateFlow)

    // Evaluated on each access, from the current state
    val hasSelected: Boolean
        get() = stateFlow.value.run { isInProgress || error != null || content != null }

    /**
     * Public id of the load in progress; set when selectInternal starts, cleared on success or by
     * unselect.
     */
    var clipPublicId: String? = null
        private set

    var isNotFoundError: Boolean = false

    override val state: Flow<ContentState<ArchiveEvent>>
        get() = stateFlow

    override val selected: ArchiveEvent?
        get() = contentState.content

    /**
     * Emits only when the selected clip id changes, so progress or error updates that keep the
     * same content do not trigger it.
     */
    override val changes: Flow<Any>
        get() = state.distinctUntilChangedBy { it.content?.clipId }.map { payload }

    private var selectByIdJob: Job? = null

    override fun select(item: ArchiveEvent) {
        contentState = ContentState(content = item)
    }

    override fun trackSelected(): Flow<ArchiveEvent?> = state.map { it.content }

    override fun unselect() {
        contentState = ContentState()
        // The pending load is cancelled so its result is not stored after unselect.
        selectByIdJob?.cancel()
        selectByIdJob = null
        clipPublicId = null
    }

    /**
     * Also matches an item whose public id equals a load still running, before its content
     * arrives.
     */
    override fun isSelected(item: ArchiveEvent): Boolean =
        (selected?.clipId == item.clipId) || (item.clipPublicId == clipPublicId)

    suspend fun select(id: String): ArchiveEvent? {
        // Keeps the shown event when reloading the same public id; otherwise content is replaced
        // by a progress state.
        if (!isWithSamePublicId(selected, id)) {
            contentState = ContentState(isInProgress = true)
        }

        // A load for this id is already running: wait for it and reuse its result instead of
        // starting another.
        if (id == clipPublicId) {
            selectByIdJob?.join()
            if (selected?.clipPublicId == id) return selected
        }

        selectByIdJob?.cancelAndJoin()

        // coroutineScope returns only after the launched load finishes, so selected below holds
        // its outcome, or null after a failure that dropped content.
        coroutineScope {
            selectByIdJob = launch {
                selectInternal(id)
            }
        }

        return selected
    }

    /**
     * Не вызывать руками
     */
    internal suspend fun selectInternal(id: String) {
        // Loads the clip by its public id; cancellation is rethrown, other errors go into the state
        clipPublicId = id
        var error: Throwable? = null
        runCatching { archiveRepository.getEventVideoClipInfo(id) }.onSuccess { clipInfo ->
            clipPublicId = null
            // The finished job clears its own handle so later calls do not join or cancel it.
            selectByIdJob = null

            contentState = ContentState(content = clipInfo.toArchiveEvent())
        }.onFailure { error = it }.exceptionOrNull()?.let { if (it is CancellationException) throw it }

        error?.let { exception ->
            while (true) {
                val value = stateFlow.value
                // Retries until the swap succeeds against the latest state. Example: the selected
                // event has public id "a" and loading "a" fails, so the state keeps that event
                // plus the error; for any other id, content becomes null.
                if (stateFlow.compareAndSet(value, ContentState(error = exception, content = value.content.takeIf { isWithSamePublicId(it, id) }))) break
            }
        }
    }

    private fun isWithSamePublicId(event: ArchiveEvent?, id: String) = event?.clipPublicId == id

    /**
     * Fields that ClipInfo lacks get fixed defaults; a null isExpired becomes false.
     */
    private fun ClipInfo.toArchiveEvent() = ArchiveEvent(
        clipId = id.toLong(),
        clipPublicId = clipPublicId,
        created = shotAtDate.atMoscowZone(),
        isExpired = isExpired == true,

        previewUrl = null,
        thumbnail = thumbnail,
        type = ArchiveEvent.Type.fromString(shootingReason),
        videoStart = null,
        videoEnd = null,
        duration = durationReadable,

        isWatched = false,
        faces = emptyList()
    )
}
