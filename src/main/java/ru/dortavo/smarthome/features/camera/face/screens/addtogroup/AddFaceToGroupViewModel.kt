/*
 * Drives a screen where an unknown face seen by a camera is either matched to a face already in a
 * group or moved into that group. Arguments from a Bundle fill in the camera id, the group and the
 * unknown face id, and they must be read before any other member is used. Face taps feed a
 * single-selection holder, and its selection is combined with two in-progress flags into the
 * button state. Each action calls the repository in a coroutine, then returns the outcome as an OK
 * result or reports the error.
 */
package ru.dortavo.smarthome.features.camera.face.screens.addtogroup

import android.os.Build
import android.os.Bundle
import android.os.Parcelable

import androidx.core.os.bundleOf

import java.util.concurrent.CancellationException

import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.parcelize.Parcelize

import ru.dortavo.smarthome.core.ui.base.BaseViewModel
import ru.dortavo.smarthome.core.ui.image.ImageLoader
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.core.ui.selection.SingleSelectionHolder
import ru.dortavo.smarthome.core.ui.selection.SingleSelectionHolderImpl
import ru.dortavo.smarthome.features.camera.face.domain.Face
import ru.dortavo.smarthome.features.camera.face.domain.FacesRepository
import ru.dortavo.smarthome.features.camera.face.domain.GroupWithFaces
import ru.dortavo.smarthome.features.camera.face.screens.group.FaceUi
import ru.dortavo.smarthome.features.camera.face.ui.dto.toDto
import ru.dortavo.smarthome.features.camera.face.ui.dto.GroupWithFacesDto

class AddFaceToGroupViewModel @Inject constructor(
    private val facesRepository: FacesRepository,
    private val selector: SingleSelectionHolderImpl<Face>,
    private val resources: ResourcesProvider,
    private val imageLoader: ImageLoader,
) : BaseViewModel(), SingleSelectionHolder<Face> by selector {

    /**
     * Set only in obtainArguments, so reading any of these three before it runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var cameraPublicId: String
    private lateinit var group: GroupWithFaces
    private lateinit var unknownFaceId: String

    /**
     * Each flag is true while its request runs; the association flag is also read by
     * getSelectState.
     */
    private val isAssociateInProgress = MutableStateFlow(false)
    private val isAddToGroupInProgress = MutableStateFlow(false)

    /**
     * The map and distinctUntilChanged only emit when the selection changes between none and some
     * face, so switching from one face to another does not re-emit. For example, with a face
     * selected and an association running, Continue stays enabled and shows progress, while
     * Not-in-list is disabled.
     */
    val buttonState: Flow<ButtonsState> = combine(
        selector.trackSelected().map<Face?, Boolean> { it != null }.distinctUntilChanged(),
        isAssociateInProgress,
        isAddToGroupInProgress,
    ) { hasSelected, associating, addingToGroup ->
        val isContinueEnabled = hasSelected && !addingToGroup
        ButtonsState(
            isContinueEnabled = isContinueEnabled,
            isNotInListEnabled = !associating,
            isContinueInProgress = associating,
            isNotInListInProgress = addingToGroup
        )
    }
        .distinctUntilChanged()

    val title: String
        get() = group.name

    /**
     * Builds a new list on every access, passing references to this ViewModel's selection
     * callbacks.
     */
    val faces: List<FaceUi>
        get() = group.faces.map { FaceUi(it, ::getSelectState, ::onFaceClick, imageLoader) }

    override fun obtainArguments(arguments: Bundle?) {
        // A null bundle throws IllegalArgumentException, and a missing "data" entry fails at the
        // !! below.
        val bundle = requireNotNull(arguments)
        // API 33 and later use the type-safe overload; older versions need the deprecated one.
        val args = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelable("data", Args::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable<Args>("data")
        }!!
        group = args.group as GroupWithFaces
        cameraPublicId = args.cameraPublicId
        unknownFaceId = args.unknownFaceId
    }

    fun onContinueClick() {
        // Does nothing when no face is selected.
        val selected = selector.selected ?: return
        launch {
            isAssociateInProgress.value = true

            // Cancellation is rethrown so the coroutine stops instead of showing an error. On
            // success or an ordinary failure, the flag is reset afterwards.
            val error = runCatching {
                facesRepository.associate(
                    cameraPublicId,
                    unknownFaceId,
                    selected.id
                )
            }.onFailure { if (it is CancellationException) throw it }
                .onSuccess { setResult(selected, null) }
                .exceptionOrNull()
            if (error != null) showError(error)

            isAssociateInProgress.value = false
        }
    }

    fun onNotInListClick() {
        launch {
            isAddToGroupInProgress.value = true

            // Follows the same pattern as onContinueClick, but the result carries the group
            // instead of a face.
            val result = runCatching {
                facesRepository.moveToGroup(cameraPublicId, group.id, unknownFaceId)
            }.onFailure { if (it is CancellationException) throw it }
                .onSuccess { setResult(null, group) }
                .exceptionOrNull()
            if (result != null) showError(result)

            isAddToGroupInProgress.value = false
        }
    }

    private fun onFaceClick(face: Face, position: Int) {
        selector.changeSelection(face)
    }

    /**
     * The second value is false while an association runs.
     */
    private fun getSelectState(face: Face): FaceUi.SelectState {
        return FaceUi.SelectState(
            selector.isSelected(face),
            !isAssociateInProgress.value
        )
    }

    /**
     * Passes the error to onError, then calls the base showError overload with resources.
     */
    private fun showError(error: Throwable) {
        onError(error)
        showError(resources)
    }

    /**
     * Both callers pass exactly one non-null value: the face after an association, or the group
     * after a move.
     */
    private fun setResult(face: Face?, group: GroupWithFaces?) {
        setOkResult(
            bundleOf(
                "data" to AddFaceToGroupResult(
                    face?.toDto(),
                    group?.toDto(),
                )
            )
        )
    }

    /**
     * Stored under the "data" key that obtainArguments reads.
     */
    @Parcelize
    data class Args(
        val cameraPublicId: String,
        val unknownFaceId: String,
        val group: GroupWithFacesDto,
    ) : Parcelable

    data class ButtonsState(
        val isContinueEnabled: Boolean,
        val isNotInListEnabled: Boolean,
        val isContinueInProgress: Boolean,
        val isNotInListInProgress: Boolean,
    )
}
