/*
 * Logs the throwable at error level with Timber and does nothing else.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.content

import timber.log.Timber

internal val onSubscriptionError: suspend (Throwable) -> Unit = { Timber.e(it) }
