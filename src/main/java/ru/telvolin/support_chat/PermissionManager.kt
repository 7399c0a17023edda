package ru.telvolin.support_chat

import android.content.Context
import kotlinx.coroutines.channels.Channel
import ru.telvolin.support_chat.publicapi.PermissionSet
import ru.telvolin.support_chat.publicapi.interfaces.PermissionHandler

/**
 * Класс для управления разрешениями.
 */
class PermissionManager constructor(
    internal val context: Context,
    private val permissionHandler: PermissionHandler?,
    internal val appSettings: AppSettings
) {

    /**
     * One conflated channel per PermissionSet entry, so repeated signals merge and only the latest
     * is kept.
     */
    internal val permissionChannels = PermissionSet.entries.associateWith { Channel<Unit>(Channel.Factory.CONFLATED) }
    private val rationaleHelper = LocalizedActivity(this)

    fun resolvePermission(permissionSet: PermissionSet, result: Map<String, Boolean>): PermissionResult {
        return when {
            // An empty result is judged by whether the set needs any permissions at all.
            result.isEmpty() -> {
                val permissions = permissionSet.getPermissions(context)
                if (permissions.isEmpty()) {
                    // Разрешение не требуется
                    PermissionResult.GRANTED
                } else {
                    // Пустой результат при непустом наборе разрешений - запрос отменён
                    PermissionResult.CANCELLED
                }
            }

            // Granted only when every requested permission was granted.
            result.values.all { it } -> PermissionResult.GRANTED
            // Rationale is checked before the stored flag, so a denial the system can still
            // explain is never treated as permanent.
            shouldShowRationale(result.filterValues { !it }.keys.toTypedArray()) -> PermissionResult.DENIED
            else -> {
                // Проверяем, запрашивали ли мы это разрешение раньше
                val alreadyRequested = !appSettings.isDeniedFirstTime(permissionSet)

                if (!alreadyRequested) {
                    // Первый запрос
                    appSettings.markDeniedFirstTime(permissionSet)
                    PermissionResult.DENIED
                } else {
                    // Если shouldShowRationale = false и это не первый запрос = permanently denied
                    PermissionResult.PERMANENTLY_DENIED
                }
            }
        }
    }

    /**
     * True only if rationale applies to every permission; an empty array gives true.
     */
    fun shouldShowRationale(permissions: Array<String>): Boolean {
        return permissions.all {
            rationaleHelper.shouldShowRequestPermissionRationale(it)
        }
    }

    companion object {
        /** The context LocalizedActivity attaches as its base (Java reaches the internal property through this). */
        @JvmStatic
        fun getContext(manager: PermissionManager): Context = manager.context
    }
    /** The host's permission handler, if the host set one. */
    internal val handler: PermissionHandler? get() = permissionHandler
}
