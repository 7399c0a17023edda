/*
 * Binds a layout root into a ProgressRecyclerBinding by finding the loader, nav bar, recycler view
 * and title in turn. The first missing view stops the search and throws with that view's resource
 * name. Only the root, loader and recycler view go into the binding.
 */
package ru.telvolin.support_chat

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import ru.telvolin.design.NavBar
import ru_telvolin.chat_domain.R

object HomeFragmentBinder : (View) -> ProgressRecyclerBinding {
    public override fun invoke(root: View): ProgressRecyclerBinding {
        // id is set before each lookup, so the error message names the view that was missing.
        var id = R.id.loader
        val progress = ViewBindings.findChildViewById<ProgressBar>(root, id)
        if (progress != null) {
            id = R.id.navbar
            val navBar = ViewBindings.findChildViewById<NavBar>(root, id)
            if (navBar != null) {
                id = R.id.recyclerView
                val rv = ViewBindings.findChildViewById<RecyclerView>(root, id)
                if (rv != null) {
                    id = R.id.title
                    val title = ViewBindings.findChildViewById<TextView>(root, id)
                    if (title != null) {
                        // The root must be a ConstraintLayout, or this cast throws.
                        return ProgressRecyclerBinding(root as ConstraintLayout, progress, rv)
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id)}")
    }
}
