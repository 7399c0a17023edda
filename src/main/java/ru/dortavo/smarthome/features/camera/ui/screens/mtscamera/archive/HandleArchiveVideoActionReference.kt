package ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive


import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.events.ArchiveEventsHolderImpl

// Suspend-adapted bound reference to ArchiveViewModel.handleArchiveVideoAction
internal class HandleArchiveVideoActionReference(private val receiver: ArchiveViewModel) :
    suspend (ArchiveEventsHolderImpl.ArchiveClickVideoAction) -> Unit {

        /** Calls handleArchiveVideoAction on the receiver captured at construction. */
        override suspend operator fun invoke(action: ArchiveEventsHolderImpl.ArchiveClickVideoAction): Unit = receiver.handleArchiveVideoAction(action)
    }
