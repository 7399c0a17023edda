/*
 * Wraps an existing SharedPreferences in an EncryptedPreferencesHolder together with a second,
 * encrypted store named after the given name plus a "-secured" suffix.
 */
package ru.dortavo.smarthome.core.preferences.secure

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

fun SharedPreferences.toSecured(
    context: Context,
    name: String,
    scope: CoroutineScope = CoroutineScope(Dispatchers.IO),
    securedPreferences: SharedPreferences = EncryptedSharedPreferences.create(
        "$name-secured",
        MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC),
        context,
        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM,
    ),
) =
    EncryptedPreferencesHolder(this, scope, securedPreferences)
