/*
 * Wraps either a base64-encoded bitmap string or an icon as a preview image.
 */
package ru.dortavo.smarthome.features.camera.domain

import android.graphics.Bitmap
import ru.dortavo.smarthome.core.ui.kit.notificationcell.IPreviewImage
import ru.dortavo.smarthome.core.utils.android.base64toBitmap
import ru.dortavo.smarthome.features.camera.domain.image.Image

sealed class PreviewImage : IPreviewImage {

	class BitmapData(val url: String) : PreviewImage() {

		/**
		 * Decodes url again on every read because nothing is cached.
		 */
		override val image: Bitmap?
			get() = base64toBitmap(url)
	}

	class IconData(val icon: Image) : PreviewImage() {

		override val image: Image
			get() = icon
	}
}
