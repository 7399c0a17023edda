/*
 * Binds the carousel repository and content holder and provides the AdminRest client, each kept as
 * one instance per feature component. adminRest builds a second Retrofit from the shared one.
 * Banner responses are then parsed by a Gson that has deserializers for badge and action
 * parameters. Requests still use the shared client's call factory and base URL.
 */
package ru.dortavo.smarthome.features.bannerscarousel.di

import com.google.gson.GsonBuilder
import dagger.Binds
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import ru.dortavo.smarthome.core.network.client.RestBasis
import ru.dortavo.smarthome.features.bannerscarousel.data.BannersCarouselRepositoryImpl
import ru.dortavo.smarthome.features.bannerscarousel.data.remote.AdminRest
import ru.dortavo.smarthome.features.bannerscarousel.data.remote.BadgeParamsDeserializer
import ru.dortavo.smarthome.features.bannerscarousel.data.remote.BannerActionParamsDeserializer
import ru.dortavo.smarthome.features.bannerscarousel.data.remote.model.BadgeParamsRemote
import ru.dortavo.smarthome.features.bannerscarousel.data.remote.model.BannerActionParamsRemote
import ru.dortavo.smarthome.features.bannerscarousel.domain.BannersCarouselRepository
import ru.dortavo.smarthome.features.bannerscarousel.ui.BannersCarouselContentHolder
import ru.dortavo.smarthome.features.bannerscarousel.ui.BannersCarouselContentHolderImpl
import ru.dortavo.smarthome.features.contract.inject.PerFeature

@Module
interface BannersCarouselModule {

    /**
     * Every request for BannersCarouselRepository within one feature component receives this same
     * implementation instance.
     */
    @Binds
    @PerFeature
    fun bindRepository(impl: BannersCarouselRepositoryImpl): BannersCarouselRepository

    /**
     * The content holder is scoped the same way, so all users in the feature share one instance.
     */
    @Binds
    @PerFeature
    fun bindContentHolder(impl: BannersCarouselContentHolderImpl): BannersCarouselContentHolder

    companion object {

        /**
         * The GsonBuilder holding both deserializers goes through RestBasis.gson, and the Gson
         * that call returns backs the only converter. Bodies typed as BadgeParamsRemote or
         * BannerActionParamsRemote are routed to the custom deserializers.
         */
        @Provides
        @PerFeature
        fun adminRest(retrofit: Retrofit): AdminRest {
            // Fresh builder: only the custom Gson converter, the shared client's call factory,
            // base URL, callback executor and call adapters are carried over
            val builder = Retrofit.Builder()
                .addConverterFactory(
                    GsonConverterFactory.create(
                        RestBasis.gson(
                            GsonBuilder()
                                .registerTypeAdapter(BadgeParamsRemote::class.java, BadgeParamsDeserializer())
                                .registerTypeAdapter(BannerActionParamsRemote::class.java, BannerActionParamsDeserializer())
                                .create()
                        )
                    )
                )
                .callFactory(retrofit.callFactory())
                .baseUrl(retrofit.baseUrl())
                .let { base -> retrofit.callbackExecutor()?.let { base.callbackExecutor(it) } ?: base }
            // Adapters are copied in their shared order. Retrofit asks them in turn and uses the
            // first that can handle a return type, so AdminRest methods get the same adapter
            // choice as the shared client.
            retrofit.callAdapterFactories().forEach { builder.addCallAdapterFactory(it) }
            // build() needs the base URL copied above. create() returns a proxy that issues
            // AdminRest's declared requests.
            return builder
                .build()
                .create(AdminRest::class.java)
        }
    }
}
