/*
 * Holds process-wide SDK settings and one shared repository built for the configured environment.
 * configEnvironment rebuilds the repository at once, while getPaySdkCoreApi creates it lazily and
 * falls back to Production when no environment is set. The use-case getters create a new wrapper
 * on each call, but all wrappers share that one repository. release drops the repository and
 * subtype but keeps the environment and app info, so the next access rebuilds against the same
 * environment.
 */
package ru.telvolin.paysdkcore

import kotlin.jvm.JvmStatic

import ru.telvolin.paysdkcore.data.api.PaySdkApiService
import ru.telvolin.paysdkcore.data.network.MTSPaySdkEnvironment
import ru.telvolin.paysdkcore.data.network.PaySdkRestClient
import ru.telvolin.paysdkcore.data.repository.PaySdkCoreRepositoryImpl
import ru.telvolin.paysdkcore.domain.repository.PaySdkCoreRepository
import ru.telvolin.paysdkcore.domain.usecase.MTSPayEwalletBindingsUseCase
import ru.telvolin.paysdkcore.domain.usecase.MTSPayEwalletBindingsUseCaseImpl
import ru.telvolin.paysdkcore.domain.usecase.MTSPayEwalletDeleteCardUseCase
import ru.telvolin.paysdkcore.domain.usecase.MTSPayEwalletDeleteCardUseCaseImpl

object PaySdkCore {

    private var requstorSubType: String? = null
    private var appInfo: String? = null
    private var paySdkEnvironment: MTSPaySdkEnvironment? = null
    private var paySdkCoreRepository: PaySdkCoreRepository? = null

    @JvmStatic
    fun configEnvironment(environment: MTSPaySdkEnvironment? = null) {
        this.paySdkEnvironment = environment
        this.paySdkCoreRepository = initRepository()
    }

    @JvmStatic
    fun getPaySdkCoreApi(): PaySdkCoreRepository {
        // Stores the new instance so later calls share it until release or configEnvironment
        // replaces it.
        val repository = paySdkCoreRepository ?: initRepository()
        paySdkCoreRepository = repository
        return repository
    }

    @JvmStatic
    fun getPaySdkEwalletBindingsUseCase(): MTSPayEwalletBindingsUseCase {
        return MTSPayEwalletBindingsUseCaseImpl(getPaySdkCoreApi())
    }

    @JvmStatic
    fun getPaySdkEwalletDeleteCardUseCase(): MTSPayEwalletDeleteCardUseCase {
        return MTSPayEwalletDeleteCardUseCaseImpl(getPaySdkCoreApi())
    }

    @JvmStatic
    fun setAppInfo(appInfo: String) {
        this.appInfo = appInfo
    }

    @JvmStatic
    fun setRequestorSubType(requstorSubType: String?) {
        this.requstorSubType = requstorSubType
    }

    @JvmStatic
    fun release() {
        paySdkCoreRepository = null
        requstorSubType = null
    }

    @JvmStatic
    fun cleanRepositoryCache() {
        // Does nothing if no repository has been built yet.
        paySdkCoreRepository?.cleanRepositoryCache()
    }

    internal fun getRequestorSubType(): String? = requstorSubType

    internal fun getAppInfo(): String? = appInfo

    private fun initRepository(): PaySdkCoreRepository {
        val environment = paySdkEnvironment ?: MTSPaySdkEnvironment.Production()
        val api: PaySdkApiService = PaySdkRestClient(environment).getPaySdkApiService()
        return PaySdkCoreRepositoryImpl(api)
    }
}
