package ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive

import kotlin.jvm.internal.AdaptedFunctionReference

import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.events.ArchiveEventsHolderImpl

// Suspend-adapted bound reference to ArchiveViewModel.handleArchiveVideoAction
internal class HandleArchiveVideoActionReference(receiver: ArchiveViewModel) :
    AdaptedFunctionReference(2, receiver, ArchiveViewModel::class.java, "handleArchiveVideoAction", "handleArchiveVideoAction(Lru/dortavo/smarthome/features/camera/ui/screens/mtscamera/archive/events/ArchiveEventsHolderImpl\$ArchiveClickVideoAction;)V", 4), suspend (ArchiveEventsHolderImpl.ArchiveClickVideoAction) -> Unit {
        
        /**
         * Calls handleArchiveVideoAction on the receiver captured at construction. The owner, name
         * and signature strings given to the base class must match that method, since reference
         * equality compares them.
         */
        override suspend operator fun invoke(p0: ArchiveEventsHolderImpl.ArchiveClickVideoAction): Unit = (receiver as ArchiveViewModel).handleArchiveVideoAction(p0)
    }
