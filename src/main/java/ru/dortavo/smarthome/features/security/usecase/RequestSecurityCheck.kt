/*
 * A suspending entry point that asks for a security check.
 */
package ru.dortavo.smarthome.features.security.usecase

interface RequestSecurityCheck {
    suspend operator fun invoke()
}
