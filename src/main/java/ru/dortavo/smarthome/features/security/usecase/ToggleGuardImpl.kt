/*
 * Implements ToggleGuard by handing each call straight to the security state holder's toggleGuard;
 * it adds no logic and returns nothing.
 */
package ru.dortavo.smarthome.features.security.usecase

import javax.inject.Inject

import ru.dortavo.smarthome.features.security.security_holder.SecurityStateHolder

class ToggleGuardImpl @Inject constructor(
    private val securityStateHolder: SecurityStateHolder,
) : ToggleGuard {
    override suspend operator fun invoke() {
        securityStateHolder.toggleGuard()
    }
}
