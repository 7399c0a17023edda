/*
 * Dagger module that maps the feature's domain interfaces to their data and UI implementations and
 * creates the Retrofit service for script requests.
 */
package ru.dortavo.smarthome.features.scripts.di

import dagger.Binds
import dagger.Module
import dagger.Provides

import retrofit2.Retrofit

import ru.dortavo.smarthome.features.scripts.data.OutHomeGeoRepositoryImpl
import ru.dortavo.smarthome.features.scripts.data.ScriptsRepositoryImpl
import ru.dortavo.smarthome.features.scripts.data.remote.ScriptRest
import ru.dortavo.smarthome.features.scripts.domain.OutHomeGeoRepository
import ru.dortavo.smarthome.features.scripts.domain.ScriptsRepository
import ru.dortavo.smarthome.features.scripts.ui.inouthome.widget.InOutHomeWidgetHolder
import ru.dortavo.smarthome.features.scripts.ui.inouthome.widget.InOutHomeWidgetHolderImpl

@Module
interface ScriptsDataModule {
    /**
     * Binds methods only alias an implementation to an interface, which is why the module is an
     * interface and the Provides method sits in the companion.
     */
    @Binds
    fun scriptsRepository(repositoryImpl: ScriptsRepositoryImpl): ScriptsRepository

    @Binds
    fun inOutHomeWidgetHolder(impl: InOutHomeWidgetHolderImpl): InOutHomeWidgetHolder

    @Binds
    fun outHomeGeoRepository(repositoryImpl: OutHomeGeoRepositoryImpl): OutHomeGeoRepository

    companion object {
        /**
         * Unscoped, so each injection calls Retrofit.create again and gets a new service proxy.
         */
        @Provides
        fun scriptRest(retrofit: Retrofit): ScriptRest = retrofit.create(ScriptRest::class.java)
    }
}
