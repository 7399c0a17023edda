/*
 * Shows the residence-kind step. The presenter is built from the ResidenceKindIn found in the
 * fragment arguments, and it fills the screen by calling init with a view model. The current kind
 * and the progress calls are handed on to that presenter. next reports moving forward by sending
 * PerformNext through actionsChannel, and system insets become root padding.
 */
package ru.landedex.sossdk.fragments

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.briletec.ui.utils.setPaddingBottomCompat
import com.briletec.ui.utils.setPaddingTopCompat
import com.briletec.utils.launchHere
import kotlinx.coroutines.channels.Channel
import moxy.ktx.moxyPresenter
import ru.landedex.sossdk.R
import ru.landedex.sossdk.databinding.SosSdkFragmentResidenceKindBinding
import ru.landedex.sossdk.events.SosSdkAnalyticsEvent
import ru.landedex.sossdk.models.documents.ResidenceKindModel
import ru.landedex.sossdk.presenters.ResidenceKindPresenter
import ru.landedex.sossdk.viewmodels.ResidenceKindViewModel
import ru.landedex.sossdk.views.ResidenceKindView

internal class ResidenceKindFragment :
    BaseFragment<SosSdkFragmentResidenceKindBinding>(R.layout.sos_sdk_fragment_residence_kind),
    ResidenceKindView,
    Insetable,
    ActionsProvider, ResidenceKindProvider, ResidenceKindCommands {

    /**
     * CONFLATED keeps only the newest unread action, so a send never suspends and an older unread
     * action is replaced.
     */
    override val actionsChannel = Channel<StepAction>(Channel.CONFLATED)
    override val screenEvent = SosSdkAnalyticsEvent.Screen("/sos/podkluchenie/podtverdite_prozhivanie_po_adresu")

    /**
     * The arguments must hold a ResidenceKindIn, or fromBundle throws while the presenter is being
     * created.
     */
    private val presenter by moxyPresenter {
        ResidenceKindPresenter(ResidenceKindIn.fromBundle(arguments))
    }

    override fun onViewCreated(view: View, inState: Bundle?) {
        super.onViewCreated(view, inState)
        // The post runs after the current view setup, so the zero elevation replaces any value
        // applied during that setup.
        binding.card.post { binding.card.elevation = 0f }
    }

    override fun init(model: ResidenceKindViewModel) {
        binding.model = model
        // This applies the new model at once instead of waiting for the next frame.
        binding.executePendingBindings()
    }

    override val residenceKind: ResidenceKindModel get() = presenter.kind

    override fun next() {
        lifecycleScope.launchHere { actionsChannel.send(StepAction.PerformNext) }
    }

    override fun applyNewInsets(top: Int, bottom: Int) {
        binding.root.setPaddingTopCompat(top)
        binding.root.setPaddingBottomCompat(bottom)
    }

    override fun startProgress() {
        presenter.startProgress()
    }

    override fun stopProgress() {
        presenter.stopProgress()
    }
}
