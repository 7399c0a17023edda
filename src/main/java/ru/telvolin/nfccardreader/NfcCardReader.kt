package ru.telvolin.nfccardreader

import android.content.Context
import android.nfc.NfcAdapter

/** Whether this device can read a card over NFC, and whether NFC is switched on. */
public object NfcCardReader {

    public fun isNfcAvailable(context: Context): Boolean = NfcAdapter.getDefaultAdapter(context) != null

    public fun isNfcEnabled(context: Context): Boolean = NfcAdapter.getDefaultAdapter(context)?.isEnabled == true
}
