/*
 * Qualifier that picks the MainDispatcher binding when several bindings share one type.
 */
package ru.dortavo.smarthome.core.utils.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class MainDispatcher
