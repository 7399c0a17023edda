/*
 * Binds the repository and paid-camera-tariff use case interfaces to their implementations, and
 * creates the REST interface from a Retrofit instance. This module does not provide that Retrofit,
 * so it must come from the component's dependencies. PerFeature keeps one instance of each per
 * component.
 */
package ru.dortavo.smarthome.features.enablementplatform.di

import dagger.Binds
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit
import ru.dortavo.smarthome.features.contract.inject.PerFeature
import ru.dortavo.smarthome.features.enablementplatform.data.EnablementPlatformRepositoryImpl
import ru.dortavo.smarthome.features.enablementplatform.data.remote.EnablementPlatformRest
import ru.dortavo.smarthome.features.enablementplatform.domain.EnablementPlatformRepository
import ru.dortavo.smarthome.features.enablementplatform.domain.FindPaidCameraTariffUseCase
import ru.dortavo.smarthome.features.enablementplatform.domain.usecases.FindPaidCameraTariffUseCaseImpl

@Module
internal interface EnablementPlatformModule {

    @Binds
    @PerFeature
    fun enablementPlatformRepository(repository: EnablementPlatformRepositoryImpl): EnablementPlatformRepository

    @Binds
    @PerFeature
    fun findPaidCameraTariffUseCase(impl: FindPaidCameraTariffUseCaseImpl): FindPaidCameraTariffUseCase

    companion object {

        @Provides
        @PerFeature
        fun enablementPlatformRest(retrofit: Retrofit): EnablementPlatformRest =
            retrofit.create(EnablementPlatformRest::class.java)
    }
}
