/*
 * Dagger qualifier that separates the client, call factory and Retrofit without authorization from
 * the default ones.
 */
package ru.dortavo.smarthome.features.auth.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class NotAuthorized
