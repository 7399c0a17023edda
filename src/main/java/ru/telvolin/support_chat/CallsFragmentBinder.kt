/*
 * Builds a ChatFragmentBinding from an inflated root by looking up the navbar first and then the
 * recyclerView.
 */
package ru.telvolin.support_chat

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import ru.telvolin.design.NavBar
import ru_telvolin.chat_domain.R

object CallsFragmentBinder : (View) -> ChatFragmentBinding {
    override fun invoke(view: View): ChatFragmentBinding {
        // id of the view that is looked up last, reported if it is missing
        var missingId = R.id.navbar
        val navBar = ViewBindings.findChildViewById<NavBar>(view, missingId)
        if (navBar != null) {
            missingId = R.id.recyclerView
            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, missingId)
            if (recyclerView != null) {
                // The root must be a LinearLayout; any other root type fails this cast.
                return ChatFragmentBinding(view as LinearLayout, navBar, recyclerView)
            }
        }
        // missingId still holds the id of whichever lookup failed: navbar if the first one did,
        // recyclerView otherwise. So the message names the absent view.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }
}
