package ru.telvolin.sso.account

import android.content.Context

/** SharedPreferences for the `"ru.telvolin.sso"` preferences file. */
internal val SharedPreferencesProvider = {
    AccountGlobals.appContext().getSharedPreferences("ru.telvolin.sso", Context.MODE_PRIVATE)
}
