/*
 * Contract for building a SecurityLog bound to a caller's coroutine scope with a fixed page size.
 */
package ru.dortavo.smarthome.features.security.dashboard

import kotlinx.coroutines.CoroutineScope

import ru.dortavo.smarthome.features.security.dashboard.ui.SecurityLog

interface GetSecurityLog {
    operator fun invoke(scope: CoroutineScope, recordsPerPage: Int): SecurityLog
}
