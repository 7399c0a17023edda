/*
 * Builds modal confirmation cards for adding a face to a group and for removing faces from a
 * group, each wrapped as a navigation screen. Each builder declares late-bound dismiss and loader
 * actions, wires them into the button listeners, and assigns them only after the card is built,
 * because the listeners need the card instance. A confirm click shows a loader on its button, runs
 * the caller's suspend action, then clears the loader and dismisses the card.
 */
package ru.dortavo.smarthome.features.camera.face.screens.modals

import android.content.Context
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.telvolin.design.ButtonTypeState
import ru.telvolin.design.MTSModalCard
import ru.telvolin.design.SimpleMTSModalCard
import ru.telvolin.design.model.ButtonStatesModel
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.image.ImageLoader
import ru.dortavo.smarthome.core.utils.android.fromDpToPx
import ru.dortavo.smarthome.core.utils.lang.onMain
import ru.dortavo.smarthome.features.camera.domain.image.LandedexImage
import ru.terrakok.cicerone.android.support.SupportAppScreen

class FacesModalCardCreator @Inject constructor(
  private val context: Context,
  private val imageLoader: ImageLoader
) {

  fun createAddFaceModalCard(
    avatar: LandedexImage,
    group: String,
    onConfirm: suspend () -> Unit
  ) = modalCardAppScreen {

    // Reading either action before the also block assigns it would throw, but clicks can only
    // happen once the card is built and shown.
    lateinit var dismissAction: () -> Unit
    lateinit var enableLoader: (Boolean) -> Unit
    MTSModalCard.Builder()
      .title(context.getString(R.string.faces_adding_to_group))
      .message(context.getString(R.string.faces_adding_to_group_message, group))
      .primaryButtonText(context.getString(R.string.faces_confirm))
      .primaryButtonClickListener {
        // The coroutine runs in the clicked view's lifecycle scope, so nothing runs if no owner is
        // found, and the work is cancelled when that lifecycle ends.
        it.findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
          enableLoader(true)
          onConfirm()
          onMain {
            enableLoader(false)
            dismissAction()
          }
        }
      }
      .secondaryButtonText(context.getString(R.string.cancel))
      .secondaryButtonClickListener { dismissAction() }
      .build().also { card ->
      card.lifecycle.addObserver(LifecycleEventObserver { _, event ->
        when (event) {
          // The avatar is reloaded on every resume, cropped to a circle at 98 dp converted to
          // pixels, and the image view is made visible through the first callback passed to
          // setCallbacks.
          Lifecycle.Event.ON_RESUME -> card.imageView?.let {
            imageLoader.with(it)
              .load(avatar)
              .circleCrop()
              .override(98.fromDpToPx())
              .avatarImageError()
              .setCallbacks({ card.imageView?.visibility = View.VISIBLE })
              .into(it)
          }
          else -> Unit
        }
      })
      dismissAction = {
        card.hideDimForModalDialog()
        card.dismissAllowingStateLoss()
      }
      // The loader toggles only the primary button, the one that starts onConfirm; a missing
      // button is skipped.
      enableLoader = { isEnabled ->
        card.primaryButton?.also { btn ->
          when (isEnabled) {
            true -> btn.enableLoader()
            false -> btn.disableLoader()
          }
        }
      }
    }
  }

  fun createDeleteFacesModalCard(
    group: String,
    scope: CoroutineScope,
    performAction: suspend () -> Unit
  ) = modalCardAppScreen {
    lateinit var dismissAction: () -> Unit
    lateinit var enableLoader: (Boolean) -> Unit
    // Here the primary button cancels and the secondary button deletes, which is why the negative
    // style and the loader target the secondary button.
    MTSModalCard.Builder()
      .title(context.getString(R.string.delete))
      .message(context.getString(R.string.faces_group_remove_faces_from_group_message, group))
      .primaryButtonText(context.getString(R.string.cancel))
      .primaryButtonClickListener { dismissAction() }
      .secondaryButtonText(context.getString(R.string.delete))
      .secondaryButtonClickListener {
        // Unlike the add card, the loader turns on synchronously before launching, and the work
        // runs in the caller's scope rather than the card's lifecycle.
        enableLoader(true)
        scope.launch {
          performAction()
          onMain {
            enableLoader(false)
            dismissAction()
          }
        }
      }
      .buttonStatesModel(
        ButtonStatesModel(
          secondaryButtonState = ButtonTypeState.SECONDARY_NEGATIVE
        )
      )
      .build()
      .also { card ->
        dismissAction = { card.dismissAllowingStateLoss() }
        enableLoader = { isEnabled ->
          card.secondaryButton?.also { btn ->
            when (isEnabled) {
              true -> btn.enableLoader()
              false -> btn.disableLoader()
            }
          }
        }
      }
  }

  /**
   * getFragment calls creator each time, so every request gets a fresh card; the key falls back to
   * screenKey when TAG is null.
   */
  fun modalCardAppScreen(creator: () -> SimpleMTSModalCard): SupportAppScreen = object : SupportAppScreen() {
    override fun getFragment(): SimpleMTSModalCard = creator()

    override fun getScreenKey(): String = MTSModalCard.TAG ?: screenKey
  }
}
