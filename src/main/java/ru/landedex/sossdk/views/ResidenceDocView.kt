/*
 * Declares what a presenter can ask the residence document screen to do: offer image sources, pick
 * images or documents, take a photo, preview or open files, and send analytics.
 */
package ru.landedex.sossdk.views

import android.graphics.drawable.Drawable
import android.net.Uri
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution
import ru.landedex.sossdk.fragments.ActionIn
import ru.landedex.sossdk.models.documents.DocSrcModel
import ru.landedex.sossdk.models.documents.MediaType
import ru.landedex.sossdk.models.service.ActivateMainData
import ru.landedex.sossdk.ui.MimeType
import ru.landedex.sossdk.viewmodels.ResidenceDocViewModel

/**
 * Methods without their own annotation are delivered once and then dropped from replay.
 */
@OneExecution
interface ResidenceDocView : SdkView {

    /**
     * Only the newest init is kept, so a view that attaches later still gets the current model.
     */
    @AddToEndSingle
    fun init(model: ResidenceDocViewModel)

    fun showImageSourceSelection(title: String, subtitle: String, actions: List<ActionIn>, sampleId: Int?, analyticsDocKindName: String?)

    fun pickImage(isMultiple: Boolean)

    fun takePhoto(uri: Uri)

    fun pickDoc(mimeTypes: List<MimeType>, isMultiple: Boolean)

    fun showToast(message: String)

    fun showHowToTakePhoto(analyticsDocKindName: String?)

    fun showImage(
        main: ActivateMainData,
        index: Int,
        preview: Drawable?,
        image: DocSrcModel
    )

    fun openDoc(uri: Uri)

    fun sendAnalyticsEventSelectAttachmentType(type: MediaType, analyticsDocKindName: String?)
}
