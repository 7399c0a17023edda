/*
 * Base for data-bound Moxy fragments: it inflates the layout named by layoutResId and reports an
 * analytics screen event once the view is resumed. The resume callback is registered through
 * onResumeOnce on the view lifecycle owner. onResume replaces foregroundScope with a fresh
 * MainScope, and onPause cancels it, so work launched there runs only while the fragment is
 * resumed.
 */
package ru.landedex.sossdk.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

import moxy.MvpAppCompatFragment

import com.briletec.ui.utils.awaitPost

import ru.landedex.sossdk.events.AnalyticsContext
import ru.landedex.sossdk.events.SosSdkAnalytics
import ru.landedex.sossdk.utils.onResumeOnce

abstract class BaseFragment<T : ViewDataBinding>(
    val layoutResId: Int
) : MvpAppCompatFragment(), AnalyticsContext {

    protected lateinit var binding: T
    protected var inState: Bundle? = null

    override fun onCreate(inState: Bundle?) {
        // Kept so subclasses can read the saved state after onCreate returns.
        this.inState = inState
        super.onCreate(inState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, inState: Bundle?): View {
        binding = DataBindingUtil.inflate(layoutInflater, layoutResId, null, false)
        return binding.root
    }

    override fun onViewCreated(view: View, inState: Bundle?) {
        super.onViewCreated(view, inState)
        viewLifecycleOwner.onResumeOnce {
            foregroundScope.launch {
                // Waits for the root to be posted before sending, and sends only when screenEvent
                // is non-null.
                binding.root.awaitPost()
                screenEvent?.let {
                    SosSdkAnalytics.callback?.onReceiveScreenEvent(it)
                }
            }
        }
    }

    // Cancelled until the fragment is resumed
    private var foregroundScope = MainScope().apply {
        cancel()
    }

    override fun onResume() {
        // A cancelled scope cannot start new coroutines. It is replaced before super.onResume, so
        // the scope is live when the resume callback launches into it.
        foregroundScope = MainScope()
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
        // Cancels a pending screen-event coroutine if the fragment pauses before awaitPost
        // returns.
        foregroundScope.cancel()
    }
}
