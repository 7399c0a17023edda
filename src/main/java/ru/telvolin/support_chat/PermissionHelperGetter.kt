package ru.telvolin.support_chat

class PermissionHelperGetter(private val receiver: ChatFragment) : () -> PermissionManager2 {
    /**
     * Reads the fragment's field on every call rather than once at construction.
     */
    override fun invoke(): PermissionManager2 = receiver.permissionHelper
}

/** The SDK's permission manager, looked up when read (it is registered by SupportSdk.init). */
internal val ChatFragment.permissionHelper: PermissionManager2
    get() = ChatServiceProvider() as PermissionManager2
