/*
 * Suspending check whether the installed app is older than the configured version.
 */
package ru.dortavo.smarthome.features.update.domain

interface IsAppUpdateVersionRequiredUseCase {
    suspend operator fun invoke(): Boolean
}
