/*
 * A frame layout whose first child stays as base content while error states are inflated above it:
 * a no-internet state and a generic error state with an optional go-to-chat button. Retry buttons
 * pass the shown title to the attached AppealsFragment through onErrorTitle. The go-to-chat button
 * launches an analytics coroutine in that fragment's view model and then sends a navigation
 * command. While clickListener is null, the buttons do nothing.
 */
package ru.telvolin.support_chat.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isVisible
import kotlinx.coroutines.channels.trySendBlocking
import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.telvolin.support_chat.AppealsFragment
import ru.telvolin.support_chat.ChatFragmentFactory
import ru.telvolin.support_chat.ChatScreenNames
import ru.telvolin.support_chat.ErrorStateBinding
import ru.telvolin.support_chat.NavigationCommand
import ru.telvolin.support_chat.NavigationType
import ru.telvolin.support_chat.RetryStateBinding
import ru.telvolin.support_chat.ScreenFragmentFactory
import ru.telvolin.support_chat.TapGenericErrorAnalyticsCoroutine
import ru.telvolin.support_chat.launchInViewModel
import ru_telvolin.chat_domain.R

@Suppress("DEPRECATION")
class MtsContentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    // Ссылка на AppealsFragment
    var clickListener: AppealsFragment? = null

    // call this method when you want to clear view and update it from scratch
    fun removeExtraViews() {
        // Removes from the last index down to 1, so the child at index 0 stays and no index shifts
        // under the loop.
        if (childCount > 1) for (i in childCount - 1 downTo 1) {
            removeViewAt(i)
        }
    }

    fun showNoInternetState() {
        // Clearing first keeps only one state view above the base content.
        removeExtraViews()
        // Inflated with attachToRoot false so the layout params come from this parent, and then
        // added once explicitly.
        val view = LayoutInflater.from(context).inflate(
            R.layout.chat_sdk_layout_no_internet_exception, this, false
        )
        addView(view)

        val binding = RetryStateBinding.bind(view)

        binding.retryButton.setOnSingleClickListener {
            onNoInternetRetryClick(binding, it)
        }
    }

    private fun onNoInternetRetryClick(binding: RetryStateBinding, view: View) {
        clickListener?.onErrorTitle(binding.title.text.toString())
    }

    fun showGenericState(withGoToChatButton: Boolean) {
        removeExtraViews()
        val view = LayoutInflater.from(context).inflate(
            R.layout.chat_sdk_layout_generic_exception, this, false
        )
        addView(view)

        val binding = ErrorStateBinding.bind(view)

        binding.retryButton.setOnSingleClickListener {
            onGenericRetryClick(binding, it)
        }

        // When false, the button is left as the layout inflates it; its visibility is not set
        // here.
        if (withGoToChatButton) {
            binding.goToChatButton.setOnSingleClickListener {
                onGoToChatClick(it)
            }
            binding.goToChatButton.isVisible = true
        }
    }

    private fun onGenericRetryClick(binding: ErrorStateBinding, view: View) {
        clickListener?.onErrorTitle(binding.title.text.toString())
    }

    private fun onGoToChatClick(view: View) {
        clickListener?.let {
            // The analytics coroutine is launched on the fragment's view model before the
            // navigation command is sent.
            val viewModel = it.viewModel
            viewModel.launchInViewModel(TapGenericErrorAnalyticsCoroutine(viewModel))
            val chatConfig = it.placeholderLazy.value
            // Analytics are launched first. Then the online chat screen is sent with PUSH_WITH_POP
            // from the appeals screen. trySendBlocking can block the calling thread while the
            // channel is full.
            chatConfig.commands.trySendBlocking(
                NavigationCommand(
                    type = NavigationType.PUSH_WITH_POP,
                    screen = ScreenFragmentFactory("${ChatScreenNames.CHAT}_online", ChatFragmentFactory(null)),
                    result = null
                )
            )
        }
    }
}
