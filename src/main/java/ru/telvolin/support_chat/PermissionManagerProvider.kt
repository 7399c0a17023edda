/*
 * Returns the PermissionManager held in the dependencies' permissionManager value on each call.
 */
package ru.telvolin.support_chat

class PermissionManagerProvider(private val dependencies: LazyDependencies) :
    () -> PermissionManager {

    override fun invoke(): PermissionManager {
        return dependencies.permissionManager.value
    }
}
