/*
 * Turns each chat UI state into view changes on the fragment's binding. Every branch makes exactly
 * one of five content views visible with a transition and hides the other four: the loading view,
 * the list, the token error, the no-internet view or the generic error. The input panel and its
 * touch focus follow fragment.shouldScrollToEnd in the three states that show the list, and are
 * off in the rest. The nav bar subtitle shows the current nickname, or an empty string when that
 * is null, except while history loads or fails, when it uses string resources.
 */
package ru.telvolin.support_chat

import android.view.View

/**
 * Can be passed wherever a (ChatError) -> Unit callback is expected; it keeps no state besides the
 * fragment and reads fragment.binding anew on each call.
 */
class ChatStateRenderer(private val fragment: ChatFragment) : (ChatError) -> Unit {

    /**
     * Branches are matched by type; a state that matches none of them leaves every view as it was.
     */
    override fun invoke(uiState: ChatError) {
        when (uiState) {
            is LoadingPlaceholder -> {
                val binding = fragment.binding
                binding.loadingView.setVisibleWithTransition(true)
                binding.recyclerView.setVisibleWithTransition(false)
                binding.idTokenError.setVisibleWithTransition(false)
                binding.noInternetView.setVisibleWithTransition(false)
                binding.genericErrorView.setVisibleWithTransition(false)
                // While the placeholder shows, input is hidden whatever shouldScrollToEnd is, and
                // the field cannot take touch focus.
                binding.inputPanel.visibility = View.GONE
                binding.messageInput.isFocusableInTouchMode = false
                binding.navBar.subtitle = fragment.currentNickname() ?: ""
            }

            is LoadingHistory -> {
                val binding = fragment.binding
                binding.loadingView.setVisibleWithTransition(false)
                binding.recyclerView.setVisibleWithTransition(true)
                binding.idTokenError.setVisibleWithTransition(false)
                binding.noInternetView.setVisibleWithTransition(false)
                binding.genericErrorView.setVisibleWithTransition(false)
                // With shouldScrollToEnd true the panel is VISIBLE and the field is focusable by
                // touch; with false the panel is GONE and touch focus is off, while the list stays
                // shown either way.
                binding.inputPanel.visibility = if (fragment.shouldScrollToEnd) View.VISIBLE else View.GONE
                binding.messageInput.isFocusableInTouchMode = fragment.shouldScrollToEnd
                // While history loads, the loading text replaces the nickname in the subtitle.
                binding.navBar.subtitle =
                    fragment.getString(ru_telvolin.chat_domain.R.string.chat_sdk_loading_navbar_subtitle)
            }

            is SuccessState -> {
                val binding = fragment.binding
                binding.navBar.subtitle = fragment.currentNickname() ?: ""
                binding.loadingView.setVisibleWithTransition(false)
                binding.recyclerView.setVisibleWithTransition(true)
                binding.idTokenError.setVisibleWithTransition(false)
                binding.noInternetView.setVisibleWithTransition(false)
                binding.genericErrorView.setVisibleWithTransition(false)
                binding.inputPanel.visibility = if (fragment.shouldScrollToEnd) View.VISIBLE else View.GONE
                binding.messageInput.isFocusableInTouchMode = fragment.shouldScrollToEnd
                binding.navBar.subtitle = fragment.currentNickname() ?: ""
            }

            is HistoryError -> {
                val binding = fragment.binding
                // The error text is set at once, before anything in the launched block below runs.
                binding.navBar.subtitle =
                    fragment.getString(ru_telvolin.chat_domain.R.string.chat_sdk_history_error_navbar_subtitle)
                binding.loadingView.setVisibleWithTransition(false)
                binding.recyclerView.setVisibleWithTransition(true)
                binding.idTokenError.setVisibleWithTransition(false)
                binding.noInternetView.setVisibleWithTransition(false)
                binding.genericErrorView.setVisibleWithTransition(false)
                binding.inputPanel.visibility = if (fragment.shouldScrollToEnd) View.VISIBLE else View.GONE
                binding.messageInput.isFocusableInTouchMode = fragment.shouldScrollToEnd
                // ChatHistoryErrorSubtitle.show() is called from the block handed to
                // fragment.launchInViewLifecycle rather than directly, and it gets the nav bar and
                // the fragment.
                fragment.launchInViewLifecycle {
                    ChatHistoryErrorSubtitle(
                        binding.navBar,
                        fragment
                    ).show()
                }
            }

            is BooleanResult -> {
                // True selects the relogin texts with a visible action button; false selects the
                // hotline texts with the button gone.
                val canRelogin = uiState.value
                val binding = fragment.binding
                // Only adapter positions 0 through 19 are reported as changed; with 30 items,
                // positions 20 to 29 get no notification from this call.
                fragment.adapter.notifyItemRangeChanged(0, 20)

                with(binding.idTokenErrorItem) {
                    if (canRelogin) {
                        subtitleText.text =
                            fragment.getString(ru_telvolin.chat_domain.R.string.chat_sdk_id_token_error_relogin_title)
                        titleText.text =
                            fragment.getString(ru_telvolin.chat_domain.R.string.chat_sdk_id_token_error_relogin_description)
                        actionButton.visibility = View.VISIBLE
                    } else {
                        subtitleText.text =
                            fragment.getString(ru_telvolin.chat_domain.R.string.chat_sdk_id_token_error_hotline_title)
                        titleText.text =
                            fragment.getString(ru_telvolin.chat_domain.R.string.chat_sdk_id_token_error_hotline_description)
                        actionButton.visibility = View.GONE
                    }
                }
                // Input is turned off here as well, so the panel stays hidden while the token
                // error covers the screen.
                binding.idTokenError.setVisibleWithTransition(true)
                binding.loadingView.setVisibleWithTransition(false)
                binding.recyclerView.setVisibleWithTransition(false)
                binding.noInternetView.setVisibleWithTransition(false)
                binding.genericErrorView.setVisibleWithTransition(false)
                binding.inputPanel.visibility = View.GONE
                binding.messageInput.isFocusableInTouchMode = false
                binding.navBar.subtitle = fragment.currentNickname() ?: ""
            }

            is NoInternetState -> {
                val binding = fragment.binding
                // As in the token-error branch, the first 20 adapter positions are notified before
                // the list is hidden.
                fragment.adapter.notifyItemRangeChanged(0, 20)
                binding.noInternetView.setVisibleWithTransition(true)
                binding.loadingView.setVisibleWithTransition(false)
                binding.recyclerView.setVisibleWithTransition(false)
                binding.idTokenError.setVisibleWithTransition(false)
                binding.genericErrorView.setVisibleWithTransition(false)
                binding.inputPanel.visibility = View.GONE
                binding.messageInput.isFocusableInTouchMode = false
                binding.navBar.subtitle = fragment.currentNickname() ?: ""
            }

            is UnknownErrorType -> {
                val binding = fragment.binding
                // The same 0 to 19 range is notified before the generic error view appears.
                fragment.adapter.notifyItemRangeChanged(0, 20)
                binding.genericErrorView.setVisibleWithTransition(true)
                binding.loadingView.setVisibleWithTransition(false)
                binding.recyclerView.setVisibleWithTransition(false)
                binding.idTokenError.setVisibleWithTransition(false)
                binding.noInternetView.setVisibleWithTransition(false)
                binding.inputPanel.visibility = View.GONE
                binding.messageInput.isFocusableInTouchMode = false
                binding.navBar.subtitle = fragment.currentNickname() ?: ""
            }
        }
    }

}
