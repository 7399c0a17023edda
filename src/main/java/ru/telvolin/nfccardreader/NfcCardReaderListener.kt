/*
 * A single-method callback for all NFC reader events. As a fun interface, it can be implemented by
 * a lambda.
 */
package ru.telvolin.nfccardreader

public fun interface NfcCardReaderListener {
    fun onReceivedData(data: NfcCardReaderData)
}
