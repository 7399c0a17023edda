/*
 * Declares what the screen can be told to do: change or jump to a state by id, clear focus, hide
 * the keyboard, offer, pick or take images, show toasts and images, and report an add-photo event.
 * @OneExecution makes each of these one-shot.
 */
package ru.landedex.sossdk.views

import android.graphics.drawable.Drawable
import android.net.Uri
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution
import ru.landedex.sossdk.activites.HowToComeEventCategory
import ru.landedex.sossdk.fragments.ActionIn
import ru.landedex.sossdk.models.documents.DocSrcModel
import ru.landedex.sossdk.models.operativecard.OperativeCardMainData
import ru.landedex.sossdk.viewmodels.HowToComeViewModel

@OneExecution
interface HowToComeView : SdkView {

    /**
     * Overrides the interface default with AddToEndSingle, so every newly attached view is set up
     * with the latest model.
     */
    @AddToEndSingle
    fun init(model: HowToComeViewModel)

    fun changeState(toId: Int, duration: Int)

    fun jumpToState(id: Int)

    fun clearFocus()

    fun hideIme()

    fun showImageSourceSelection(title: String, subtitle: String, actions: List<ActionIn>)

    fun pickImage(isMultiple: Boolean)

    fun takePhoto(uri: Uri)

    fun showToast(message: String)

    fun showImage(main: OperativeCardMainData, index: Int, preview: Drawable?, image: DocSrcModel)

    fun sendAnalyticsEventAddPhoto(eventCategory: HowToComeEventCategory)
}
