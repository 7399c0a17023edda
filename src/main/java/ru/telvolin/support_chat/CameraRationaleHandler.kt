package ru.telvolin.support_chat

import ru_telvolin.chat_domain.R

/**
 * Once the camera permission is denied for good the system asks no more, so the chat shows its
 * own card that leads to the app settings.
 */
class CameraRationaleHandler(private val fragment: ChatFragment) : () -> Unit {
    override fun invoke() {
        fragment.showPermissionDialog(
            fragment.getString(R.string.chat_sdk_rationale_title_need_camera_permission),
            fragment.getString(R.string.chat_sdk_rationale_need_camera_permission),
        )
    }
}
