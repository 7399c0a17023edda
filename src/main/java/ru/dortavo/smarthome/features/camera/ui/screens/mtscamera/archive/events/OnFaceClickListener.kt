/*
 * Handles taps on a detected face in the camera archive: it opens a menu whose actions depend on
 * whether the face is unknown, then calls the faces repository and moves between screens through
 * the router. Each action wraps repository calls in runCatching and rethrows
 * CancellationException. On success it emits a FaceUpdateEvent to faceUpdatedFlow and navigates;
 * other failures are logged and shown as an error modal. Adding an unknown face to a group goes
 * through a second menu of named groups, then either a confirmation modal or a screen that returns
 * a result. Collectors of faceUpdatedFlow must already be subscribed when an event is emitted,
 * since nothing is replayed.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.events

import android.graphics.drawable.Drawable
import android.os.Build
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.menu.MenuItem
import ru.dortavo.smarthome.core.ui.menu.MenuScreen
import ru.dortavo.smarthome.core.ui.navigation.route.Router
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.core.ui.screens.SimpleModalScreen
import ru.dortavo.smarthome.features.camera.domain.image.LandedexImage
import ru.dortavo.smarthome.features.camera.face.domain.FaceGroup
import ru.dortavo.smarthome.features.camera.face.domain.FaceWithGroup
import ru.dortavo.smarthome.features.camera.face.domain.FacesRepository
import ru.dortavo.smarthome.features.camera.face.domain.GroupWithFaces
import ru.dortavo.smarthome.features.camera.face.screens.FacesScreens
import ru.dortavo.smarthome.features.camera.face.screens.addtogroup.AddFaceToGroupResult
import ru.dortavo.smarthome.features.camera.face.screens.modals.FacesModalCardCreator
import ru.dortavo.smarthome.features.camera.face.ui.dto.FaceGroupDto
import ru.dortavo.smarthome.features.camera.face.ui.dto.withGroup
import ru.dortavo.smarthome.features.camera.ui.screens.CameraScreens
import ru.dortavo.smarthome.features.contract.inject.PerScreen
import timber.log.Timber

/**
 * ResourcesProvider is delegated to the injected resources, so the unqualified getString calls
 * below resolve through it.
 */
@PerScreen
class OnFaceClickListener @Inject constructor(
    private val router: Router,
    private val resources: ResourcesProvider,
    private val facesRepository: FacesRepository,
    private val facesModalCardCreator: FacesModalCardCreator,
) : ResourcesProvider by resources {

    /**
     * No replay, so a collector that subscribes late never sees earlier events. Events are
     * buffered for current subscribers, so tryEmit() does not drop them while a collector is busy.
     */
    private val _faceUpdatedFlow = MutableSharedFlow<FaceUpdateEvent>(
        extraBufferCapacity = Channel.UNLIMITED
    )
    /**
     * Read-only view of the events, so only this class can emit them.
     */
    val faceUpdatedFlow: Flow<FaceUpdateEvent>
        get() = _faceUpdatedFlow

    /**
     * An unknown face has no usable group name, so the title falls back to a localized
     * unknown-face string; otherwise the face's group name is the title.
     */
    fun onFaceClick(cameraPublicId: String, face: FaceWithGroup) {
        router.navigateTo(
            MenuScreen(
                title = if (face.isUnknown) getString(R.string.faces_unknown_face) else face.memberOf.name,
                menu = faceMenu(cameraPublicId, face),
                isAutoClose = false
            )
        )
    }

    /**
     * Unknown faces get "add to group" and "not a face" (delete); known faces get "go to group"
     * and "not this face" (move back to unidentified). The second item is marked negative in both
     * cases.
     */
    internal fun faceMenu(cameraPublicId: String, face: FaceWithGroup): List<MenuItem> {
        return if (face.isUnknown) {
            listOf(
                MenuItem(
                    icon = R.drawable.ic_faces,
                    text = getString(R.string.faces_add_to_group),
                    suspendableAction = { onAddToGroupClicked(cameraPublicId, face) }
                ),
                MenuItem(
                    icon = R.drawable.ic_cancel_rounded,
                    text = getString(R.string.faces_not_a_face),
                    isNegative = true,
                    suspendableAction = { onDeleteClick(cameraPublicId, face) }
                )
            )
        } else {
            listOf(
                MenuItem(
                    icon = R.drawable.ic_faces,
                    text = getString(R.string.faces_go_to_group),
                    suspendableAction = { openGroup(cameraPublicId, face.memberOf) }
                ),
                MenuItem(
                    icon = R.drawable.ic_cancel_rounded,
                    text = getString(R.string.faces_not_this_face),
                    isNegative = true,
                    suspendableAction = { moveFaceToUnidentified(cameraPublicId, face) }
                )
            )
        }
    }

    /**
     * Each group becomes one menu item that hands that group to the callback; an empty group list
     * yields an empty menu.
     */
    private fun selectGroupMenu(
        groups: List<GroupWithFaces>,
        onGroupSelected: suspend (GroupWithFaces) -> Unit
    ): List<MenuItem> {
        return groups.map {
            MenuItem(
                icon = R.drawable.ic_faces,
                text = it.name,
                suspendableAction = { onGroupSelected(it) },
            )
        }
    }

    /**
     * The group is fetched again by id rather than reusing the FaceGroup held by the face. The
     * first onFailure only rethrows cancellation, so the later onSuccess and onFailure see every
     * other outcome.
     */
    private suspend fun openGroup(cameraPublicId: String, group: FaceGroup) {
        runCatching { facesRepository.getGroup(cameraPublicId, group.id) }
            // Cancellation must propagate instead of being shown as an error
            .onFailure { if (it is CancellationException) throw it }
            .onSuccess {
                router.navigateTo(FacesScreens.Group(it, cameraPublicId))
            }
            .onFailure { showError(it) }
    }

    private suspend fun moveFaceToUnidentified(
        cameraPublicId: String,
        face: FaceWithGroup,
    ) {
        // Both calls share one runCatching: if the move succeeds but fetching the unidentified
        // group id fails, the error modal is shown and no event is emitted even though the face
        // was moved.
        runCatching {
            facesRepository.moveFaceToUnidentified(cameraPublicId, face.id)
            facesRepository.getUnidentifiedGroupId(cameraPublicId)
        }.onFailure {
            if (it is CancellationException) throw it
        }.onSuccess { unidentifiedGroupId ->
            router.exit()
            // The emitted face carries a group built locally from the fetched id, the localized
            // unknown-face name and isUnknown set to true.
            _faceUpdatedFlow.emit(
                FaceUpdateEvent.GroupUpdated(
                    face.withGroup(
                        FaceGroupDto(
                            id = unidentifiedGroupId,
                            name = getString(R.string.faces_unknown_face),
                            isUnknown = true
                        )
                    )
                )
            )
        }.onFailure { showError(it) }

    }

    private suspend fun onAddToGroupClicked(cameraPublicId: String, face: FaceWithGroup) {
        // Groups flagged unknown are filtered out, so the face can only be added to a named group.
        runCatching { facesRepository.getGroups(cameraPublicId).filter { !it.isUnknown } }
            .onFailure { if (it is CancellationException) throw it }
            .onSuccess { groups ->
                router.navigateTo(
                    MenuScreen(getString(R.string.faces_add_to_group), selectGroupMenu(
                        groups
                    ) { group ->
                        onGroupToAddSelected(cameraPublicId, face, group)
                    }, false)
                )
            }.onFailure { showError(it) }
    }

    private suspend fun onGroupToAddSelected(
        cameraPublicId: String,
        face: FaceWithGroup,
        group: GroupWithFaces
    ) {
        // A group with no faces is confirmed through a modal instead of the comparison screen. The
        // avatar must be a LandedexImage here, or the cast throws.
        if (group.faces.isEmpty()) {
            // The modal's action runs only when the user confirms; until then nothing is moved.
            router.navigateTo(
                facesModalCardCreator.createAddFaceModalCard(
                    face.avatar as LandedexImage,
                    group.name
                ) {
                    runCatching {
                        facesRepository.moveToGroup(
                            cameraPublicId,
                            group.id,
                            face.id
                        )
                    }
                        .onFailure { if (it is CancellationException) throw it }
                        .onSuccess {
                            // The event is emitted before returning to the archive screen, so
                            // collectors see the new group before that screen is shown again.
                            _faceUpdatedFlow.emit(FaceUpdateEvent.GroupUpdated(
                                face.withGroup(
                                    group
                                )
                            ))
                            router.backTo(CameraScreens.MtsCameraArchive.SCREEN_KEY)
                        }
                        .onFailure { showError(it) }
                }
            )
        } else {
            // A group that already has faces opens the comparison screen, and the outcome arrives
            // later as a Bundle in this callback.
            router.startForData(
                screen = FacesScreens.AddFaceToGroup(
                    cameraPublicId = cameraPublicId,
                    unknownFaceId = face.id,
                    group = group
                ),
            ) { data ->
                val result = data?.let {
                    // From API 33 the typed getParcelable overload is used; older versions need
                    // the deprecated untyped one. Both read the key "data".
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        it.getParcelable("data", AddFaceToGroupResult::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        it.getParcelable<AddFaceToGroupResult>("data")
                    }
                }

                // An associated face takes precedence; associatedGroup is checked only when it is
                // absent. If data is null or both fields are null, nothing is emitted and no
                // navigation happens. tryEmit is used here, and with the unlimited buffer it does
                // not fail for lack of space.
                result?.associatedFace?.let {
                    _faceUpdatedFlow.tryEmit(
                        FaceUpdateEvent.FaceAssociated(
                            unknownFace = face,
                            associatedFace = it.withGroup(group)
                        )
                    )
                    router.backTo(CameraScreens.MtsCameraArchive.SCREEN_KEY)
                } ?: result?.associatedGroup?.let {
                    _faceUpdatedFlow.tryEmit(
                        FaceUpdateEvent.GroupUpdated(face.withGroup(it))
                    )
                    router.backTo(CameraScreens.MtsCameraArchive.SCREEN_KEY)
                }
            }
        }
    }

    private suspend fun onDeleteClick(cameraPublicId: String, face: FaceWithGroup) {
        runCatching {
            // Only a successful delete leads to the event and the exit; a failed one leaves the
            // menu open under the error modal.
            facesRepository.deleteFace(cameraPublicId, face.id)
        }
            .onFailure { if (it is CancellationException) throw it }
            .onSuccess {
                _faceUpdatedFlow.emit(
                    FaceUpdateEvent.FaceDeleted(face)
                )
                router.exit()
            }
            .onFailure { showError(it) }
    }

    /**
     * The throwable goes to the log only; the user sees a generic error modal without its message.
     */
    private fun showError(throwable: Throwable) {
        Timber.e(throwable)
        router.navigateTo(SimpleModalScreen.error(resources))
    }

    /**
     * FaceAssociated is a data class and compares by value, while FaceDeleted and GroupUpdated
     * compare by identity.
     */
    sealed interface FaceUpdateEvent {
        class FaceDeleted(val deletedFace: FaceWithGroup) : FaceUpdateEvent

        data class FaceAssociated(
            val unknownFace: FaceWithGroup,
            val associatedFace: FaceWithGroup,
        ) : FaceUpdateEvent

        /**
         * The face already carries its new group, so a collector can replace the old entry without
         * a lookup.
         */
        class GroupUpdated(val faceWithNewGroup: FaceWithGroup) : FaceUpdateEvent
    }
}
