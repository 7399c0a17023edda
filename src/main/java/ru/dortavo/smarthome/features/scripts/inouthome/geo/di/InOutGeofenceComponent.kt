/*
 * Builds the dependency graph for the in/out-home geofence feature with Dagger. The Builder takes
 * seven instances owned elsewhere, from resources and authentication through the Android Context,
 * and build() returns the graph typed as InOutGeofenceApi. The three modules supply the rest:
 * Environment creates dispatchers and a clock, Repositories supplies one shared Gson and maps
 * GeofenceRepository to its preferences-backed implementation, and UseCases maps each domain
 * use-case interface to its implementation. Add and remove are bound only under the Internal
 * qualifier, so any point that injects them must carry that annotation.
 */
package ru.dortavo.smarthome.features.scripts.inouthome.geo.di

import android.content.Context

import com.google.gson.Gson

import dagger.Binds
import dagger.BindsInstance
import dagger.Component
import dagger.Module
import dagger.Provides

import javax.inject.Qualifier
import javax.inject.Singleton

import kotlin.annotation.AnnotationRetention

import ru.dortavo.smarthome.core.preferences.features.FeaturesPreferencesStore
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.features.auth.AuthenticationRepository
import ru.dortavo.smarthome.features.location.domain.LocationsRepository
import ru.dortavo.smarthome.features.push.outer.NotificationHandler
import ru.dortavo.smarthome.features.scripts.domain.ScriptsRepository
import ru.dortavo.smarthome.features.scripts.inouthome.geo.GeofenceStateHolder
import ru.dortavo.smarthome.features.scripts.inouthome.geo.InOutGeofenceApi
import ru.dortavo.smarthome.features.scripts.inouthome.geo.data.repository.PreferencesGeofenceRepository
import ru.dortavo.smarthome.features.scripts.inouthome.geo.data.usecase.AddGeofenceImpl
import ru.dortavo.smarthome.features.scripts.inouthome.geo.data.usecase.AddGeofencePublicImpl
import ru.dortavo.smarthome.features.scripts.inouthome.geo.data.usecase.GetGeofencesImpl
import ru.dortavo.smarthome.features.scripts.inouthome.geo.data.usecase.RegisterGeofenceImpl
import ru.dortavo.smarthome.features.scripts.inouthome.geo.data.usecase.RemoveGeofenceImpl
import ru.dortavo.smarthome.features.scripts.inouthome.geo.data.usecase.RemoveGeofencePublicImpl
import ru.dortavo.smarthome.features.scripts.inouthome.geo.data.usecase.UnregisterGeofenceImpl
import ru.dortavo.smarthome.features.scripts.inouthome.geo.data.usecase.notification.HideNotificationImpl
import ru.dortavo.smarthome.features.scripts.inouthome.geo.data.usecase.notification.IsNotificationAllowedImpl
import ru.dortavo.smarthome.features.scripts.inouthome.geo.data.usecase.notification.ShowNotificationImpl
import ru.dortavo.smarthome.features.scripts.inouthome.geo.data.usecase.user.GetUserIdImpl
import ru.dortavo.smarthome.features.scripts.inouthome.geo.data.usecase.user.GetUserLoggedInImpl
import ru.dortavo.smarthome.features.scripts.inouthome.geo.domain.repository.GeofenceRepository
import ru.dortavo.smarthome.features.scripts.inouthome.geo.domain.usecase.AddGeofence
import ru.dortavo.smarthome.features.scripts.inouthome.geo.domain.usecase.GetGeofences
import ru.dortavo.smarthome.features.scripts.inouthome.geo.domain.usecase.RegisterGeofence
import ru.dortavo.smarthome.features.scripts.inouthome.geo.domain.usecase.RemoveGeofence
import ru.dortavo.smarthome.features.scripts.inouthome.geo.domain.usecase.UnregisterGeofence
import ru.dortavo.smarthome.features.scripts.inouthome.geo.domain.usecase.notification.HideNotification
import ru.dortavo.smarthome.features.scripts.inouthome.geo.domain.usecase.notification.IsNotificationAllowed
import ru.dortavo.smarthome.features.scripts.inouthome.geo.domain.usecase.notification.ShowNotification
import ru.dortavo.smarthome.features.scripts.inouthome.geo.domain.usecase.user.GetUserId
import ru.dortavo.smarthome.features.scripts.inouthome.geo.domain.usecase.user.GetUserLoggedIn
import ru.dortavo.smarthome.features.security.api.dashboard.domain.usecase.GetNowMillis
import ru.dortavo.smarthome.features.security.dashboard.domain.usecase.GetNowMillisImpl
import ru.dortavo.smarthome.features.security.dashboard.ui.Dispatchers

/**
 * Only these three modules, plus Repositories.Bindings that Repositories includes, supply
 * bindings; every other dependency must come from the Builder or from an injectable constructor.
 */
@Component(
    modules = [
        InOutGeofenceComponent.Repositories::class,
        InOutGeofenceComponent.UseCases::class,
        InOutGeofenceComponent.Environment::class,
    ],
)
@Singleton
internal interface InOutGeofenceComponent : InOutGeofenceApi {

    /**
     * Exposes the concrete public add and remove wrappers rather than the Internal-qualified use
     * cases bound in UseCases.
     */
    fun getAddGeofence(): AddGeofencePublicImpl
    fun getRemoveGeofence(): RemoveGeofencePublicImpl
    val geofenceStateHolder: GeofenceStateHolder

    /**
     * Every setter here is required; Dagger's generated build() throws IllegalStateException if
     * any instance was not supplied.
     */
    @Component.Builder
    interface Builder {

        @BindsInstance
        fun resourcesProvider(provider: ResourcesProvider): Builder

        @BindsInstance
        fun authenticationRepository(authenticationRepository: AuthenticationRepository): Builder

        @BindsInstance
        fun featuresPreferenceStore(preferencesStore: FeaturesPreferencesStore): Builder

        @BindsInstance
        fun locationsRepository(locationsRepository: LocationsRepository): Builder

        @BindsInstance
        fun scriptsRepository(scriptsRepository: ScriptsRepository): Builder

        @BindsInstance
        fun notificationHandler(notificationHandler: NotificationHandler): Builder

        /**
         * The given Context is held by the graph for as long as the component is reachable, and is
         * handed to whatever injects it.
         */
        @BindsInstance
        fun context(context: Context): Builder

        /**
         * Returns the component as its InOutGeofenceApi supertype.
         */
        fun build(): InOutGeofenceApi
    }

    @Module
    object Environment {

        /**
         * Unscoped, so every injection point gets a fresh Dispatchers and, below, a fresh
         * GetNowMillisImpl.
         */
        @Provides
        fun dispatchers(): Dispatchers = Dispatchers()

        @Provides
        fun getNowMillis(): GetNowMillis = GetNowMillisImpl()
    }

    @Module(includes = [Repositories.Bindings::class])
    object Repositories {

        /**
         * Singleton-scoped, so all consumers in this component share one Gson instance.
         */
        @Provides
        @Singleton
        fun gson(): Gson = Gson()

        @Module
        interface Bindings {

            // Any request for GeofenceRepository is served by PreferencesGeofenceRepository, which
            // Dagger must be able to construct.
            @Binds
            fun geofenceRepository(
                impl: PreferencesGeofenceRepository,
            ): GeofenceRepository
        }
    }

    @Module
    interface UseCases {

        /**
         * Qualifier that separates the internal add and remove use cases; a plain AddGeofence or
         * RemoveGeofence has no binding in these modules.
         */
        @Qualifier
        @Retention(AnnotationRetention.RUNTIME)
        annotation class Internal

        @Binds
        @Internal
        fun addGeofence(impl: AddGeofenceImpl): AddGeofence

        @Binds
        @Internal
        fun removeGeofence(impl: RemoveGeofenceImpl): RemoveGeofence

        /**
         * The remaining bindings are unqualified and unscoped at this level, mapping each domain
         * interface straight to its implementation.
         */
        @Binds
        fun getGeofences(impl: GetGeofencesImpl): GetGeofences

        @Binds
        fun registerGeofence(impl: RegisterGeofenceImpl): RegisterGeofence

        @Binds
        fun unregisterGeofence(impl: UnregisterGeofenceImpl): UnregisterGeofence

        @Binds
        fun showNotification(impl: ShowNotificationImpl): ShowNotification

        @Binds
        fun hideNotification(impl: HideNotificationImpl): HideNotification

        @Binds
        fun isNotificationAllowed(impl: IsNotificationAllowedImpl): IsNotificationAllowed

        @Binds
        fun getUserId(impl: GetUserIdImpl): GetUserId

        @Binds
        fun getUserLoggedIn(impl: GetUserLoggedInImpl): GetUserLoggedIn
    }
}
