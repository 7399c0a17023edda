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

    private val bindingInflater: (View) -> AppealInfoBinding =
        AppealInfoBinder.instance
    /**
     * A missing argument yields an empty id instead of a crash.
     */
    private val appealId: String by lazy { requireArguments().getString(APPEAL_ID_KEY).orEmpty() }

    private val viewModel: ChatViewModel by viewModels {
        lazyDependency.value.viewModelFactory
    }

    /**
     * The application must implement ChatDependencyProvider, or the cast throws. Being lazy, this
     * runs only when the view model is first needed.
     */
    internal val lazyDependency =
        lazy {
            (requireActivity().application as ChatDependencyProvider).provideDependency()
        }

    /**
     * The application must also implement ChatConfig, and the ask-in-chat handler further casts it
     * to ChannelEventQueue.
     */
    private val navigationChannel: ChatConfig by lazy {
        requireActivity().application as ChatConfig
    }

    override fun bindingInflater(): (View) -> AppealInfoBinding =
        bindingInflater

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ChatInsetController(view, viewLifecycleOwner, null)
        viewModel.startUpdatingServiceState()
        viewModel.startFlowSyncForAppeal(appealId)
        bindClickListeners()
        viewModel.trackShowAppealDetailsEvent()
        binding.toolbar.setOnBackIconClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
    }

    /**
     * The layout is inflated here, and the binding is created from this view by bindingInflater.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = layoutInflater.inflate(R.layout.chat_sdk_appeal_info, container, false)

    private fun bindClickListeners() {
        collectFlowInViewLifecycle(
            fragment = this,
            flow = viewModel.appealState,
            onCollect = AppealStateBinder(this, binding),
        )
        collectFlowInViewLifecycle(
            fragment = this,
            flow = viewModel.appealEvents,
            onCollect = AppealStateObserver(this),
        )
        binding.copyButton.setOnSingleClickListener {
            val context = getContext()
            // The appeal number is copied exactly as it is displayed.
            copyToClipboard(text = binding.numberText.text.toString(), context)
            viewModel.trackCopyAppealEvent()

            MTSToast.SuccessToastBuilder(binding.root)
                .duration(2000)
                .message(getString(R.string.chat_sdk_msg_copied_appeals_number))
                .apply {
                    // When the ask-in-chat button is visible, the toast gets a bottom margin of
                    // 158.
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
                ChatFragment.Factory(null),
            )
            (navigationChannel as ChannelEventQueue).eventChannel
                .trySendBlocking(
                    NavigationTarget(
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
        // The message embeds the appeal theme as it is currently shown.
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
                // The loading state is set before closing starts. Unlike the secondary button,
                // this handler does not dismiss the card itself.
                viewModel.loadingState.value = LoadingEvent
                viewModel.closeAppeal()
            }
            .secondaryButtonClickListener {
                dismissMTSModalCard()
                viewModel.trackCancelClosingDialogEvent()
            }
            .build()
            .show(parentFragmentManager, MTSModalCard.TAG)
    }

    private companion object {
        const val DEFAULT_VALUE = 0
    }
}
