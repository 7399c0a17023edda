/*
 * Implements LoginFlow by checking each AuthRequest's idToken against one challenge id on the
 * executor and reporting the outcome through the request's AuthCallback. startWith submits the
 * work and keeps its Future in pendingRequests keyed by request.createdAt. destroy cancels every
 * tracked Future and empties the map. Callbacks run on the executor thread, not the caller's.
 */
package ru.telvolin.sso.webfromapp.usecases

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Future
import ru.telvolin.sso.data.IdTokenNotFoundException
import ru.telvolin.sso.data.ValidatorResult
import ru.telvolin.sso.network.AuthCallback
import ru.telvolin.sso.network.AuthRequest
import ru.telvolin.sso.usecases.LoginFlow

class ChallengeLoginFlow(
    private val executor: ExecutorService,
    private val validateTokenUseCase: ValidateTokenUseCase,
    private val challengeId: String
) : LoginFlow {

    // Запущенные задачи по времени создания запроса
    private val pendingRequests = ConcurrentHashMap<Long, Future<*>>()

    override fun startWith(request: AuthRequest, callback: AuthCallback) {
        val createdAt = request.createdAt
        val task = executor.submit {
            runRequest(request, callback)
        }
        // The Future is stored after submit, so a quick task may already be done when it is
        // recorded. A second request with the same createdAt replaces the first entry, and the
        // first task is no longer tracked.
        pendingRequests[createdAt] = task
    }

    private fun runRequest(request: AuthRequest, callback: AuthCallback) {
        // A missing idToken or a failed validation call is reported through onAuthError.
        val idToken = request.idToken
        if (idToken == null) {
            callback.onAuthError(IdTokenNotFoundException("idToken is missing"))
            return
        }
        // The catch handles exceptions thrown by validateToken itself, such as a failed cast, and
        // turns them into onAuthError with the exception's message.
        val validationResult = try {
            validateTokenUseCase.validateToken(challengeId, idToken)
        } catch (e: Exception) {
            callback.onAuthError(IdTokenNotFoundException(e.message ?: "Token validation failed"))
            return
        }
        // Any failed Result, whether a non-2xx status or a network error, goes to the else branch.
        if (validationResult.isSuccess) {
            callback.onAuthSuccess(
                ValidatorResult.Success(
                    token = requireNotNull(request.idToken),
                    code = "auth_code_stub",
                    redirectUrl = "https://auth-stub.example/callback"
                )
            )
        } else {
            callback.onAuthError(IdTokenNotFoundException("Challenge api returns 401"))
        }
    }

    override fun start() {
        pendingRequests.keys.forEach { pendingRequests[it]?.cancel(true) }
    }

    override fun destroy() {
        // Cancels the tracked tasks with interruption and forgets them.
        pendingRequests.values.forEach { it.cancel(true) }
        // Clearing after the cancels means a later destroy finds nothing to cancel.
        pendingRequests.clear()
    }
}
