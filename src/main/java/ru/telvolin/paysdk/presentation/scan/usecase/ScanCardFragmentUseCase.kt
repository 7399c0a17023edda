/*
 * Turns a scanned card number and "MM/YY"-style expiry into ScanCardData and stores it as the
 * emvCardData of the saved payment tools. If no payment tools are saved yet, the card is dropped.
 */
package ru.telvolin.paysdk.presentation.scan.usecase

import ru.telvolin.paysdk.domain.repository.ShareDataRepository
import ru.telvolin.paysdk.presentation.model.internal.ScanCardData

/** Keeps a scanned card for the card form: the number, and "MM/YY" split into month and year. */
internal interface ScanCardFragmentUseCase {
    fun setCardDetails(number: String, expiryDate: String)
}

internal class ScanCardFragmentUseCaseImpl(private val shareDataRepository: ShareDataRepository) : ScanCardFragmentUseCase {
    override fun setCardDetails(number: String, expiryDate: String) {
        // Example: "12/2027" gives month "12" and year "27" (last two characters). "1227" has no
        // slash, so the month is "1227" and the year is null.
        val parts = expiryDate.split("/")
        val card = ScanCardData(
            number = number.filter { it.isDigit() },
            expiryMonth = parts.getOrNull(0)?.trim(),
            expiryYear = parts.getOrNull(1)?.trim()?.takeLast(2),
        )
        // With no saved payment tools there is nothing to attach the card to, and the method
        // returns without storing it.
        val tools = shareDataRepository.getPaymentTools() ?: return
        // Replaces the saved tools with a copy that differs only in emvCardData.
        shareDataRepository.addPaymentTools(tools.copy(emvCardData = card))
    }
}
