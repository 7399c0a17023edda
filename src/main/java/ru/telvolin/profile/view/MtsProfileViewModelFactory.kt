/*
 * Builds MtsProfileViewModel for a ViewModelProvider. It hands every instance the same executor
 * and repositories it was given, and it rejects any other requested class.
 */
package ru.telvolin.profile.view

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import java.util.concurrent.ExecutorService
import ru.telvolin.profile.data.repository.CashbackRepository
import ru.telvolin.profile.data.repository.PremiumRepository
import ru.telvolin.profile.data.repository.WidgetUserRepository

internal class MtsProfileViewModelFactory(
    private val executor: ExecutorService,
    private val widgetUserRepository: WidgetUserRepository,
    private val cashbackRepository: CashbackRepository,
    private val premiumRepository: PremiumRepository,
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The check passes for MtsProfileViewModel and for any of its supertypes, so a request for
        // ViewModel also gets this model.
        if (modelClass.isAssignableFrom(MtsProfileViewModel::class.java)) {
            return MtsProfileViewModel(executor, widgetUserRepository, cashbackRepository, premiumRepository) as T
        }
        // Any unrelated class fails here with its name in the message.
        throw IllegalStateException("Wrong model class ${modelClass.name}")
    }
}
