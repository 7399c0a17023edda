package ru.telvolin.push.unc.presentation.ui.skeleton

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.webkit.WebView
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import ru.telvolin.push.R
import ru.telvolin.push.data.domain.web.BrowserState
import ru.telvolin.push.unc.presentation.ui.SdkWebViewController
import ru.telvolin.push.unc.presentation.ui.WebViewStateListener

/** The placeholder page shown while the centre loads. */
class SkeletonWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : WebView(context, attrs)

/** The skeleton shown while the centre's page loads, and the error page with a retry when it fails. */
class SkeletonController(listener: WebViewStateListener) : SdkWebViewController(listener) {

    private lateinit var webView: SkeletonWebView
    private lateinit var errorView: LinearLayout
    private lateinit var errorText: TextView

    override fun createView(context: Context): View {
        webView = setupWebView(SkeletonWebView(context), R.id.skeleton_web_view) as SkeletonWebView
        errorText = TextView(context).apply { gravity = Gravity.CENTER }
        val retry = Button(context).apply { setText(R.string.pushsdk_unc_retry) }
        errorView = LinearLayout(context).apply {
            id = R.id.skeleton_error_view
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            visibility = View.GONE
            isFocusableInTouchMode = true
            addView(errorText)
            addView(retry)
            setOnKeyListener { v, keyCode, event ->
                (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP).also { if (it) listener.onBackPressed(v) }
            }
        }
        retry.setOnClickListener { listener.onRefresh(errorView) }
        return FrameLayout(context).apply {
            addView(webView)
            addView(errorView)
        }
    }

    fun loadSkeleton() {
        errorView.visibility = View.GONE
        webView.visibility = View.VISIBLE
        webView.loadDataWithBaseURL(SKELETON_URL, SKELETON_HTML, "text/html", "utf-8", null)
    }

    fun showError(state: BrowserState) {
        errorText.setText(errorText(state))
        webView.visibility = View.GONE
        errorView.visibility = View.VISIBLE
        errorView.requestFocus()
        listener.onErrorPageReady(errorView)
    }

    companion object {
        private const val SKELETON_URL = "https://skeleton.unc.local/"
        private const val SKELETON_HTML = "<html><body style='margin:16px'>" +
            "<div style='background:#e0e0e0;height:24px;width:60%;margin-bottom:16px'></div>" +
            "<div style='background:#eeeeee;height:72px;margin-bottom:12px'></div>" +
            "<div style='background:#eeeeee;height:72px;margin-bottom:12px'></div>" +
            "<div style='background:#eeeeee;height:72px'></div></body></html>"

        /** The text of the error page for [state]. */
        fun errorText(state: BrowserState): Int = when (state) {
            BrowserState.Error.Network -> R.string.pushsdk_unc_error_network
            BrowserState.Error.Timeout -> R.string.pushsdk_unc_error_timeout
            BrowserState.Error.Token -> R.string.pushsdk_unc_error_token
            else -> R.string.pushsdk_unc_error_service
        }
    }
}
