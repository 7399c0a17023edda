/*
 * Shows the support FAQ page in a WebView and handles back navigation inside it. On attach, a
 * theme-tagged URL is requested from FaqViewModel. onViewCreated then collects faqUrlFlow to load
 * or restore the page, and collects visible to show or hide the container. The back-pressed
 * callback registered in onCreate receives lambdas that check and step back through the WebView
 * history and reset the view model. The close button removes that callback and resets the state
 * before passing the back press to the dispatcher.
 */
package ru.telvolin.support_chat

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.core.view.isVisible
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ru.telvolin.design.extensions.setOnSingleClickListener
import ru_telvolin.chat_domain.R

class FaqFragment : BindingFragment<SupportChatBinding>() {

    internal val lazyInfo = lazy(FaqFactory)

    override val bindingInflater = FaqFragmentBinder

    /**
     * The factory comes from lazyInfo, so FaqFactory runs at most once for each fragment instance,
     * even if the delegate asks for it again.
     */
    val viewModel: FaqViewModel by viewModels(factoryProducer = { lazyInfo.value })

    private var backPressedCallback: FaqBackPressedCallback? = null

    override fun onAttach(context: Context) {
        val model = viewModel
        val isDarkTheme = context.isDarkTheme()
        // A dark system theme sends "dark" to emitFaqUrl; any other theme sends "light".
        val theme = if (isDarkTheme) "dark" else "light"
        model.launchInViewModel { model.emitFaqUrl(theme) }
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The lambdas read binding only when they are called, so the WebView is not touched during
        // onCreate itself.
        backPressedCallback =
            FaqBackPressedCallback(
                { binding.webView.canGoBack() },
                { binding.webView.goBack() },
                { viewModel.launchInViewModel { viewModel.resetState() } },
                this
            ).also {
                // It is registered with this fragment as lifecycle owner, so the dispatcher uses
                // it only while the fragment is started and removes it when the fragment is
                // destroyed.
                findOnBackPressedDispatcher().addCallback(
                    this,
                    it
                )
            }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Collection runs in the view lifecycle scope and stops when the view is destroyed. When a
        // saved bundle exists, the emitted URL is ignored and the saved history is used instead.
        viewModel.faqUrlFlow
            .onEach {
                // после пересоздания экрана восстанавливаем сохранённое состояние WebView
                if (savedInstanceState != null) {
                    binding.webView.restoreState(savedInstanceState)
                } else {
                    binding.webView.loadUrl(it)
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.visible
            .onEach {
                binding.webContainer.isVisible = it
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        // JavaScript and DOM storage are enabled for the FAQ page. LOAD_DEFAULT uses cached
        // resources while they are valid and the network otherwise.
        val settings = binding.webView.settings
        settings.javaScriptEnabled = true
        settings.cacheMode = WebSettings.LOAD_DEFAULT
        settings.domStorageEnabled = true
        binding.webView.webViewClient = SupportWebViewClient(this)
        setupCloseButton()
    }

    private fun setupCloseButton() {
        binding.actionButton.setOnSingleClickListener {
            onCloseClicked(it)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = layoutInflater.inflate(R.layout.chat_sdk_faq_fragment, container, false)

    fun onCloseClicked(view: View) {
        // Removing the callback first means the following onBackPressed skips the WebView history
        // and reaches the dispatcher's other callbacks or its fallback.
        backPressedCallback?.remove()
        val model = viewModel
        model.launchInViewModel {
            model.resetState()
        }
        findOnBackPressedDispatcher().onBackPressed()
    }

    override fun onPause() {
        super.onPause()
        // Pausing and resuming the WebView with the fragment lets it suspend its processing while
        // the screen is not in the foreground.
        binding.webView.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.webView.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The WebView history is written into the fragment's bundle so that onViewCreated can
        // restore it after the screen is recreated.
        binding.webView.saveState(outState)
        super.onSaveInstanceState(outState)
    }
}
