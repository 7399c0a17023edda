/*
 * Support home screen fragment backed by a SupportViewModel whose factory comes from
 * HelperProvider on first view-model access. onCreate registers a back-press handler that reports
 * through the view model. The load work runs in the view model's scope: home items once per
 * created view, counters on each resume. Support events and screen state are collected in the view
 * lifecycle scope, so collection stops when the view is destroyed and restarts with a new view.
 */
package ru.telvolin.support_chat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

import ru_telvolin.chat_domain.R

class ChatHomeFragment : BindingFragment<ProgressRecyclerBinding>() {

    internal var router: AppealCellAdapter? = null
    private val helperLazy = lazy(HelperProvider)
    internal val viewModelLazy = viewModels<SupportViewModel> { helperLazy.value }
    internal val viewModel: SupportViewModel by viewModelLazy
    internal val lazyFactory = lazy(ChatConfigResolver)

    override val bindingInflater: (View) -> ProgressRecyclerBinding = ProgressRecyclerBinding::bind

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tied to the fragment's own lifecycle, so the callback is removed when the fragment is
        // destroyed.
        findOnBackPressedDispatcher().addCallback(
            this,
            BackPressedCallback(this, HomeBackPressedEventSender(viewModel))
        )
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so counters reload whenever the screen returns to the foreground.
        ViewModelUtils.launchInViewModel(viewModel) { CounterLoader(viewModel).load() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewModelUtils.launchInViewModel(viewModel) { HomeItemsBuilderLambda(viewModel)() }
        viewLifecycleOwner.lifecycleScope.launch { collectSupportEvents() }
        viewModel.screenState.asStateFlow()
            .onEach(AppealsScreenStateCollector(this))
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return layoutInflater.inflate(R.layout.chat_sdk_home_fragment, container, false)
    }
}
