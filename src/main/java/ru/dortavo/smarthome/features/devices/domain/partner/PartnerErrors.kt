/*
 * Sealed Throwable that keeps its cause in reason; its one subtype marks a partner-list cache sync
 * failure.
 */
package ru.dortavo.smarthome.features.devices.domain.partner

sealed class PartnerErrors private constructor(val reason: Throwable) : Throwable() {

    class PartnerListSyncCacheError(reason: Throwable) : PartnerErrors(reason)
}
