/*
 * Maps a scope id to an SOS service address, which may be null; the call can throw
 * InterruptedException.
 */
package ru.dortavo.smarthome.features.sos.domain

interface SosServiceAddressHolder {
    @Throws(InterruptedException::class)
    fun getSosServiceAddress(scopeId: String): String?
}
