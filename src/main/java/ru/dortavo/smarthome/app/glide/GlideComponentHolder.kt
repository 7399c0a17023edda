/*
 * Builds the Glide Dagger component from GlideDependencies. The lateinit provider must be assigned
 * before anything reads it, or the read throws.
 */
package ru.dortavo.smarthome.app.glide

import javax.inject.Provider

import ru.dortavo.smarthome.app.glide.di.DaggerGlideComponent
import ru.dortavo.smarthome.core.ui.glide.GlideApi
import ru.dortavo.smarthome.features.contract.ApiHolder

object GlideComponentHolder : ApiHolder<GlideApi, GlideDependencies>() {

    override lateinit var dependencies: Provider<GlideDependencies>

    override fun create(dependencies: GlideDependencies): GlideApi = DaggerGlideComponent.builder()
        .glideDependencies(dependencies)
        .build()
}
