/*
 * Shows one camera's group of recognized faces and lets the user select faces and move them out of
 * the group; it also toggles the group's notification switch. The group arrives as a parcel in the
 * arguments, is stored in groupState and is then reloaded from the repository. The content, action
 * bar, nav bar and switch flows are all built from groupState, the selector's selection flows and
 * local progress flags. obtainArguments must run first, since requireGroup and group!! fail while
 * the group is null. If faces were removed, onCleared returns the edited group as the OK result.
 */
package ru.dortavo.smarthome.features.camera.face.screens.group

import android.os.Build
import android.os.Bundle
import androidx.core.os.bundleOf
import com.xwray.groupie.Group
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.base.BaseViewModel
import ru.dortavo.smarthome.core.ui.content.ContentHolder
import ru.dortavo.smarthome.core.ui.content.ContentState
import ru.dortavo.smarthome.core.ui.image.ImageLoader
import ru.dortavo.smarthome.core.ui.kit.mtscellswitchprogress.SwitchState
import ru.dortavo.smarthome.core.ui.models.ActionUi
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.core.ui.screens.SimpleModalScreen
import ru.dortavo.smarthome.core.ui.selection.ChangesInfo
import ru.dortavo.smarthome.core.ui.selection.SelectionHolderWithModeImpl
import ru.dortavo.smarthome.core.ui.snackbar.SnackbarEventsEmitter
import ru.dortavo.smarthome.core.ui.snackbar.SnackbarUi
import ru.dortavo.smarthome.core.ui.view.toolbar.NavBarUi
import ru.dortavo.smarthome.core.utils.lang.launchSuspendCatching
import ru.dortavo.smarthome.core.utils.lang.onMain
import ru.dortavo.smarthome.core.utils.lang.stateDelegate
import ru.dortavo.smarthome.features.camera.face.domain.Face
import ru.dortavo.smarthome.features.camera.face.domain.FacesRepository
import ru.dortavo.smarthome.features.camera.face.domain.GroupWithFaces
import ru.dortavo.smarthome.features.camera.face.ui.dto.GroupWithFacesDto
import ru.dortavo.smarthome.features.camera.face.ui.dto.toDto

class FacesGroupViewModel @Inject constructor(
    private val facesRepository: FacesRepository,
    private val selector: SelectionHolderWithModeImpl<String>,
    private val resources: ResourcesProvider,
    private val snackbarEmitter: SnackbarEventsEmitter,
    private val imageLoader: ImageLoader,
) : BaseViewModel(), ContentHolder<List<Group>>, ResourcesProvider by resources {
    
    /**
     * Set only after a successful move to unidentified; onCleared reads it to decide whether to
     * return a result.
     */
    private var isGroupChanged = false
    val changesInFaces: Flow<ChangesInfo> get() = selector.changes
    private val isInProgressState = MutableStateFlow(false)
    private val groupState = MutableStateFlow<GroupWithFaces?>(null)
    /**
     * A null group maps to null content, and the progress flag here is driven by sync.
     */
    override val state: Flow<ContentState<List<Group>>> =
        combine(groupState.map { group -> toFacesUi(group) }, isInProgressState) { items, isInProgress ->
            ContentState(isInProgress, content = items)
        }
    
    private val isRemoveInProgressState = MutableStateFlow(false)
    val actionsState = combine(
        selector.trackIsInSelection(),
        selector.trackSelectedCount(),
        groupState.filterNotNull().map { it.faces },
        isRemoveInProgressState
    ) { isInSelection, count, faces, isRemoveInProgress ->
        val isAllSelected = count == faces.size
        // Delete is enabled only while at least one face is selected.
        val isActionAvailable = count > 0
        ActionsState(
            isInSelection,
            leftAction = ActionUi(
                getString(if (isAllSelected) R.string.camera_archive_deselect_all else R.string.camera_archive_select_all)
            ) {
                if (isAllSelected) selector.unselectAll() else selector.selectAll(faces.map { it.id })
            },
            rightAction = ActionUi(
                getString(R.string.delete),
                isEnabled = isActionAvailable,
                onClick = ::removeSelected
            ),
            isRemoveInProgress,
        )
    }
    /**
     * Holds the notification switch's checked, enabled and in-progress flags, all false until
     * syncNotificationState loads them.
     */
    private val _switchState = MutableStateFlow(SwitchState(false, false, false))
    /**
     * Emits null, hiding the switch, while in select mode or when the group has no faces;
     * distinctUntilChanged drops repeated equal values.
     */
    val switchState = combine(
        selector.trackIsInSelection(),
        groupState.filterNotNull().map { group -> group.faces.isNotEmpty() },
        _switchState
    ) { isInSelection, isEnabled, switchState ->
        switchState.takeIf { !isInSelection && isEnabled }
    }.distinctUntilChanged()
    
    val navBarState = combine(
        selector.trackSelectedCount(), selector.trackIsInSelection(), groupState.filterNotNull()
    ) { selected, selectMode, group ->
        NavBarUi(
            if (selectMode) getString(R.string.common_selected_count, selected) else group.name,
            rightActions = NavBarUi.RightActions.Label(
                label = getString(
                    when {
                        // The label cycles by mode: "change" outside select mode, then "cancel"
                        // when something is selected or "ready" when nothing is; a tap toggles the
                        // mode.
                        !selectMode -> R.string.change_short
                        selected > 0 -> R.string.cancel
                        else -> R.string.ready
                    }
                ), onClick = selector::toggleMode
            ).takeIf {
                // An empty group gets no right action, so select mode cannot be entered.
                group.faces.isNotEmpty()
            },
            isBackButtonEnabled = !selectMode
        )
    }
    
    /**
     * Reads and writes go through groupState, so each assignment re-emits every flow built from
     * it.
     */
    private var group: GroupWithFaces? by stateDelegate(groupState)
    private var cameraPublicId = ""
    private var isInSelectMode by selector::isInSelectMode
    
    override fun obtainArguments(arguments: Bundle?) {
        super.obtainArguments(arguments)
        // Missing arguments or a missing "id" string throw IllegalArgumentException.
        cameraPublicId = requireNotNull(arguments?.getString("id"))
        val bundle = requireNotNull(arguments)
        // From API 33, the typed getParcelable overload is used; older versions fall back to the
        // deprecated one.
        val data = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelable("data", GroupWithFacesDto::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable<GroupWithFacesDto>("data")
        }
        // Throws if the bundle holds no "data" parcel, and both syncs below need the group id set
        // here.
        group = data!!
        syncNotificationState()
        sync()
    }
    
    override fun onCleared() {
        if (isGroupChanged) {
            setOkResult(data = bundleOf("data" to requireGroup().toDto()))
        }
        super.onCleared()
    }
    
    /**
     * Reloads the group by camera id and current group id, keeping the old group on failure.
     */
    fun sync() {
        isInProgressState.value = true
        launch {
            runCatching { group = facesRepository.getGroup(cameraPublicId, group?.id.orEmpty()) }
                .onFailure { if (it is CancellationException) throw it }
                .onFailure { showError(resources) }
            // A reload that returns no faces forces select mode off.
            if (group?.faces.isNullOrEmpty()) selector.isInSelectMode = false
            isInProgressState.value = false
        }
    }
    
    /**
     * Returns true when the back press was consumed by leaving select mode.
     */
    fun onBackPressed(): Boolean {
        val isHandle = isInSelectMode
        selector.isInSelectMode = false
        return isHandle
    }
    
    fun onNotificationClick() {
        val s = _switchState.value
        // Ignores taps while a load or update is in flight.
        if (s.isInProgress) return
        // When notifications are available, the checked flag is flipped on the server; otherwise
        // an info snackbar explains how to enable them.
        if (s.isEnabled) launchSuspendCatching {
            _switchState.value = s.copy(isInProgress = true)
            try {
                facesRepository.updateGroupNotificationEnabled(cameraPublicId, group!!.id, !s.isChecked)
                // Example: with isChecked true, false is sent and then stored. If the call throws,
                // isChecked stays as it was and the finally block still clears progress.
                _switchState.value = s.copy(isChecked = !s.isChecked, isInProgress = false)
            } finally {
                _switchState.update { it.copy(isInProgress = false) }
            }
        } else launchSuspendCatching {
            snackbarEmitter.emitSnackbar(
                resources.getString(R.string.faces_group_enable_faces_in_settings), type = SnackbarUi.Type.INFO
            )
        }
    }
    
    private fun syncNotificationState() {
        _switchState.update { it.copy(isInProgress = true) }
        launch {
            // The nullable result maps as follows: null (faces disabled in the camera) gives a
            // disabled, unchecked switch; true gives enabled and checked; false gives enabled and
            // unchecked. CancellationException is rethrown so cancellation is not shown as an
            // error.
            runCatching { getIsGroupNotificationEnabled() }
                .onFailure { if (it is CancellationException) throw it }
                .onSuccess { isEnabled ->
                    _switchState.update { it.copy(isInProgress = false, isEnabled = isEnabled != null, isChecked = isEnabled == true) }
                }.onFailure {
                    _switchState.update { it.copy(isInProgress = false) }
                    // showError is dispatched via onMain.
                    onMain { showError(resources) }
                }
        }
    }
    
    /**
     * Asks for the group's setting only when the face feature is on in the camera.
     */
    private suspend fun getIsGroupNotificationEnabled(): Boolean? {
        return if (facesRepository.isEnabledInCamera(cameraPublicId)) {
            facesRepository.isGroupNotificationEnabled(cameraPublicId, group!!.id)
        } else {
            return null
        }
    }
    
    private fun removeSelected() {
        val selected = selector.selected
        // A single selected face is removed without confirmation; several faces need confirming in
        // a modal. The set is captured now, not when the modal is confirmed.
        if (selected.size == 1) {
            remove(selected)
            return
        }
        showModal(
            SimpleModalScreen(
                title = getString(R.string.delete),
                message = getString(R.string.faces_group_remove_faces_from_group_message, requireGroup().name),
                primaryAction = ActionUi(getString(R.string.cancel)),
                secondaryAction = ActionUi(getString(R.string.delete), onClick = { remove(selected) })
            )
        )
    }
    
    /**
     * After the server move succeeds, the removed faces are dropped from the local group, the
     * selection is cleared and select mode ends if nothing is left. sync then runs on success and
     * failure alike to match the server.
     */
    private fun remove(faceIds: Set<String>) {
        launch {
            isRemoveInProgressState.value = true
            runCatching {
                val group = requireGroup()
                facesRepository.moveToUnidentified(cameraPublicId, faceIds)
                isGroupChanged = true
                selector.unselectAll()
                val faces = group.faces.filter { !faceIds.contains(it.id) }
                // The qualified name is needed because the local val group shadows the property.
                this@FacesGroupViewModel.group = group.toDto().copy(faces = faces.map { it.toDto() })
                if (faces.isEmpty()) isInSelectMode = false
            }
                .onFailure { if (it is CancellationException) throw it }
                .onFailure { showError(resources) }
            isRemoveInProgressState.value = false
            sync()
        }
    }
    
    /**
     * Each face item gets callbacks rather than a fixed state, so selection is read from the
     * selector whenever the item asks.
     */
    private fun toFacesUi(group: GroupWithFaces?) = group?.faces?.map {
        FaceUi(it, ::getSelectState, ::onFaceClick, imageLoader)
    }
    
    /**
     * Clicks outside select mode do nothing.
     */
    private fun onFaceClick(face: Face, position: Int) {
        if (isInSelectMode) selector.toggleSelection(face.id, position)
    }
    
    private fun getSelectState(face: Face): FaceUi.SelectState {
        return FaceUi.SelectState(selector.isSelected(face.id), selector.isInSelectMode)
    }
    
    private fun requireGroup() = requireNotNull(group)
    
    /**
     * The bottom action bar: visibility follows select mode, left is select or deselect all, right
     * is delete with its progress flag.
     */
    data class ActionsState(
        val isVisible: Boolean,
        val leftAction: ActionUi,
        val rightAction: ActionUi,
        val isRightActionInProgress: Boolean
    )
}
