/*
 * Implements that action by passing each call to the injected security-check use case, so every
 * call asks for one security check and suspends until that request returns.
 */
package ru.dortavo.smarthome.core.domain

import javax.inject.Inject

import ru.dortavo.smarthome.features.security.usecase.RequestSecurityCheck

class HandleScreenResumeImpl @Inject constructor(
    private val requestSecurityCheck: RequestSecurityCheck
) : HandleScreenResume {
    override suspend fun invoke() {
        requestSecurityCheck()
    }
}
