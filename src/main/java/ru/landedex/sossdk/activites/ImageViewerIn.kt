/*
 * Carries the image viewer's launch input, holding activation data or operative-card data; each
 * public constructor sets one and leaves the other null. toIntent writes the title, image and main
 * data as extras and puts the preview drawable into the shared bitmap cache. fromIntent rebuilds
 * the object from those extras and the same cache slot, so toIntent must run before the activity
 * reads it.
 */
package ru.landedex.sossdk.activites

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Parcelable
import com.briletec.utils.CacheManager
import com.briletec.utils.bundle
import com.briletec.utils.intent
import com.briletec.utils.set
import ru.landedex.sossdk.models.documents.DocSrcModel
import ru.landedex.sossdk.models.operativecard.OperativeCardMainData
import ru.landedex.sossdk.models.service.ActivateMainData

class ImageViewerIn private constructor(
    val activateMain: ActivateMainData?,
    val operativeCardMain: OperativeCardMainData?,
    val title: String?,
    val preview: Drawable?,
    val image: DocSrcModel?,
) {
    /**
     * Creates input for the activation flow; operativeCardMain stays null.
     */
    constructor(
        activateMain: ActivateMainData?,
        title: String?,
        preview: Drawable?,
        image: DocSrcModel?,
    ) : this(
        activateMain,
        null,
        title,
        preview,
        image,
    )

    /**
     * Creates input for the operative-card flow; activateMain stays null.
     */
    constructor(
        operativeCardMain: OperativeCardMainData?,
        title: String?,
        preview: Drawable?,
        image: DocSrcModel?,
    ) : this(
        null,
        operativeCardMain,
        title,
        preview,
        image,
    )

    /**
     * FLAG_ACTIVITY_CLEAR_TOP closes any activities above an already running viewer and delivers
     * the intent to it, instead of stacking a second copy.
     */
    fun toIntent(): Intent = ImageViewerActivity::class.intent(bundle(
            "KEY_TITLE" to title,
            "KEY_MODEL" to image,
            "KEY_MAIN" to activateMain,
            "KEY_MAIN" to operativeCardMain,
        ),
        null,
        Intent.FLAG_ACTIVITY_CLEAR_TOP,
    ).also {
        // The preview is handed over through the cache, not through the intent extras
        if (preview != null) CacheManager.bitmapCache["ru.landedex.sossdk.activites.KEY_IMAGE"] = preview
    }

    companion object {
        /**
         * Both main fields read the same KEY_MAIN extra, and each typed lookup yields null unless
         * the stored object is of its type. The preview comes from the cache slot toIntent filled,
         * and is null if that slot is missing or does not hold a Drawable.
         */
        fun fromIntent(intent: Intent) = ImageViewerIn(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) intent.getParcelableExtra("KEY_MAIN", ActivateMainData::class.java)
            else @Suppress("DEPRECATION") intent.getParcelableExtra<Parcelable>("KEY_MAIN") as? ActivateMainData,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) intent.getParcelableExtra("KEY_MAIN", OperativeCardMainData::class.java)
            else @Suppress("DEPRECATION") intent.getParcelableExtra<Parcelable>("KEY_MAIN") as? OperativeCardMainData,
            intent.getStringExtra("KEY_TITLE"),
            CacheManager.bitmapCache["ru.landedex.sossdk.activites.KEY_IMAGE"]?.data as? Drawable,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) intent.getParcelableExtra("KEY_MODEL", DocSrcModel::class.java)
            else @Suppress("DEPRECATION") intent.getParcelableExtra<Parcelable>("KEY_MODEL") as? DocSrcModel,
        )
    }
}
