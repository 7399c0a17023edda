/*
 * Holds the delay, in milliseconds, before Navigator reposts a batch of commands that threw
 * IllegalStateException.
 */
package ru.dortavo.smarthome.core.ui.navigation.route

internal const val PENDING_IN_PROGRESS_ERROR_RETRY_DELAY = 100L
