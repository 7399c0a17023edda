package ru.dortavo.smarthome.features.camera.di

import dagger.Binds
import dagger.Module
import dagger.Provides

import javax.inject.Named

import retrofit2.Retrofit

import ru.dortavo.smarthome.features.camera.face.data.FacesRepositoryImpl
import ru.dortavo.smarthome.features.camera.face.data.remote.VideoAnalyticsRest
import ru.dortavo.smarthome.features.camera.face.domain.FacesRepository

/**
 * Included by CameraModule and depends on the LANDEDEX_BE Retrofit provided there.
 */
@Module
interface FacesModule {

    @Binds
    fun facesRepository(facesRepository: FacesRepositoryImpl): FacesRepository

    companion object {

        /**
         * Unscoped, so each injection creates a new proxy over the landedex Retrofit.
         */
        @Provides
        fun videoAnalyticsRest(
            @Named(CameraModule.LANDEDEX_BE) retrofit: Retrofit
        ): VideoAnalyticsRest {
            return retrofit.create(VideoAnalyticsRest::class.java)
        }
    }
}
