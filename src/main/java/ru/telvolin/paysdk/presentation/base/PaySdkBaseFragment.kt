/*
 * Supplies a base for SDK fragments: LiveData observers bound to the view lifecycle, a back-press
 * callback that forwards to an overridable hook, and no-op default hooks for intents and activity
 * results. On each start it sets the parent container's height from screenMode(). The observe
 * helpers and registryOnBackPressedCallback use viewLifecycleOwner, so they need a created view.
 */
package ru.telvolin.paysdk.presentation.base

import android.content.Intent
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import ru.telvolin.paysdk.contracts.MTSPayScreenMode

abstract class PaySdkBaseFragment : Fragment {

    constructor() : super()

    constructor(@LayoutRes contentLayoutId: Int) : super(contentLayoutId)

    // Delivers only non-null values to the block.
    protected fun <T : Any?> LiveData<T>.observe(block: (T & Any) -> Unit) =
        observe(viewLifecycleOwner) { value ->
            value?.let { block.invoke(it) }
        }

    /**
     * The JVM names keep these member functions from clashing with the extensions, which compile
     * to the same observe(LiveData, Function1) signature.
     */
    @JvmName("observeLiveData")
    protected fun <T : Any?> observe(liveData: LiveData<T>, block: (T & Any) -> Unit) = liveData.observe(block)

    @JvmName("observeNullsLiveData")
    protected fun <T : Any?> observeNulls(liveData: LiveData<T>, block: (T) -> Unit) = liveData.observeNulls(block)

    protected fun <T : Any?> LiveData<T>.observeNulls(block: (T) -> Unit) =
        observe(viewLifecycleOwner) { value ->
            block(value)
        }

    /**
     * Enabled from creation, so once registered it takes every back press until the view lifecycle
     * is destroyed and the dispatcher drops it.
     */
    private val backPressedCallback: OnBackPressedCallback =
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onBackPressed()
            }
        }

    fun registryOnBackPressedCallback() {
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)
    }

    open fun onBackPressed() {
    }

    open fun onNewIntent(intent: Intent?): Boolean {
        return false
    }

    open fun onActivityResultIntent(requestCode: Int, resultCode: Int, intent: Intent?) {
    }

    open fun screenMode(): MTSPayScreenMode = MTSPayScreenMode.DYNAMIC

    override fun onStart() {
        super.onStart()
        updateScreenHeight()
    }

    /**
     * Does nothing when the view has no ViewGroup parent, isSdkScreen() is false or the parent has
     * no layout params; TOP makes the parent MATCH_PARENT.
     */
    private fun updateScreenHeight() {
        if (requireView().parent is ViewGroup && isSdkScreen()) {
            val parent = requireView().parent as ViewGroup
            parent.layoutParams?.let { params ->
                params.height = when (screenMode()) {
                    MTSPayScreenMode.DYNAMIC -> ViewGroup.LayoutParams.WRAP_CONTENT
                    MTSPayScreenMode.TOP -> ViewGroup.LayoutParams.MATCH_PARENT
                }
            }
        }
    }

    open fun isSdkScreen(): Boolean = true
}
