/*
 * Binds the support chat layout by hand. It finds the close button, nav bar, progress container
 * and web view under the root view and builds a SupportChatBinding from them. A missing view fails
 * fast with a NullPointerException that names the absent resource.
 */
package ru.telvolin.support_chat

import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.viewbinding.ViewBindings
import ru.telvolin.design.IconButton
import ru.telvolin.design.NavBar
import ru_telvolin.chat_domain.R

object FaqFragmentBinder : (View) -> SupportChatBinding {
    override fun invoke(rootView: View): SupportChatBinding {
        // Lookups run in order, so only the first missing id is reported.
        val closeButton = ViewBindings.findChildViewById<IconButton>(rootView, R.id.closeButton)
            ?: missingId(rootView, R.id.closeButton)
        val navbar = ViewBindings.findChildViewById<NavBar>(rootView, R.id.navbar)
            ?: missingId(rootView, R.id.navbar)
        val progressContainer = ViewBindings.findChildViewById<FrameLayout>(rootView, R.id.progress_container)
            ?: missingId(rootView, R.id.progress_container)
        val webView = ViewBindings.findChildViewById<WebView>(rootView, R.id.web_view)
            ?: missingId(rootView, R.id.web_view)
        // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
        return SupportChatBinding(
            rootView as LinearLayout,
            closeButton,
            progressContainer,
            webView,
        )
    }

    /**
     * Returning Nothing lets each elvis branch keep the found view's non-null type.
     */
    private fun missingId(rootView: View, id: Int): Nothing {
        val resourceName = rootView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
