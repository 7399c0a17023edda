/*
 * Exposes one PermissionManager type through four narrow interfaces, so each consumer depends only
 * on the permission role it uses. These @Binds are unscoped; all four share one manager only if
 * PermissionManager is itself scoped.
 */
package ru.dortavo.smarthome.app.di.app

import dagger.Binds
import dagger.Module

import ru.dortavo.smarthome.core.ui.permission.PermissionBinder
import ru.dortavo.smarthome.core.ui.permission.PermissionChecker
import ru.dortavo.smarthome.core.ui.permission.PermissionManager
import ru.dortavo.smarthome.core.ui.permission.PermissionRequester
import ru.dortavo.smarthome.core.ui.permission.PermissionTracker

@Module
interface PermissionModule {
    @Binds
    fun permissionBinder(permissionManager: PermissionManager): PermissionBinder

    @Binds
    fun permissionRequester(permissionManager: PermissionManager): PermissionRequester

    @Binds
    fun permissionChecker(permissionManager: PermissionManager): PermissionChecker

    @Binds
    fun permissionTracker(permissionManager: PermissionManager): PermissionTracker
}
