/*
 * Runs an NFC card-reading session for one activity and reports every event as an
 * NfcCardReaderData value to the listener given to setListener. onStartScan registers a receiver
 * for adapter state changes and for the "NFC_TECH_DISCOVERED" action, then enables foreground
 * dispatch for IsoDep tags. onStopScan disables dispatch and unregisters the receiver. A received
 * tag is parsed as an EMV card on a single worker thread, and the outcome is posted back to the
 * listener through the main-thread executor. Call setListener before onStartScan, otherwise the
 * first NfcOff or NfcReadyToScan event is missed.
 */
package ru.telvolin.nfccardreader

import android.app.Activity
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.nfc.tech.IsoDep
import android.os.Build
import androidx.core.content.ContextCompat
import java.io.IOException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import ru.telvolin.nfccardreader.external.IOUtils
import ru.telvolin.nfccardreader.nfccardreaderlib.model.EmvCard
import ru.telvolin.nfccardreader.nfccardreaderlib.parser.EmvParser
import ru.telvolin.nfccardreader.nfccardreaderlib.utils.MainThreadExecutor
import ru.telvolin.nfccardreader.provider.Provider

internal class NfcCardReaderHelper {

    private var nfcCardReaderListener: NfcCardReaderListener? = null

    private var nfcAdapter: NfcAdapter? = null

    private val mainThreadExecutor = MainThreadExecutor()
    /**
     * A single thread makes card reads run one at a time, and keeps the blocking IsoDep I/O off
     * the thread that receives broadcasts.
     */
    private val threadExecutor: ExecutorService = Executors.newFixedThreadPool(1)
    private var activity: Activity? = null

    private val nfcReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {

            intent.action?.apply {
                when (this) {
                    NfcAdapter.ACTION_ADAPTER_STATE_CHANGED -> {
                        // If the extra is missing, the state defaults to STATE_OFF and is reported
                        // as NfcOff. Transitional states fall to the else branch and produce no
                        // event.
                        when (intent.getIntExtra(NfcAdapter.EXTRA_ADAPTER_STATE, NfcAdapter.STATE_OFF)) {
                            NfcAdapter.STATE_ON -> {
                                nfcCardReaderListener?.onReceivedData(NfcCardReaderData.NfcOn)
                            }
                            NfcAdapter.STATE_OFF -> {
                                nfcCardReaderListener?.onReceivedData(NfcCardReaderData.NfcOff)
                            }
                            else -> {}
                        }
                    }
                    "NFC_TECH_DISCOVERED" -> {
                        // NfcStartParse is sent before the tag extra is checked, so a listener can
                        // receive NfcStartParse followed directly by NfcScanError.
                        nfcCardReaderListener?.onReceivedData(NfcCardReaderData.NfcStartParse)
                        val parcelableExtra = intent.getParcelableExtra<Tag>(NfcAdapter.EXTRA_TAG)
                        if (parcelableExtra != null) {
                            threadExecutor.execute { parseCard(parcelableExtra) }
                        } else {
                            nfcCardReaderListener?.onReceivedData(NfcCardReaderData.NfcScanError)
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    private val filter = IntentFilter().apply {
        addAction(NfcAdapter.ACTION_ADAPTER_STATE_CHANGED)
        addAction("NFC_TECH_DISCOVERED")
    }

    fun onStartScan(activity: Activity) {
        val context = activity as Context
        nfcAdapter = NfcAdapter.getDefaultAdapter(context)
        this.activity = activity

        // RECEIVER_NOT_EXPORTED restricts delivery to broadcasts sent from this app.
        ContextCompat.registerReceiver(context, nfcReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)

        // When NFC is off, dispatch is not enabled here. Turning NFC on later only produces NfcOn,
        // because the receiver does not call enableDispatch.
        if (NfcCardReader.isNfcEnabled(context)) {
            enableDispatch(activity)
        } else {
            nfcCardReaderListener?.onReceivedData(NfcCardReaderData.NfcOff)
        }
    }

    /**
     * Dispatch is disabled before activity is cleared, because disableDispatch reads it. If
     * onStartScan never ran, activity is null, so no receiver is unregistered, but NfcStopScan is
     * still sent.
     */
    fun onStopScan() {
        disableDispatch()
        activity?.run { unregisterReceiver(nfcReceiver) }
        nfcAdapter = null
        activity = null
    }

    fun setListener(listener: NfcCardReaderListener) {
        this.nfcCardReaderListener = listener
    }

    private fun getPendingIntent(activity: Activity): PendingIntent {
        val context = activity as Context

        // Dispatched tags are delivered as a broadcast to NfcTechDiscoverReceiver. Request code 0
        // means every call targets the same PendingIntent.
        val tagDetected = Intent(context, NfcTechDiscoverReceiver::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        }
        return PendingIntent.getBroadcast(
            context,
            0,
            tagDetected,
            getFlag(),
        )
    }

    /**
     * From API 31 (S), a PendingIntent must declare its mutability. FLAG_MUTABLE lets the system
     * add the tag extras to the intent when it is sent.
     */
    private fun getFlag(): Int {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.FLAG_MUTABLE
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }
    }

    /**
     * The tech list holds only IsoDep, so only tags that support IsoDep are dispatched.
     * NfcReadyToScan is sent even when nfcAdapter is null.
     */
    private fun enableDispatch(activity: Activity) {
        nfcAdapter?.enableForegroundDispatch(
            activity,
            getPendingIntent(activity),
            arrayOf(IntentFilter(NfcAdapter.ACTION_TECH_DISCOVERED)),
            arrayOf(arrayOf(IsoDep::class.java.name)),
        )
        nfcCardReaderListener?.onReceivedData(NfcCardReaderData.NfcReadyToScan)
    }

    private fun disableDispatch() {
        activity?.let { currentActivity ->
            nfcAdapter?.apply {
                if (nfcAdapter != null) {
                    disableForegroundDispatch(currentActivity)
                }
            }
        }
        nfcCardReaderListener?.onReceivedData(NfcCardReaderData.NfcStopScan)
    }

    /**
     * Runs on the worker thread. Only IOException is caught. Any other exception ends the task
     * after the tag is closed in finally, and nothing is posted to the listener.
     */
    private fun parseCard(nfcTag: Tag) {
        var hasIOException = false

        val isoDep = IsoDep.get(nfcTag)
        val card: EmvCard? = try {
            isoDep.connect()
            val parser = EmvParser(Provider(isoDep), true)
            parser.readEmvCard()
        } catch (e: IOException) {
            hasIOException = true
            null
        } finally {
            IOUtils.closeQuietly(isoDep)
        }

        mainThreadExecutor.execute {
            // Example: a null or empty card number gives NfcScanError whatever the lock flag is. A
            // number of only spaces, such as "  ", passes this check, fails isBlank, and then
            // gives NfcScanNfcCardLocked if isNfcLocked is true, or NfcScanError otherwise.
            if (!hasIOException && card != null && !card.cardNumber.isNullOrEmpty()) {
                if (!card.cardNumber.isBlank()) {
                    nfcCardReaderListener?.onReceivedData(NfcCardReaderData.NfcScanComplete(NfcEmvCard(card)))
                } else if (card.isNfcLocked) {
                    nfcCardReaderListener?.onReceivedData(NfcCardReaderData.NfcScanNfcCardLocked)
                } else {
                    nfcCardReaderListener?.onReceivedData(NfcCardReaderData.NfcScanError)
                }
            } else {
                nfcCardReaderListener?.onReceivedData(NfcCardReaderData.NfcScanError)
            }
        }
    }
}
