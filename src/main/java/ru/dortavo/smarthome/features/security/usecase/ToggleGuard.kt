/*
 * Contract for a suspending, argument-free action that flips the guard state.
 */
package ru.dortavo.smarthome.features.security.usecase

interface ToggleGuard {
    suspend operator fun invoke()
}
