/*
 * Signature-capture screen whose moxy presenter is built from the arguments decoded by
 * SignIn.fromBundle. The presenter drives the screen through init, clearSignature and expand, and
 * the screen's nextEnabled and nextText come straight from the presenter's flows. expand passes
 * the current points to the SignLandContract activity, and its result replaces the drawing.
 * Reading sign turns the drawing into a SignModel, and system insets become root padding.
 */
package ru.landedex.sossdk.fragments

import android.graphics.Color
import com.briletec.ui.utils.setPaddingBottomCompat
import com.briletec.ui.utils.setPaddingTopCompat
import kotlinx.coroutines.flow.MutableStateFlow
import moxy.ktx.moxyPresenter
import ru.landedex.sossdk.R
import ru.landedex.sossdk.activites.SignLandContract
import ru.landedex.sossdk.activites.SignLandIn
import ru.landedex.sossdk.databinding.SosSdkFragmentSignBinding
import ru.landedex.sossdk.events.SosSdkAnalyticsEvent
import ru.landedex.sossdk.models.documents.SignModel
import ru.landedex.sossdk.presenters.SignPresenter
import ru.landedex.sossdk.viewmodels.SignViewModel
import ru.landedex.sossdk.views.SignView

internal class SignFragment : BaseFragment<SosSdkFragmentSignBinding>(R.layout.sos_sdk_fragment_sign), SignView, Insetable, NextController, SignProvider {

    /**
     * The arguments must hold a SignIn under KEY_MODEL, or fromBundle throws when the presenter is
     * first created.
     */
    private val presenter by moxyPresenter { SignPresenter(SignIn.fromBundle(arguments)) }

    override val screenEvent = SosSdkAnalyticsEvent.Screen("/sos/podkluchenie/podpishite_dogovor")

    /**
     * A null result leaves the current drawing as it is; otherwise the returned points replace it.
     */
    private val signLandLauncher = registerForActivityResult(SignLandContract()) { out ->
        out?.let { binding.signatureView.changeTo(it.points) }
    }

    override val nextEnabled: MutableStateFlow<Boolean> get() = presenter.nextEnabled
    override val nextText: MutableStateFlow<String> get() = presenter.nextText

    /**
     * A new SignModel is built from the current drawing on every read, passing 48 and black to
     * takeSignature.
     */
    override val sign: SignModel get() = SignModel(binding.signatureView.takeSignature(48, Color.BLACK))

    override fun init(model: SignViewModel) {
        binding.model = model
        // This applies the new model to the views at once, not on the next frame.
        binding.executePendingBindings()
    }

    override fun clearSignature() {
        binding.signatureView.clear()
    }

    override fun expand() {
        signLandLauncher.launch(SignLandIn(binding.signatureView.signaturePoints))
    }

    override fun applyNewInsets(top: Int, bottom: Int) {
        binding.root.setPaddingTopCompat(top)
        binding.root.setPaddingBottomCompat(bottom)
    }
}
