package ru.telvolin.support_chat

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class SupportViewModelFactory(
    private val supportAppMetrica: MetricaEventSender
) : ViewModelProvider.Factory {

    /**
     * modelClass is ignored, so asking for any other ViewModel type fails with ClassCastException
     * where the result is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        SupportViewModel(
            supportAppMetrica
        ) as T
}
