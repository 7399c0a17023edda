/*
 * Dagger scope for bindings that live as long as one ActivityComponent instance.
 */
package ru.dortavo.smarthome.app.di.activity

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ActivityScope
