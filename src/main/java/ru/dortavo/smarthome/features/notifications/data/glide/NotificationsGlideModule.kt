/*
 * Plugs notification preview loading into Glide's registry. The injected fields are filled during
 * construction, before Glide calls registerComponents and reads them there. When the config has
 * SSL checking turned off, GlideUrl loads are routed through an OkHttp client built with
 * disableSSLVerification. Base64PreviewHolder models always get a loader that produces a
 * ByteBuffer through Retrofit.
 */
package ru.dortavo.smarthome.features.notifications.data.glide

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.LibraryGlideModule
import java.io.InputStream
import java.nio.ByteBuffer
import javax.inject.Inject
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import ru.dortavo.smarthome.core.infra.config.app.AppConfig
import ru.dortavo.smarthome.core.network.NetworkStatusProvider
import ru.dortavo.smarthome.core.network.client.disableSSLVerification
import ru.dortavo.smarthome.core.ui.models.Base64PreviewHolder
import ru.dortavo.smarthome.features.notifications.NotificationsComponentHolder

/**
 * Подключаем в сборку GlideModule для работы с запросом в сеть через okhttp
 * */
class NotificationsGlideModule : LibraryGlideModule() {

    @Inject
    lateinit var appConfig: AppConfig

    @Inject
    lateinit var networkStatusProvider: NetworkStatusProvider

    @Inject
    lateinit var retrofit: Retrofit

    init {
        // Injection runs in init so the lateinit fields are set before registerComponents reads
        // them; without it, that call would throw UninitializedPropertyAccessException. The
        // component must already be available when Glide creates this module.
        NotificationsComponentHolder.component.inject(this)
    }

    override fun registerComponents(
        context: Context,
        glide: Glide,
        registry: Registry,
    ) {
        if (!appConfig.isSslCheckingEnabled) {
            // replace drops the existing GlideUrl-to-InputStream loaders, so every GlideUrl load
            // in the app uses this client, not just notification loads.
            registry.replace(
                GlideUrl::class.java,
                InputStream::class.java,
                OkHttpUrlLoader.Factory(OkHttpClient().newBuilder().disableSSLVerification().build())
            )
        }
        // append puts this factory after any loaders already registered for Base64PreviewHolder,
        // so those are tried first.
        registry.append(
            Base64PreviewHolder::class.java,
            ByteBuffer::class.java,
            NotificationsImageModelLoader.Factory(retrofit, networkStatusProvider),
        )
    }
}
