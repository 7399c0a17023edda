/*
 * Declares one suspending operation that synchronizes primary data for callers.
 */
package ru.dortavo.smarthome.features.auth.domain

interface PrimaryDataSyncer {
    suspend fun syncData()
}
