package ru.telvolin.paysdk.presentation.init.usecase

import io.reactivex.Single
import ru.telvolin.paysdkcore.domain.model.auth.UserAuthInfo
import ru.telvolin.paysdkcore.domain.repository.PaySdkCoreRepository

/** Tells the gateway who the user is (by the SSO token) before a refill. */
interface UserAuthInfoUseCase {
    fun sendAuthUserInfo(ssoTokenId: String?): Single<UserAuthInfo>
}

internal class UserAuthInfoUseCaseImpl(private val paySdkApi: PaySdkCoreRepository) : UserAuthInfoUseCase {
    override fun sendAuthUserInfo(ssoTokenId: String?): Single<UserAuthInfo> = paySdkApi.sendUserAuthInfo(ssoTokenId)
}
