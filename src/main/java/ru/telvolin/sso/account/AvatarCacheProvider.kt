package ru.telvolin.sso.account

import ru.telvolin.sso.usecases.SharedPrefsAvatarCache
import ru.telvolin.sso.usecases.stubs.NoOpAvatarCache

/** Falls back to the no-op stub if the real implementation cannot be created. */
internal val AvatarCacheProvider = {
    try {
        // Only Exception is caught; Errors still propagate.
        SharedPrefsAvatarCache(context = AccountGlobals.appContext())
    } catch (e: Exception) {
        // Callers get the stub object instead of a failure.
        NoOpAvatarCache
    }
}
