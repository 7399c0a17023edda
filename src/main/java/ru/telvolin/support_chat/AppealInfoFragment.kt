/*
 * Shows one support appeal, whose id comes from the fragment arguments, and lets the user copy its
 * number, open the online chat or close the appeal after a confirmation. On view creation it
 * starts the view model's service-state updates and the sync for this appeal. It then subscribes a
 * renderer and an event handler to the view model's flows for the view's lifetime and wires the
 * buttons. Each button first reports an analytics call to the view model and then acts. The view
 * model and the navigation config are created lazily on first access.
 */
package ru.telvolin.support_chat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import kotlinx.coroutines.channels.trySendBlocking
import ru.telvolin.design.MTSModalCard
import ru.telvolin.design.MTSToast
import ru.telvolin.design.dismissMTSModalCard
import ru.telvolin.design.extensions.setOnSingleClickListener
import ru_telvolin.chat_domain.R

class AppealInfoFragment : BindingFragment<AppealInfoBinding>() {

    override val bindingInflater: (View) -> AppealInfoBinding = AppealInfoBinder
    /**
     * A missing argument gives an empty id through orEmpty, but requireArguments throws if the
     * fragment has no arguments bundle at all.
     */
    private val appealId: String by lazy { requireArguments().getString(APPEAL_ID_KEY).orEmpty() }

    /**
     * The view model is built by the factory that AppealViewModelFactoryGetter supplies, so its
     * dependencies come from there rather than from a default constructor.
     */
    private val viewModel: AnalyticsOwnerTwo by viewModels(factoryProducer = AppealViewModelFactoryGetter(this))

    internal val lazyDependency =
        lazy(AppealViewModelFactoryProvider)

    /**
     * Resolved on the first click of askInChatButton; its commands channel is where navigation
     * requests are sent.
     */
    private val navigationChannel: ChatConfig by lazy(ChatConfigResolver)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        OverlayPaddingController(view, viewLifecycleOwner, null)
        // Both syncs start before the collectors in bindClickListeners subscribe, so the first
        // state they see may already reflect this appeal.
        viewModel.startUpdatingServiceState()
        viewModel.startFlowSyncForAppeal(appealId)
        bindClickListeners()
        // Runs on every view creation, so returning to this screen from the back stack reports the
        // details event again.
        viewModel.trackShowAppealDetailsEvent()
        binding.toolbar.setOnBackIconClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
    }

    /**
     * Inflates the layout itself; bindingInflater is the mapping from this view to
     * AppealInfoBinding.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = layoutInflater.inflate(R.layout.chat_sdk_appeal_info, container, false)

    private fun bindClickListeners() {
        // State goes to AppealStateBinder for rendering, and one-off events go to
        // AppealInfoStateObserver; both collections are bound to the view lifecycle.
        collectFlowInViewLifecycle(viewModel.appealState, AppealStateBinder(this, binding))
        collectFlowInViewLifecycle(viewModel.appealEvents, AppealInfoStateObserver(this))
        binding.copyButton.setOnSingleClickListener {
            val context = getContext()
            // Copies whatever numberText currently shows, not appealId.
            ScreenUtils.copyText(binding.numberText.text.toString(), requireContext())
            viewModel.launchInViewModel { CopyAppealNumberLambda(viewModel).invoke() }

            MTSToast.SuccessToastBuilder(binding.root)
                .duration(2000)
                .message(getString(R.string.chat_sdk_msg_copied_appeals_number))
                .apply {
                    // The toast gets a bottom margin of 158 only while askInChatButton is visible;
                    // when that button is gone or invisible, the builder's default margin applies.
                    if (binding.askInChatButton.visibility == View.VISIBLE) {
                        marginBottom(158)
                    }
                }
                .build().show()
        }
        binding.askInChatButton.setOnSingleClickListener {
            viewModel.trackAskInChatTap()
            val target = ScreenFragmentFactory(
                "${ChatScreenNames.CHAT}_online",
                ChatFragmentFactory(null),
            )
            // trySendBlocking blocks the click thread until the channel accepts the PUSH command
            // or is closed.
            navigationChannel.commands
                .trySendBlocking(
                    NavigationCommand(
                        NavigationType.PUSH,
                        target,
                        null,
                    ),
                )
        }
        binding.closeButton.setOnSingleClickListener {
            viewModel.trackCloseAppealTap()
            showCloseConfirmation()
        }
    }

    private fun showCloseConfirmation() {
        val title = getString(R.string.chat_sdk_appeal_close_appeal_card_title)
        // The message is formatted with the appeal topic as currently shown in themeText.
        val message = getString(
            R.string.chat_sdk_appeal_close_appeal_card_message,
            binding.themeText.text.toString(),
        )
        val btnPositiveText = getString(R.string.chat_sdk_appeal_close_appeal_card_primary_button_text)
        val btnNegativeText = getString(R.string.chat_sdk_appeal_close_appeal_card_secondary_button_text)

        MTSModalCard.Builder()
            .title(title)
            .message(message)
            .primaryButtonText(btnPositiveText)
            .secondaryButtonText(btnNegativeText)
            .primaryButtonClickListener {
                // Loading state is set before the cancel action is launched, so the UI can show
                // progress at once; the card is not dismissed here.
                viewModel.loadingState.value = LoadingEvent
                viewModel.launchInViewModel { AppealCancelAction(viewModel).run() }
            }
            .secondaryButtonClickListener {
                // Dismissal happens before the metric is sent, so the card closes even if the
                // metric work is slow.
                dismissMTSModalCard()
                viewModel.launchInViewModel { SendCloseCancelMetricaLambda(viewModel)() }
            }
            .build()
            .show(parentFragmentManager, MTSModalCard.TAG)
    }

    private companion object {
        const val DEFAULT_VALUE = 0

        /** The argument that carries the appeal's id (FileDetailsFactory puts it). */
        const val APPEAL_ID_KEY = "details"
    }
}
