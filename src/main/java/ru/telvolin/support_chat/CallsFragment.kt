/*
 * Shows support phone numbers as a list and dials the number an event carries. In onViewCreated,
 * the items from CellsArgumentProvider go to the view model, which is then asked to show the call
 * screen. Its events are collected for dialing. The nav bar's back icon and the system back button
 * both defer to BackPressedReference on the same view model.
 */
package ru.telvolin.support_chat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import ru.telvolin.support_chat.publicapi.PhoneNumber
import ru.telvolin.support_chat.publicapi.PhoneNumberItem
import ru.telvolin.support_chat.publicapi.string.descriptor

import ru_telvolin.chat_domain.R

class CallsFragment : BindingFragment<ChatFragmentBinding>() {

    /**
     * Computed once, on first access in onViewCreated.
     */
    private val phoneItems by lazy(CellsArgumentProvider(this))

    internal val defaultLazy = lazy { ConstantsHolder.resolve<SupportViewModelFactory>() }

    private val viewModel by viewModels<EventViewModel>(factoryProducer = LazyViewModelGetter(this))

    override val bindingInflater: (View) -> ChatFragmentBinding = ChatFragmentBinding::bind

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with the fragment's own layoutInflater rather than the inflater parameter.
        return layoutInflater.inflate(R.layout.chat_sdk_calls_fragment, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate, so it is added once per fragment instance rather than once per
        // view.
        findOnBackPressedDispatcher().addCallback(
            this,
            BackPressedCallback(this, BackPressedReference(viewModel))
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each item's phone string is wrapped in PhoneNumber, and its description is turned into a
        // descriptor before the list reaches the view model.
        viewModel.updateItems(
            phoneItems.map {
                PhoneNumberItem(PhoneNumber(it.phone), it.description.descriptor)
            }
        )
        viewModel.launchInViewModel {
            ShowCallScreenSender(viewModel).send()
        }
        // Each event dials its number. Collection runs in the view's lifecycleScope, so it
        // stops when the fragment's view is destroyed.
        viewModel.events.onEach {
            // Events that are not a PhoneHolder reach dial as null.
            DialPhoneAction(this).dial(it as? PhoneHolder)
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        with(binding.recyclerView) {
            adapter = CellAdapter(viewModel.phoneItems)
        }

        binding.navBar.setOnBackIconClickListener {
            BackPressedReference(viewModel)()
        }
    }

    companion object {
        const val DEFAULT_FLAGS: Int = 0
    }
}
