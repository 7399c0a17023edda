/*
 * Supplies a FaqViewModel built from the stored product id, URL provider, URL and metrica sender.
 * modelClass is ignored, so the factory only suits requests for FaqViewModel.
 */
package ru.telvolin.support_chat

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.telvolin.support_chat.publicapi.interfaces.FaqUrlProvider

class FaqViewModelFactory(
    private val productId: String,
    private val faqUrlProvider: FaqUrlProvider?,
    private val faqUrl: String,
    private val supportAppMetrica: MetricaEventSender
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return FaqViewModel(
            productId, faqUrlProvider, faqUrl, supportAppMetrica
        ) as T
    }
}
