/*
 * Shows an image full-screen, entering and leaving with a Material container transform from the
 * view passed at launch. The presenter is built from the launching intent and pushes a view model
 * into init, which binds it to the layout. exit goes through the back dispatcher so the return
 * transition runs.
 */
package ru.landedex.sossdk.activites

import android.os.Bundle
import android.view.View
import android.view.Window
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.android.material.transition.platform.MaterialContainerTransform
import com.google.android.material.transition.platform.MaterialContainerTransformSharedElementCallback
import com.briletec.ui.utils.setupEdgeToEdgeAsGeneral
import com.briletec.utils.dp
import moxy.ktx.moxyPresenter
import ru.landedex.sossdk.R
import ru.landedex.sossdk.databinding.SosSdkActivityImageViewerBinding
import ru.landedex.sossdk.presenters.ImageViewerPresenter
import ru.landedex.sossdk.viewmodels.ImageViewerViewModel
import ru.landedex.sossdk.views.ImageViewerView

internal class ImageViewerActivity : BaseActivity<SosSdkActivityImageViewerBinding>(R.layout.sos_sdk_activity_image_viewer), ImageViewerView {
    private val presenter by moxyPresenter { ImageViewerPresenter(ImageViewerIn.fromIntent(intent)) }

    override fun onCreate(inState: Bundle?) {
        // Activity transitions have to be requested before super.onCreate sets the content view,
        // because requesting a window feature after content is added throws.
        window.requestFeature(Window.FEATURE_ACTIVITY_TRANSITIONS)
        // This name must equal the shared-element name the launcher passes to
        // makeSceneTransitionAnimation, or the container transform finds no matching view.
        findViewById<View>(android.R.id.content).transitionName = "ru.landedex.sossdk.activites.KEY_TRANSITION"
        setEnterSharedElementCallback(MaterialContainerTransformSharedElementCallback())

        window.sharedElementsUseOverlay = true
        // On enter, the transform morphs from a 16dp-rounded source into the full-screen content
        // over 300 ms; the return transition reverses it in 250 ms back to the rounded shape.
        window.sharedElementEnterTransition = MaterialContainerTransform().apply {
            addTarget(android.R.id.content)
            startElevation = 0f
            endElevation = 2f
            duration = 300
            startShapeAppearanceModel = ShapeAppearanceModel().withCornerSize { 16f.dp }
        }
        window.sharedElementReturnTransition = MaterialContainerTransform().apply {
            addTarget(android.R.id.content)
            startElevation = 2f
            endElevation = 0f
            duration = 250
            endShapeAppearanceModel = ShapeAppearanceModel().withCornerSize { 16f.dp }
        }

        super.onCreate(inState)

        window.setupEdgeToEdgeAsGeneral(binding.root, binding.root, binding.root)
    }

    override fun init(model: ImageViewerViewModel) = binding.run {
        this.model = model
        executePendingBindings()
    }

    /**
     * Goes through the back dispatcher rather than calling finish, so registered callbacks still
     * apply and the default path still ends with finishAfterTransition.
     */
    override fun exit() {
        onBackPressedDispatcher.onBackPressed()
    }
}
