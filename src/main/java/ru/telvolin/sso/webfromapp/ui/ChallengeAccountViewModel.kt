/*
 * Lets a screen act on one challenge id without blocking the caller. Both public methods hand
 * their work to the executor, which calls the server and posts a state to uiState. selectAccount
 * leaves the POST to ValidateTokenUseCase. validateChallenge builds its own GET to the same
 * endpoint/challengeId URL through the HttpAuthClient behind validateChallengeIdUseCase.
 */
package ru.telvolin.sso.webfromapp.ui

import androidx.lifecycle.ViewModel
import java.util.concurrent.ExecutorService
import okhttp3.Request
import ru.telvolin.sso.data.SSOAccount
import ru.telvolin.sso.data.SSOHttpException
import ru.telvolin.sso.utils.SingleLiveEvent
import ru.telvolin.sso.webfromapp.data.HttpAuthClient
import ru.telvolin.sso.webfromapp.usecases.ValidateChallengeIdUseCase
import ru.telvolin.sso.webfromapp.usecases.ValidateTokenUseCase

class ChallengeAccountViewModel(
    private val selectAccountUseCase: ValidateTokenUseCase,
    private val validateChallengeIdUseCase: ValidateChallengeIdUseCase,
    private val executor: ExecutorService,
    private val challengeId: String
) : ViewModel() {

    /**
     * Written only from executor threads via postValue, never set directly.
     */
    val uiState = SingleLiveEvent<SsoUiState>()

    /**
     * Returns at once; the token check and the state update happen later on an executor thread.
     */
    fun selectAccount(account: SSOAccount) {
        executor.execute {
            runSelectAccount(account)
        }
    }

    private fun runSelectAccount(account: SSOAccount) {
        val result = selectAccountUseCase.validateToken(challengeId, account.token)
        result.onSuccess {
            uiState.postValue(ResultIdleState.INSTANCE)
        }

        result.onFailure {
            uiState.postValue(ResultLoadingState.INSTANCE)
        }
    }

    fun validateChallenge() {
        executor.execute {
            runValidateChallenge()
        }
    }

    private fun runValidateChallenge() {
        // The cast sits outside the try, so a challengeApi that is not an HttpAuthClient throws on
        // the executor thread instead of posting a state.
        val client = validateChallengeIdUseCase.challengeApi as HttpAuthClient
        val request = Request.Builder()
            .url("${client.endpoint}/$challengeId")
            .get()
            .build()

        // Challenge считается действительным только при ответе 204
        val result = try {
            // use closes the response body on every path, and any exception from the call, such as
            // a timeout, becomes a failed Result.
            client.client.newCall(request).execute().use { response ->
                if (response.code == 204) {
                    Result.success(true)
                } else {
                    // Any other status, for example 200 or 404, becomes a failure carrying that
                    // code.
                    Result.failure(SSOHttpException(response.code))
                }
            }
        } catch (e: Exception) {
            Result.failure(e)
        }

        if (result.isSuccess) {
            uiState.postValue(ResultErrorState.INSTANCE)
        } else {
            uiState.postValue(ResultIdleState.INSTANCE)
        }
    }

}
