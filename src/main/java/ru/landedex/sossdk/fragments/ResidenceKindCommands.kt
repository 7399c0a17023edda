/*
 * Lets module code ask an implementer to start or stop progress.
 */
package ru.landedex.sossdk.fragments

internal interface ResidenceKindCommands {
    fun startProgress()
    fun stopProgress()
}
