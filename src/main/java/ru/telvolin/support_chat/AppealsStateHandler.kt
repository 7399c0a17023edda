/*
 * Renders the appeals screen for each state object it is invoked with, toggling the empty
 * placeholder, the recycler and the content view's first child, and inflating a loader or error
 * view when needed. Each handled branch starts by clearing extra views, so states can arrive in
 * any order without overlays piling up. Unrecognised states are ignored.
 */
package ru.telvolin.support_chat

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.viewbinding.ViewBindings
import ru.telvolin.support_chat.customviews.MtsContentView
import ru_telvolin.chat_domain.R

class AppealsStateHandler internal constructor(
    private val receiver: AppealsFragment,
) : Function1<Any, Unit> {

    /**
     * Empty, loading and success are singletons compared by equality, while FailedState is matched
     * by type because it carries data.
     */
    override fun invoke(p1: Any) {
        when (val state = p1) {
            EmptyState.INSTANCE ->
                with(receiver.binding) {
                    appealsEmpty.visibility = View.VISIBLE
                    appealsRecycler.visibility = View.GONE
                    contentView.removeExtraViews()
                    contentView.getChildAt(0)?.visibility = View.VISIBLE
                }

            LoadingState.INSTANCE -> with<MtsContentView, Unit>(receiver.binding.contentView) {
                removeExtraViews()
                // Inflated with attachToRoot false so the view comes back itself and gets this
                // parent's layout params; it is attached on the next line.
                val view = LayoutInflater.from(context).inflate(
                    R.layout.chat_sdk_layout_loading_progress,
                    this,
                    false
                )
                this.addView(view)
                // The loading layout must contain its progress indicator
                val loader = R.id.loader
                ViewBindings.findChildViewById<ProgressBar>(view, loader)
                    ?: throw NullPointerException(
                        "Missing required view with ID: ".plus(view.resources.getResourceName(loader))
                    )
                // This cast throws ClassCastException if the loading layout's root is not a
                // FrameLayout.
                view as FrameLayout
            }

            is FailedState -> with(receiver.binding.contentView) {
                val exception = state.exception
                val appealAvailable = state.isChatAvailable
                // The generic error view offers the chat only when both hold; for example,
                // isChatAvailable true with the loaded flag false gives false.
                val available = appealAvailable && receiver.loadedFlag.value
                removeExtraViews()
                // The main content is hidden so only the error view shows.
                getChildAt(0)?.visibility = View.GONE
                // Only EmptyChatState (no internet) gets its own screen; every other exception uses the
                // generic state.
                if (exception is EmptyChatState) showNoInternetState()
                else showGenericState(available)
                ScreenUtils.hideKeyboard(receiver.activity)
            }

            Success.INSTANCE -> with(receiver.binding) {
                appealsEmpty.visibility = View.GONE
                appealsRecycler.visibility = View.VISIBLE
                contentView.removeExtraViews()
                contentView.getChildAt(0)?.visibility = View.VISIBLE
            }

            else -> {}
        }
    }
}
