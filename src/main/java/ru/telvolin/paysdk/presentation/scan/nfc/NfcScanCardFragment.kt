/*
 * Reads a card by NFC on one page of the scan screen. The reader's listener is set once the view
 * exists, and scanning runs only between onResume and onPause. Each reader event replaces the
 * status text. Only a completed read that has both a number and an expiry saves the card through
 * ScanCardFragmentUseCaseImpl, reports success to analytics and opens the pay screen.
 */
package ru.telvolin.paysdk.presentation.scan.nfc

import android.os.Bundle
import android.view.View
import android.widget.TextView
import ru.telvolin.nfccardreader.NfcCardReaderData
import ru.telvolin.nfccardreader.NfcCardReaderHelper
import ru.telvolin.paysdk.MTSPaySdk
import ru.telvolin.paysdk.R
import ru.telvolin.paysdk.presentation.base.PaySdkBaseFragment
import ru.telvolin.paysdk.presentation.scan.usecase.ScanCardFragmentUseCaseImpl

/**
 * The NFC page of the scan screen: reads the card held to the phone while the page is shown; a card
 * read hands its number and expiry to the pay screen.
 */
internal class NfcScanCardFragment : PaySdkBaseFragment(R.layout.pay_sdk_mts_pay_fragment_scan_nfc) {

    /**
     * One helper per fragment instance; the listener set on it refers to this fragment's current
     * view.
     */
    private val helper = NfcCardReaderHelper()
    private lateinit var textViewState: TextView

    override fun isSdkScreen(): Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        textViewState = view.findViewById(R.id.paySdkMtsPayTextViewTitle)
        helper.setListener { data ->
            when (data) {
                // NfcOn and NfcReadyToScan show the same text, so the user sees one ready state
                // whether the reader was just switched on or is waiting for a card.
                NfcCardReaderData.NfcOff -> textViewState.setText(R.string.pay_sdk_mts_pay_fragment_scan_nfc_turn_on)
                NfcCardReaderData.NfcOn, NfcCardReaderData.NfcReadyToScan -> textViewState.setText(R.string.pay_sdk_mts_pay_fragment_scan_nfc_ready)
                NfcCardReaderData.NfcScanError, NfcCardReaderData.NfcScanNfcCardLocked ->
                    textViewState.setText(R.string.pay_sdk_mts_pay_fragment_scan_nfc_error)
                is NfcCardReaderData.NfcScanComplete -> {
                    textViewState.setText(R.string.pay_sdk_mts_pay_fragment_scan_nfc_scan_complete)
                    val pan = data.card.pan()
                    val expire = data.card.expire()
                    // If the number or expiry is missing, the text still says the scan completed,
                    // but nothing is saved and the page stays open.
                    if (pan != null && expire != null) {
                        // Stores the card before navigating, so the pay screen finds it on
                        // opening.
                        ScanCardFragmentUseCaseImpl(MTSPaySdk.instance.shareDateRepository).setCardDetails(pan, expire)
                        MTSPaySdk.instance.analyticsUseCase.onScanCardSuccess()
                        MTSPaySdk.instance.navigationRouter.showPayFragment()
                    }
                }
                else -> Unit
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Scanning starts on every resume, so it restarts after the app returns from the
        // background or the page becomes current again.
        helper.onStartScan(requireActivity())
    }

    override fun onPause() {
        // Stopped before super.onPause so no reading continues while the page is off screen.
        helper.onStopScan()
        super.onPause()
    }
}
