package ru.telvolin.support_chat

class PermissionHelperGetter(private val receiver: ChatFragment) : () -> PermissionManager {
    /**
     * Reads the fragment's field on every call rather than once at construction.
     */
    override fun invoke(): PermissionManager = receiver.permissionHelper
}

/** The SDK's permission manager, looked up when read (it is registered by SupportSdk.init). */
internal val ChatFragment.permissionHelper: PermissionManager
    get() = ChatServiceProvider() as PermissionManager
