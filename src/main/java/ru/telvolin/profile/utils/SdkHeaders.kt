/*
 * Builds header values anew on each call, so they reflect the current app version and context in
 * ProfileDependencies.
 */
package ru.telvolin.profile.utils

import ru.telvolin.profile.ProfileDependencies

internal object SdkHeaders {
    fun headers(): Map<String, String> = mapOf(
    "X-SDK-APPVersion" to ProfileDependencies.appVersion.toString(),
    "X-SDK-Name" to "Profile",
    "X-SDK-ClientId" to ProfileDependencies.appContext.packageName,
    "X-SDK-Platform" to "Android",
    "X-SDK-Version" to "7.2.0"
)
}
