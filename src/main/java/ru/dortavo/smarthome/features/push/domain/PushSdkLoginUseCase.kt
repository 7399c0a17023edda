/*
 * Action run after login to register the user with the push SDK.
 */
package ru.dortavo.smarthome.features.push.domain

import ru.dortavo.smarthome.core.utils.lang.SuspendableAction

@Suppress("INAPPROPRIATE_INTERFACE_FOR_UI")
interface PushSdkLoginUseCase : SuspendableAction
