package ru.telvolin.support_chat

class PermissionManagerProvider(private val dependencies: LazyDependencies) :
    () -> PermissionManager2 {

    /**
     * Looks up the manager on every call instead of caching it.
     */
    override fun invoke(): PermissionManager2 {
        return dependencies.permissionManager.value
    }
}
