package ru.telvolin.support_chat

/** Gives the chat screen's attachment picker: opening the attach menu (camera, gallery, files). */
class AttachmentPickerInitializer(private val fragment: ChatFragment) : () -> () -> Unit {
    override fun invoke(): () -> Unit = fragment::showAttachMenu
}
