/*
 * Registers Glide model loaders for the camera preview image types and, when SSL checking is off,
 * swaps the default URL loader. Its dependencies are filled by the camera component in init. Glide
 * calls registerComponents afterwards, and that method reads them to build each loader factory.
 */
package ru.dortavo.smarthome.features.camera.data.glide

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.LibraryGlideModule
import java.io.InputStream
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import ru.dortavo.smarthome.core.infra.config.app.AppConfig
import ru.dortavo.smarthome.core.network.NetworkStatusProvider
import ru.dortavo.smarthome.core.network.client.disableSSLVerification
import ru.dortavo.smarthome.features.camera.CameraComponentHolder
import ru.dortavo.smarthome.features.camera.data.glide.landedex.LandedexImageModelLoader
import ru.dortavo.smarthome.features.camera.data.glide.responsebody.ResponseBodyModelLoader
import ru.dortavo.smarthome.features.camera.data.glide.zentarix.ZentarixImageModelLoader
import ru.dortavo.smarthome.features.camera.data.remote.zentarix.ZentarixDataSource
import ru.dortavo.smarthome.features.camera.domain.image.LandedexImage
import ru.dortavo.smarthome.features.camera.domain.image.ResponseBodyImage
import ru.dortavo.smarthome.features.camera.domain.image.ZentarixImage

/**
 * Teaches Glide the camera previews: Landedex images (through the Landedex API), Zentarix images
 * (through the Zentarix data source) and response bodies already fetched.
 */
class CameraGlideModule : LibraryGlideModule() {

    /**
     * Set by the camera component during init. Passed to the Landedex loader factory.
     */
    @Inject
    lateinit var networkStatusProvider: NetworkStatusProvider

    @Inject
    lateinit var retrofit: Retrofit

    @Inject
    lateinit var zentarixDataSource: ZentarixDataSource

    @Inject
    lateinit var dataScope: CoroutineScope

    @Inject
    lateinit var appConfig: AppConfig

    init {
        // Injection happens in the constructor because Glide creates the module itself. The
        // lateinit properties must be set before registerComponents reads them, or Kotlin throws
        // UninitializedPropertyAccessException.
        CameraComponentHolder.component.inject(this)
    }

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        // Only when checking is off is the GlideUrl loader replaced. Otherwise Glide keeps its
        // default loader for plain URLs.
        if (!appConfig.isSslCheckingEnabled) {
            // replace removes the loaders registered for GlideUrl to InputStream and installs one
            // backed by a new OkHttpClient built through disableSSLVerification.
            registry.replace(
                GlideUrl::class.java,
                InputStream::class.java,
                OkHttpUrlLoader.Factory(OkHttpClient().newBuilder().disableSSLVerification().build())
            )
        }
        // append adds each loader after the existing ones. Each custom image type is matched by
        // its own model class.
        registry.append(LandedexImage::class.java, InputStream::class.java, LandedexImageModelLoader.Factory(retrofit, networkStatusProvider))
        // The Zentarix loader factory receives the data coroutine scope along with the data
        // source.
        registry.append(ZentarixImage::class.java, InputStream::class.java, ZentarixImageModelLoader.Factory(zentarixDataSource, dataScope))
        // Response-body images need no dependencies; the factory is built with no arguments.
        registry.append(ResponseBodyImage::class.java, InputStream::class.java, ResponseBodyModelLoader.Factory())
    }
}
