package ru.telvolin.support_chat

import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import ru.telvolin.design.Button
import ru.telvolin.design.IconButton
import ru.telvolin.design.NavBar
import ru.telvolin.support_chat.customviews.KeyboardAwareFrameLayout
import ru_telvolin.chat_domain.R

/**
 * Looks up every required view once and fails at bind time if the layout lacks any of them.
 */
object ChatSdkFragmentBinder {
    fun bind(rootView: View): ChatBinding {
        val view = rootView

        val appealStateDescription = findRequiredView<TextView>(view, R.id.appealStateDescription)
        val attachBtn = findRequiredView<IconButton>(view, R.id.attachBtn)

        val _chatSdkIdTokenErrorView = findRequiredView<View>(view, R.id.chatSdkIdTokenErrorView)
        // The included layout's root is the view with this id. Its children are searched under it,
        // not under the whole screen.
        val chatSdkIdTokenErrorRoot = _chatSdkIdTokenErrorView as ConstraintLayout
        val description = findRequiredView<AppCompatTextView>(_chatSdkIdTokenErrorView, R.id.description)
        // Views found but not kept are still required, so a layout without them fails here.
        findRequiredView<ImageView>(_chatSdkIdTokenErrorView, R.id.icon)
        val reloginButton = findRequiredView<Button>(_chatSdkIdTokenErrorView, R.id.reloginButton)
        val title = findRequiredView<AppCompatTextView>(_chatSdkIdTokenErrorView, R.id.title)
        val chatSdkIdTokenErrorView = ChatItemBinding(chatSdkIdTokenErrorRoot, description, reloginButton, title)

        // The included state layouts are bound by their own binding classes.
        val genericErrorViewBinding = ErrorStateBinding.bind(findRequiredView<View>(view, R.id.genericError))

        val genericErrorView = findRequiredView<FrameLayout>(view, R.id.genericErrorView)
        findRequiredView<Group>(view, R.id.groupResumeAppealWarning)
        val idTokenError = findRequiredView<FrameLayout>(view, R.id.idTokenError)
        findRequiredView<ImageView>(view, R.id.infoIcon)
        val input = findRequiredView<EditText>(view, R.id.input)
        val inputPanel = findRequiredView<ConstraintLayout>(view, R.id.inputPanel)

        val _loadingContent = findRequiredView<View>(view, R.id.loadingContent)
        findRequiredView<ProgressBar>(_loadingContent, R.id.loaderView)
        // The loading content root has to be a LinearLayout
        _loadingContent as LinearLayout

        val loadingView = findRequiredView<FrameLayout>(view, R.id.loadingView)
        val mainContent = findRequiredView<KeyboardAwareFrameLayout>(view, R.id.mainContent)
        val navbar = findRequiredView<NavBar>(view, R.id.navbar)
        val navbarStub = findRequiredView<AppCompatTextView>(view, R.id.navbarStub)
        val noInternetViewBindig = RetryStateBinding.bind(findRequiredView<View>(view, R.id.noInternet))
        val noInternetView = findRequiredView<FrameLayout>(view, R.id.noInternetView)
        val recyclerView = findRequiredView<RecyclerView>(view, R.id.recyclerView)
        val resumeAppeal = findRequiredView<Button>(view, R.id.resumeAppeal)
        findRequiredView<TextView>(view, R.id.resumeAppealWarning)
        val scrollButton = findRequiredView<IconButton>(view, R.id.scrollButton)
        val scrollButtonCounter = findRequiredView<TextView>(view, R.id.scrollButtonCounter)
        val sendBtn = findRequiredView<IconButton>(view, R.id.sendBtn)
        findRequiredView<ImageView>(view, R.id.warningIcon)

        // Arguments are positional and must follow ChatBinding's constructor order. Several are
        // FrameLayouts, so swapping two of them would still compile.
        return ChatBinding(
            view as ConstraintLayout,
            appealStateDescription,
            attachBtn,
            chatSdkIdTokenErrorView,
            genericErrorViewBinding,
            genericErrorView,
            idTokenError,
            input,
            inputPanel,
            loadingView,
            mainContent,
            navbar,
            navbarStub,
            noInternetViewBindig,
            noInternetView,
            recyclerView,
            resumeAppeal,
            scrollButton,
            scrollButtonCounter,
            sendBtn,
        )
    }

    /**
     * The error names the resource, such as "Missing required view with ID: <package>:id/input". A
     * view of another class is not caught here; it fails with ClassCastException where the result
     * is used as T.
     */
    private fun <T : View> findRequiredView(parent: View, id: Int): T {
        return ViewBindings.findChildViewById<T>(parent, id)
            ?: throw NullPointerException("Missing required view with ID: " + parent.resources.getResourceName(id))
    }
}
