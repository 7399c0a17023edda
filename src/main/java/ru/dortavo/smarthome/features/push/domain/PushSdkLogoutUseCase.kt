/*
 * Action that tells the push SDK the user has logged out.
 */
package ru.dortavo.smarthome.features.push.domain

import ru.dortavo.smarthome.core.utils.lang.SuspendableAction

@Suppress("INAPPROPRIATE_INTERFACE_FOR_UI")
interface PushSdkLogoutUseCase : SuspendableAction
