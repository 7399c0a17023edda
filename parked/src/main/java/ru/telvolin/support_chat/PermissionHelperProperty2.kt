package ru.telvolin.support_chat

class PermissionHelperProperty2(private val receiver: ChatFragment) : () -> PermissionHelper {
    /**
     * Reads the fragment's field on every call rather than once at construction.
     */
    override fun invoke(): PermissionHelper = receiver.permissionHelper
}
