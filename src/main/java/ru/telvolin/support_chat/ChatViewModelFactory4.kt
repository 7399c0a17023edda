/*
 * Supplies SupportViewModel instances to ViewModelProvider, passing along the phone numbers,
 * config provider, unread counter use case and metrica sender it was built with.
 */
package ru.telvolin.support_chat

import ru.telvolin.support_chat.publicapi.PhoneNumberItem
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Фабрика создания ViewModel для [SupportViewModel]
 */
class ChatViewModelFactory4(
	private val supportPhoneNumbers: List<PhoneNumberItem>,
	private val loadSupportConfigUseCase: SupportConfigProvider,
	private val checkUnreadMessagesCounterUseCase: CheckUnreadMessagesCounterUseCase,
	private val supportAppMetrica: MetricaEventSender
) : ViewModelProvider.Factory {

	/**
	 * modelClass is not checked: every call builds a new SupportViewModel from the same four
	 * dependencies and casts it to T without a check.
	 */
	override fun <T : ViewModel> create(modelClass: Class<T>): T {
		return SupportViewModel(
			supportPhoneNumbers = supportPhoneNumbers,
			loadSupportConfigUseCase = loadSupportConfigUseCase,
			checkUnreadMessagesCounterUseCase = checkUnreadMessagesCounterUseCase,
			supportAppMetrica = supportAppMetrica
		) as T
	}
}
