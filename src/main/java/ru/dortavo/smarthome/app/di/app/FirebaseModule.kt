/*
 * Provides the default FirebaseMessaging instance, cached per component carrying the @PerFeature
 * scope rather than app-wide.
 */
package ru.dortavo.smarthome.app.di.app

import com.google.firebase.messaging.FirebaseMessaging

import dagger.Module
import dagger.Provides

import ru.dortavo.smarthome.features.contract.inject.PerFeature

@Module
class FirebaseModule {

    @PerFeature
    @Provides
    fun provideFirebaseMessaging(): FirebaseMessaging {
        return FirebaseMessaging.getInstance()
    }
}
