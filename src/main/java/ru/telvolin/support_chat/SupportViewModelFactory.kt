package ru.telvolin.support_chat

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class SupportViewModelFactory(
    private val supportAppMetrica: MetricaEventSender
) : ViewModelProvider.Factory {

    /**
     * Builds the calls screen's EventViewModel (CallsFragment asks this factory). modelClass is
     * ignored, so asking for any other ViewModel type fails with ClassCastException where the
     * result is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        EventViewModel(
            supportAppMetrica
        ) as T
}
