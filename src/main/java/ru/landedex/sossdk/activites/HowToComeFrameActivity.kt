/*
 * Shows a full-screen frame that hosts a route-description fragment and connects it to a Moxy
 * presenter built from the intent's HowToComeFrameIn. The presenter calls back into init,
 * showFragment, showError and the two exit methods. Each time a fragment view is created, the
 * activity restarts one coroutine that copies that fragment's nextEnabled flow onto the Next
 * button. Next sends a save analytics event and passes the fragment's howToCome to
 * presenter.sendData. The close button either hides the keyboard or exits, and results go back as
 * a HowToComeFrameOut with a saved flag.
 */
package ru.landedex.sossdk.activites

import android.content.Intent
import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.briletec.ui.utils.*
import com.briletec.utils.*
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import moxy.ktx.moxyPresenter
import ru.landedex.sossdk.R
import ru.landedex.sossdk.binding.setIconButtonDrawableAnimated
import ru.landedex.sossdk.databinding.SosSdkActivityHowToComeFrameBinding
import ru.landedex.sossdk.events.AnalyticsContext
import ru.landedex.sossdk.events.EventAction
import ru.landedex.sossdk.events.EventCategory
import ru.landedex.sossdk.events.InteractionType
import ru.landedex.sossdk.events.SosSdkAnalytics
import ru.landedex.sossdk.events.SosSdkAnalyticsEvent
import ru.landedex.sossdk.fragments.HowToComeFragment
import ru.landedex.sossdk.fragments.HowToComeIn
import ru.landedex.sossdk.models.address.HowToComeModel
import ru.landedex.sossdk.presenters.HowToComeFramePresenter
import ru.landedex.sossdk.viewmodels.HowToComeFrameViewModel
import ru.landedex.sossdk.views.HowToComeFrameView
import ru.telvolin.design.MTSToast

internal class HowToComeFrameActivity :
    BaseActivity<SosSdkActivityHowToComeFrameBinding>(R.layout.sos_sdk_activity_how_to_come_frame),
    HowToComeFrameView, AnalyticsContext {

    /**
     * The presenter's factory reads args, so the first presenter access also parses the intent
     * extras.
     */
    private val presenter by moxyPresenter { HowToComeFramePresenter(args) }

    /**
     * Holds the current nextEnabled collector so it can be cancelled before a new one starts,
     * which keeps at most one collector running.
     */
    private var nextEnabledJob: Job? = null

    private val args by lazy { HowToComeFrameIn.fromBundle(intent.extras) }

    /**
     * The close button shows the arrow icon while the keyboard is open and this close icon
     * otherwise.
     */
    private var icClose = applyIntrinsicBound(drawable(R.drawable.sos_sdk_ic_close_primary))
    private var icArrow = applyIntrinsicBound(drawable(R.drawable.sos_sdk_ic_arrow_down_white))

    /**
     * Set only by showFragment. While it is null, Next still sends analytics but passes no data to
     * the presenter.
     */
    private var howToComeFragment: HowToComeFragment? = null

    override val screenEvent: SosSdkAnalyticsEvent.Screen
        get() {
            // Screen analytics come from the first attached fragment that is an AnalyticsContext.
            // If there is none, an empty Screen event is used.
            val analyticsContext = supportFragmentManager.fragments
                .filterIsInstance<AnalyticsContext>()
                .firstOrNull()
            return analyticsContext?.screenEvent ?: SosSdkAnalyticsEvent.Screen()
        }

    override fun onCreate(inState: Bundle?) {
        super.onCreate(inState)

        val root = binding.root
        // Pads the root by the status-bar and navigation-bar insets so the edge-to-edge content
        // stays clear of both bars.
        window.setupEdgeToEdge(
            root
        ) { insets, _ ->
            root.setPaddingTopCompat(insets.statusBar().top)
            root.setPaddingBottomCompat(insets.navigationBars().bottom)
            insets
        }

        // Registered with recursive set to false, so only fragments in this manager trigger it.
        // showFragment can replace the fragment, so collection restarts for each new view.
        supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewCreated(
                fm: FragmentManager,
                f: Fragment,
                v: View,
                savedInstanceState: Bundle?
            ) {
                super.onFragmentViewCreated(fm, f, v, savedInstanceState)
                nextEnabledJob?.cancel()
                nextEnabledJob = collectNextEnabled()
            }
        }, false)

        // Swaps the close-button icon with a 200 ms animation whenever the keyboard's bottom inset
        // changes between zero and non-zero.
        binding.frame.setInsetsChangedCallbackCompat { _, insets ->
            binding.btnClose.setIconButtonDrawableAnimated(
                if (insets.ime().bottom > 0) icArrow else icClose,
                200
            )
            insets
        }

        // While the keyboard is shown, the close button only hides it
        binding.btnClose.setOnGroupSingleTap {
            // Missing insets count as zero, so the button then exits.
            if ((root.rootInsets()?.ime()?.bottom ?: 0) > 0) {
                window.insetsControllerCompat().hide(WindowInsetsCompat.Type.ime())
            } else {
                exitWithResultCancelled()
            }
        }
        binding.btnNext.setOnGroupSingleTap {
            sendAnalyticsEventSave()
            howToComeFragment?.howToCome?.let { presenter.sendData(it) }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // isFinishing skips configuration-change destroys. The close event is reported only for
        // the Settings category.
        if (isFinishing && args.eventCategory == HowToComeEventCategory.Settings) {
            SosSdkAnalytics.callback?.onReceiveEvent(
                screenEvent.asEvent(
                    asm = "nastroiki_sos-tap-zakryt",
                    eventCategory = EventCategory.NastroikiSos,
                    eventAction = EventAction.ElementTap,
                    eventLabel = "zakryt",
                    interactionType = InteractionType.Interactions
                )
            )
        }
    }

    override fun showError(message: String?) {
        message?.let {
            // A null message shows nothing. The bottom margin lifts the toast above the bottom
            // controls.
            MTSToast.ErrorToastBuilder(binding.root)
                .marginBottom(binding.bottomControls.height)
                .message(it).build().show()
        }
    }

    override fun init(viewModel: HowToComeFrameViewModel) {
        binding.viewModel = viewModel

        // Applies the new binding values now instead of on the next frame.
        binding.executePendingBindings()
    }

    override fun showFragment(accessToken: String, objId: String, model: HowToComeModel?) {
        // The fragment gets the activity's own access token and category, objId as
        // operativeCardId, and model as its default.
        howToComeFragment = HowToComeFragment().apply {
            arguments = HowToComeIn(
                accessToken = args.accessToken,
                operativeCardId = objId,
                default = model,
                eventCategory = args.eventCategory
            ).toBundle()
        }

        supportFragmentManager.beginTransaction()?.apply {
            replace(
                R.id.frame,
                howToComeFragment ?: return
            )
            // Allowing state loss avoids an exception if this runs after state is saved, but the
            // replacement may then be lost on restore.
            commitAllowingStateLoss()
        }
    }

    /**
     * Both exits return RESULT_OK. Callers tell cancel from save only by the flag in
     * HowToComeFrameOut, which is false here and true in exitWithResultSaved.
     */
    override fun exitWithResultCancelled() {
        setResult(
            Activity.RESULT_OK,
            Intent().putExtras(HowToComeFrameOut(false).toBundle())
        )
        finishAfterTransition()
    }

    override fun exitWithResultSaved() {
        setResult(
            Activity.RESULT_OK,
            Intent().putExtras(HowToComeFrameOut(true).toBundle())
        )
        finishAfterTransition()
    }

    /**
     * Runs in lifecycleScope. With no fragment it finishes at once, and collectLatest drops older
     * values as new ones arrive.
     */
    private fun collectNextEnabled() = lifecycleScope.launchHere {
        howToComeFragment?.nextEnabled?.let { nextEnabled ->
            nextEnabled.collectLatest {
                binding.btnNext.isEnabled = it
            }
        }
    }

    private fun sendAnalyticsEventSave() {
        // The asm string and the category both come from args.eventCategory, so the same save tap
        // is reported under whichever category started the screen.
        SosSdkAnalytics.callback?.onReceiveEvent(
            screenEvent.asEvent(
                asm = "${args.eventCategory.value}-tap-sohranit",
                eventCategory = args.eventCategory.value,
                eventAction = EventAction.ButtonTap,
                eventLabel = "sohranit",
                interactionType = InteractionType.Interactions
            )
        )
    }
}
