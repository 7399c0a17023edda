package ru.telvolin.support_chat

/** The camera contract's outcome is an attachment state (SUCCESS, CANCEL, ERROR), checked by [AttachmentStateResolver]. */
typealias CaptureResult = AttachmentState

/** What the camera capture contract returns: resolveState checks the written file. */
typealias CameraPhotoResult = AttachmentStateResolver
