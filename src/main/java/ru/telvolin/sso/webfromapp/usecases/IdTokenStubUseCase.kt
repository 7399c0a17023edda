/*
 * AccountRequester that never requests anything: every call returns a failed Result holding an
 * IllegalStateException, whatever the arguments.
 */
package ru.telvolin.sso.webfromapp.usecases

import ru.telvolin.sso.data.SSOAccount
import ru.telvolin.sso.usecases.AccountRequester

class IdTokenStubUseCase : AccountRequester {

    override fun requestAccount(
        deviceId: String,
        clientId: String,
        redirectUri: String,
        additionalScopes: List<String>,
        account: SSOAccount?
    ): Result<String> {
        return Result.failure(IllegalStateException("IdTokenUseCaseStub"))
    }

}
