/*
 * Sets up Glide's app-wide module with injected dependencies. Building the module pulls the Dagger
 * graph from GlideComponentHolder and fills the fields. Glide then calls registerComponents, which
 * uses the injected config and prefetcher.
 */
package ru.dortavo.smarthome.app.glide

import android.content.Context

import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.AppGlideModule

import java.io.InputStream

import javax.inject.Inject

import okhttp3.OkHttpClient

import ru.dortavo.smarthome.app.glide.di.GlideComponent
import ru.dortavo.smarthome.core.infra.config.app.AppConfig
import ru.dortavo.smarthome.core.network.client.disableSSLVerification
import ru.dortavo.smarthome.core.ui.glide.preload.prefetch.ImagePrefetcher
import ru.dortavo.smarthome.core.ui.glide.preload.prefetch.PrefetchModelLoader

@GlideModule
class ApplicationGlideModule : AppGlideModule() {

    @Inject
    lateinit var appConfig: AppConfig

    @Inject
    lateinit var prefetcher: ImagePrefetcher<String, InputStream>

    /**
     * Injection happens in init because Glide creates the module itself. GlideComponentHolder must
     * therefore be ready before Glide first starts, and the held API must be a GlideComponent or
     * the cast fails.
     */
    init {
        (GlideComponentHolder.get() as GlideComponent).inject(this)
    }

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        // If the config turns SSL checking off, the GlideUrl-to-stream loader is replaced with one
        // built on an OkHttp client configured by disableSSLVerification.
        if (!appConfig.isSslCheckingEnabled) {
            registry.replace(
                GlideUrl::class.java,
                InputStream::class.java,
                OkHttpUrlLoader.Factory(OkHttpClient().newBuilder().disableSSLVerification().build())
            )
        }

        // prepend puts the prefetch loader ahead of Glide's built-in String loaders, so String
        // models reach it first.
        registry.prepend(String::class.java, InputStream::class.java, PrefetchModelLoader.Factory(prefetcher))
    }
}
