/*
 * Warms image loading for device screens by enqueuing remote image URLs on a prefetcher from the
 * data-layer coroutine scope. Category icons are enqueued after a category sync, and once the
 * prefetcher reports all fetches done it starts the step-zero connection images. Those go through
 * the same enqueue path as externally supplied connection images. Pixel sizes come from the
 * delegated resources provider, and cancelAll drops pending fetches.
 */
package ru.dortavo.smarthome.core.glide.preload

import android.graphics.drawable.Drawable
import android.util.Size
import java.io.InputStream
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.data.connection.ConnectionInfoProvider
import ru.dortavo.smarthome.core.infra.config.app.AppConfig
import ru.dortavo.smarthome.core.ui.glide.preload.prefetch.ImagePrefetcher
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.core.utils.lang.launchSuspendCatching
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository
import ru.dortavo.smarthome.features.devices.domain.model.getRemoteImageUrl
import timber.log.Timber

class DeviceImagePreloaderImpl @Inject constructor(
	private val dataLayerScope: CoroutineScope,
	private val devicesRepository: DevicesRepository,
	private val connectionInfoProvider: ConnectionInfoProvider,
	private val resourcesProvider: ResourcesProvider,
	private val imagePrefetcher: ImagePrefetcher<String, InputStream>,
	private val appConfig: AppConfig,
) : DeviceImagePreloader, ResourcesProvider by resourcesProvider {

	override fun preloadDeviceCategoryImages() {
		dataLayerScope.launch {
			// Order matters: index 0 is the double size and index 1 the normal size, and the
			// category loop picks by that index.
			val deviceCategorySizes = listOf(
				R.dimen.icon_device_category_double_size,
				R.dimen.icon_device_category_size,
			).map { dimenId ->
				val imageSize = getDimenPixelSize(dimenId)
				Size(imageSize, imageSize)
			}

			// Failures are swallowed, except cancellation which must propagate
			runCatching {
				val deviceCategories = devicesRepository.syncDeviceCategories()
				deviceCategories.forEach { category ->
					val size = deviceCategorySizes[if (category.isTop) 0 else 1]
					val url = appConfig.formStaticContentUrl(category.icon)
					imagePrefetcher.enqueue(url, size)
				}

				// Connection images are started from the completion callback so they follow the
				// category icon fetches.
				imagePrefetcher.startAfterAllFetches(dataLayerScope) {
					preloadDeviceConnectionStep0Images()
				}
			}.onFailure { if (it is CancellationException) throw it }
		}
	}

	override fun preloadDeviceConnectionStep0Images() {
		dataLayerScope.launchSuspendCatching(
			onFailure = {
				Timber.e(it)
			},
			action = { connectionInfoProvider.getAllConnectionInfo() },
			onSuccess = { connectionInfoList ->
				val urls = connectionInfoList.mapNotNull {
					// Entries with no step instruction, no URL or an empty URL are skipped.
					it.stepInstruction?.getRemoteImageUrl()?.takeIf { it.isNotEmpty() }
				}
				preloadDeviceConnectionImages(urls)
			},
		)
	}

	override fun cancelAll() {
		imagePrefetcher.cancelAllFetches()
	}

	override fun preloadDeviceConnectionImages(images: List<String>) {
		// Every connection image is enqueued at one square size taken from the Zigbee connect icon
		// dimension.
		val step0ImageSize = getDimenPixelSize(R.dimen.icon_zigbee_connect_size)
		val step0ConnectSize = Size(step0ImageSize, step0ImageSize)

		images.forEach { url ->
			imagePrefetcher.enqueue(url, step0ConnectSize)
		}
	}
}
