package ru.telvolin.support_chat

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlin.reflect.typeOf
import ru.telvolin.support_chat.publicapi.PhoneNumberItem

class SupportViewModelFactory(
    private val supportAppMetrica: MetricaEventSender
) : ViewModelProvider.Factory {

    /**
     * modelClass is ignored, so asking for any other ViewModel type fails with ClassCastException
     * where the result is used. The screen's other dependencies are taken from the container.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        SupportViewModel(
            ConstantsHolder.resolve(typeOf<List<PhoneNumberItem>>()),
            ConstantsHolder.resolve(typeOf<SupportConfigProvider>()),
            ConstantsHolder.resolve(typeOf<CheckUnreadMessagesCounterUseCase>()),
            supportAppMetrica
        ) as T
}
