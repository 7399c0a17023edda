package ru.telvolin.support_chat

/** Chat screen event: hide the soft keyboard. */
object HideKeyboardEvent : MessageListener

/** Chat screen event: a document could not be downloaded. */
object DocumentDownloadErrorEvent : MessageListener

/** Chat screen event: the camera was picked; its permission is asked for. */
object CameraPermissionEvent : MessageListener

/** Chat screen event: pick an image from the gallery. */
object PickImageEvent : MessageListener

/** Chat screen event: open the app's system settings (to grant a denied permission). */
object OpenAppSettingsEvent : MessageListener
