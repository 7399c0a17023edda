package ru.telvolin.nfccardreader

/** What the NFC card reader reports: the adapter's state, the scan's progress and its outcome. */
sealed class NfcCardReaderData {
    object NfcOn : NfcCardReaderData()
    object NfcOff : NfcCardReaderData()
    object NfcReadyToScan : NfcCardReaderData()
    object NfcStopScan : NfcCardReaderData()
    object NfcStartParse : NfcCardReaderData()
    object NfcScanError : NfcCardReaderData()
    object NfcScanNfcCardLocked : NfcCardReaderData()
    class NfcScanComplete(val card: NfcEmvCard) : NfcCardReaderData()
}
