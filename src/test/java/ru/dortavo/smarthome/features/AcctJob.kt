package ru.dortavo.smarthome.features

import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import ru.dortavo.smarthome.app.AppActivity
import ru.dortavo.smarthome.app.AppJob

/** Helpers of the account jobs' tests (run by AppStartTest.DeviceStartRunner): the user's taps and waits. */
object AcctJob {
    /** "METHOD path" of every request [server] got, in order. */
    val seen = java.util.concurrent.CopyOnWriteArrayList<String>()

    /** AppJob.server that also notes each request in [seen]. */
    fun server(routes: (RecordedRequest) -> MockResponse?): MockWebServer =
        AppJob.server { request -> seen += "${request.method} ${request.path}"; routes(request) }

    /** Runs the main looper, its clock going on with real time (delayed posts, frames), until [done] holds (5 s at most). */
    fun waitFor(done: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + 5000
        while (!done()) {
            if (System.currentTimeMillis() > deadline) return false
            Thread.sleep(30); step()
        }
        return true.also { AppJob.shot() }
    }

    /** The main looper runs what falls due in the next 30 ms (a frame's layout, a short delay). */
    fun step() = org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(30))

    fun fragments(fm: FragmentManager): Sequence<Fragment> =
        fm.fragments.asSequence().flatMap { sequenceOf(it) + fragments(it.childFragmentManager) }

    /** The last resumed fragment of type [T] anywhere in the activity (tabs and dialogs included). */
    inline fun <reified T : Fragment> shown(activity: AppActivity): T? =
        fragments(activity.supportFragmentManager).filterIsInstance<T>().lastOrNull { it.isResumed && !it.isHidden }

    /** The view showing exactly [text] under [root]; a list is scrolled row by row to bring its rows in. */
    fun find(root: View, text: String): View? {
        if (root.visibility != View.VISIBLE) return null
        if (root is TextView && root.text.toString() == text) return root
        if (root is RecyclerView) for (i in 0 until (root.adapter?.itemCount ?: 0)) {
            root.scrollToPosition(i); step()
            (0 until root.childCount).firstNotNullOfOrNull { find(root.getChildAt(it), text) }?.let { return it }
        }
        return (root as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), text) } }
    }

    /** Taps the view showing [text] (or its nearest clickable parent), as the user does. */
    fun tap(root: View, text: String) {
        var view: View = checkNotNull(find(root, text)) { "no \"$text\" on screen" }
        while (!view.isClickable && view.parent is View) view = view.parent as View
        view.performClick(); step()
    }

    private fun shownViews(activity: AppActivity) =
        fragments(activity.supportFragmentManager).filter { it.isResumed && !it.isHidden }.mapNotNull { it.view }.toList().asReversed()

    /** Whether a shown screen or dialog has [text]. */
    fun shows(activity: AppActivity, text: String) = shownViews(activity).any { find(it, text) != null }

    /** Waits until [text] is shown, then taps it (see [tap]). */
    fun tapWhenShown(activity: AppActivity, text: String) {
        var last: Throwable? = null
        check(waitFor { runCatching { tap(activity, text) }.onFailure { last = it }.isSuccess }) { "can't tap \"$text\": $last" }
    }

    /** Taps [text] on the newest shown screen or dialog that has it. */
    fun tap(activity: AppActivity, text: String) =
        tap(checkNotNull(shownViews(activity).firstOrNull { find(it, text) != null }) { "no \"$text\" shown" }, text)

    /** The page in [view] follows a link to [url] (the WebView asks its client first, as on a device). */
    fun follow(view: android.webkit.WebView, url: String): Boolean {
        val request = object : android.webkit.WebResourceRequest {
            override fun getUrl() = android.net.Uri.parse(url)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        return org.robolectric.Shadows.shadowOf(view).webViewClient.shouldOverrideUrlLoading(view, request).also { AppJob.idle() }
    }

    /**
     * The device's Firebase token (FCM, a Play services host absent here), for the jobs that read it (sign-in);
     * with @Config(shadows = [FcmToken::class], instrumentedPackages = ["com.google.firebase.messaging"]).
     */
    @org.robolectric.annotation.Implements(com.google.firebase.messaging.FirebaseMessaging::class)
    class FcmToken {
        @org.robolectric.annotation.Implementation
        fun getToken(): com.google.android.gms.tasks.Task<String> = com.google.android.gms.tasks.Tasks.forResult("fcm-token")
    }
}
