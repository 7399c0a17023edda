package ru.telvolin.sso.account

import ru.telvolin.sso.data.StorageImpl

/** Storage over the SDK's SharedPreferences using the SSO cipher. */
internal val StorageProvider = {
    StorageImpl(
        sp = AccountGlobals.sharedPreferences.value,
        cipher = AccountGlobals.cipher.value,
    )
}
