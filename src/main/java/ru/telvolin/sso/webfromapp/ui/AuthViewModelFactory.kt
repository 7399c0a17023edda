/*
 * Builds ChallengeAccountViewModel for ViewModelProvider. It hands the view model the two use
 * cases, executor and challenge id that were fixed when the factory was constructed.
 */
package ru.telvolin.sso.webfromapp.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import java.util.concurrent.ExecutorService
import ru.telvolin.sso.webfromapp.usecases.ValidateChallengeIdUseCase
import ru.telvolin.sso.webfromapp.usecases.ValidateTokenUseCase

internal class AuthViewModelFactory(
    private val selectAccountUseCase: ValidateTokenUseCase,
    private val validateChallengeIdUseCase: ValidateChallengeIdUseCase,
    private val executor: ExecutorService,
    private val challengeId: String,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Accepts ChallengeAccountViewModel or any of its supertypes, such as ViewModel. Any other
        // class gets an IllegalArgumentException.
        if (!modelClass.isAssignableFrom(ChallengeAccountViewModel::class.java)) {
            throw IllegalArgumentException("Wrong viewModel class $modelClass")
        }
        // The check above guarantees that T is ChallengeAccountViewModel or a supertype of it, so
        // the cast holds.
        @Suppress("UNCHECKED_CAST")
        return ChallengeAccountViewModel(
            selectAccountUseCase = selectAccountUseCase,
            validateChallengeIdUseCase = validateChallengeIdUseCase,
            executor = executor,
            challengeId = challengeId,
        ) as T
    }
}
