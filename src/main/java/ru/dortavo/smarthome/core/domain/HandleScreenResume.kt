/*
 * Declares a suspending action with no arguments and no result, called with function-call syntax.
 */
package ru.dortavo.smarthome.core.domain

interface HandleScreenResume {
    suspend operator fun invoke()
}
