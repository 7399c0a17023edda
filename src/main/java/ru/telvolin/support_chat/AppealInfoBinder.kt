/*
 * Builds an AppealInfoBinding from an inflated view by looking up each child by resource id, as a
 * generated view binding would. Every lookup goes through find, which throws NullPointerException
 * naming the missing id, so a layout lacking any listed view fails when bound instead of later.
 * The root is cast to ConstraintLayout, so a view of any other type throws ClassCastException. The
 * object is itself a function from View, so it can be passed wherever a (View) ->
 * AppealInfoBinding is expected.
 */
package ru.telvolin.support_chat

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import ru.telvolin.design.Button
import ru.telvolin.design.IconButton
import ru.telvolin.design.NavBar
import ru_telvolin.chat_domain.R

object AppealInfoBinder : (View) -> AppealInfoBinding {

    override fun invoke(view: View): AppealInfoBinding {
        // Title views are only checked for presence, the binding does not keep them
        val askInChatButton = view.find<Button>(R.id.askInChatButton)
        val closeButton = view.find<Button>(R.id.closeButton)
        val closeDate = view.find<TextView>(R.id.closeDate)
        val closeDateContainer = view.find<LinearLayout>(R.id.closeDateContainer)
        view.find<TextView>(R.id.closeDateTitle)
        val copyButton = view.find<IconButton>(R.id.copyButton)
        val createDate = view.find<TextView>(R.id.createDate)
        view.find<TextView>(R.id.createDateTitle)
        val navbar = view.find<NavBar>(R.id.navbar)
        val number = view.find<TextView>(R.id.number)
        view.find<TextView>(R.id.numberTitle)
        val plannedSolveDate = view.find<TextView>(R.id.plannedSolveDate)
        val plannedSolveDateContainer = view.find<LinearLayout>(R.id.plannedSolveDateContainer)
        view.find<TextView>(R.id.plannedSolveDateTitle)
        val status = view.find<TextView>(R.id.status)
        view.find<TextView>(R.id.statusTitle)
        val terminationReason = view.find<TextView>(R.id.terminationReason)
        val terminationReasonContainer = view.find<LinearLayout>(R.id.terminationReasonContainer)
        view.find<TextView>(R.id.terminationReasonTitle)
        val theme = view.find<TextView>(R.id.theme)
        view.find<TextView>(R.id.themeTitle)
        // Arguments are positional and must follow AppealInfoBinding's constructor order. All
        // lookups run before this point, so a missing view throws before the cast is reached.
        return AppealInfoBinding(
            view as ConstraintLayout, askInChatButton,
            closeButton, closeDate,
            closeDateContainer, copyButton,
            createDate, navbar,
            number, plannedSolveDate,
            plannedSolveDateContainer, status,
            terminationReason, terminationReasonContainer,
            theme
        )
    }

    /**
     * Searches only this view's descendants, and getResourceName turns the int id into a readable
     * resource name for the error message.
     */
    private fun <T : View> View.find(@IdRes id: Int): T =
        ViewBindings.findChildViewById<T>(this, id) ?: throw NullPointerException(
            "Missing required view with ID: ${resources.getResourceName(id)}"
        )
}
