package ru.telvolin.nfccardreader

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Target of the foreground-dispatch PendingIntent: hands the discovered tag on, inside this app
 * only, as the "NFC_TECH_DISCOVERED" broadcast that NfcCardReaderHelper listens for.
 */
internal class NfcTechDiscoverReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        context.sendBroadcast(
            Intent("NFC_TECH_DISCOVERED").setPackage(context.packageName).putExtras(intent)
        )
    }
}
