package ru.telvolin.nfccardreader.provider

import android.nfc.tech.IsoDep
import java.io.IOException

/** Sends APDU commands to the card (over IsoDep) and returns its answers. */
internal class Provider(private val send: (ByteArray) -> ByteArray) {

    constructor(isoDep: IsoDep) : this(isoDep::transceive)

    @Throws(IOException::class)
    fun transceive(command: ByteArray): ByteArray = send(command)
}
