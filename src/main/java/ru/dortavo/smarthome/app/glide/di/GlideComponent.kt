/*
 * Declares the singleton-scoped Dagger graph for Glide, fed by GlideDependencies and GlideModule.
 * It exposes GlideApi and fills the fields of ApplicationGlideModule.
 */
package ru.dortavo.smarthome.app.glide.di

import dagger.Component

import javax.inject.Singleton

import ru.dortavo.smarthome.app.glide.ApplicationGlideModule
import ru.dortavo.smarthome.app.glide.GlideDependencies
import ru.dortavo.smarthome.core.ui.glide.GlideApi

@Component(
    dependencies = [GlideDependencies::class],
    modules = [GlideModule::class]
)
@Singleton
interface GlideComponent : GlideApi {

    fun inject(glideModule: ApplicationGlideModule)
}
