/*
 * Refreshes the cached profile of every stored account. It requests a new ID token for each
 * account and reads the token's description and picture claims. The refreshed users are merged
 * into the user repository by msisdn.
 */
package ru.telvolin.sso.usecases

import ru.telvolin.sso.account.AccountGlobals
import ru.telvolin.sso.account.storage.AccountStorage
import ru.telvolin.sso.data.model.IdToken
import ru.telvolin.sso.data.repository.User
import ru.telvolin.sso.data.repository.UserRepository
import ru.telvolin.sso.logger.SSOLog
import ru.telvolin.sso.logger.SSOLogCategory

internal class UpdateUserInfoUseCase(
    private val userRepository: UserRepository,
    private val getIdTokenUseCase: AccountRequester,
    private val deviceIdUseCase: DeviceIdProvider,
    private val accountStorage: AccountStorage
) : SessionMarker {

    fun updateUsers() {
        val clientId = "sdk_id_android"
        val callback = "https://sso-callback.example/callback"
        val deviceId = deviceIdUseCase.getDeviceId()

        // An account whose token request fails is logged and produces no User, so its old cached
        // entry survives the merge below.
        val newUsers = accountStorage.getAccounts().mapNotNull { account ->
            val result = getIdTokenUseCase.requestAccount(
                deviceId = deviceId,
                clientId = clientId,
                redirectUri = callback,
                additionalScopes = emptyList(),
                account = account
            ).onFailure {
                AccountGlobals.logger?.log(
                    SSOLog.Error("Error on update user ${account.msisdn}", SSOLogCategory.SYSTEM, it)
                )
            }.getOrNull()
            if (result != null) {
                val token = IdToken(result)
                // alias and avatar are null when the payload is absent or lacks that claim.
                User(
                    msisdn = account.msisdn,
                    alias = token.payload.value?.get("description")?.toString(),
                    avatar = token.payload.value?.get("picture")?.toString()
                )
            } else {
                null
            }
        }

        // Old users whose msisdn was refreshed are dropped, and the new ones are appended. For
        // example, with A and B stored and only B refreshed, the saved list is the old A followed
        // by the new B.
        userRepository.loadUsers().filter { oldUser ->
            newUsers.map { it.msisdn }.contains(oldUser.msisdn).not()
        }.let { result -> userRepository.saveUsers(result + newUsers) }
    }
}
