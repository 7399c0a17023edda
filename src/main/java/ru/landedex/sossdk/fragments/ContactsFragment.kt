/*
 * Hosts a form with phone and secret word inputs whose presenter, built from the fragment
 * arguments, owns the next-button flows and the contacts data that the fragment exposes through
 * its interfaces. The presenter drives the view through init, state changes, focus clearing,
 * keyboard hiding and inset padding. The fragment wires keyboard behaviour: a tap on the panel
 * hides the keyboard, a closed keyboard clears focus, and a fragment result focuses the phone
 * field once the fragment is resumed. The secret word field reports non-letter or rejected input
 * to the bound model and strips the characters the validator rejects.
 */
package ru.landedex.sossdk.fragments

import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.text.Spanned
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.children
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import com.briletec.ui.utils.ime
import com.briletec.ui.utils.insetsControllerCompat
import com.briletec.ui.utils.setInsetsChangedCallbackCompat
import com.briletec.ui.utils.setOnGroupSingleTap
import com.briletec.ui.utils.setPaddingBottomCompat
import com.briletec.ui.utils.setPaddingTopCompat
import com.briletec.ui.utils.showKeyboard
import com.briletec.utils.launchUI
import kotlinx.coroutines.android.awaitFrame
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import moxy.ktx.moxyPresenter
import ru.landedex.sossdk.R
import ru.landedex.sossdk.databinding.SosSdkFragmentContactsBinding
import ru.landedex.sossdk.dependencies.ValidatorsDep
import ru.landedex.sossdk.events.SosSdkAnalyticsEvent
import ru.landedex.sossdk.models.contacts.ContactsModel
import ru.landedex.sossdk.presenters.ContactsPresenter
import ru.landedex.sossdk.utils.clearAllEditTextFocus
import ru.landedex.sossdk.utils.makeFocusFlow
import ru.landedex.sossdk.viewmodels.ContactsViewModel
import ru.landedex.sossdk.views.ContactsView
import ru.telvolin.design.Input

class ContactsFragment: BaseFragment<SosSdkFragmentContactsBinding>(R.layout.sos_sdk_fragment_contacts),
    ContactsView, Insetable, ContactsProvider, NextController {

    /**
     * Moxy creates the presenter lazily, and the three overridden properties below read through to
     * it on each access, so callers observe the presenter's own flows and model.
     */
    private val presenter by moxyPresenter { ContactsPresenter(ContactsIn.fromBundle(arguments)) }
    private val secretWordValidator = ValidatorsDep.secretWordValidator()

    override val screenEvent = SosSdkAnalyticsEvent.Screen("/sos/podkluchenie/kontaktnye_dannye")

    override val nextEnabled: MutableStateFlow<Boolean>
        get() = presenter.nextEnabled

    override val nextText: MutableStateFlow<String>
        get() = presenter.nextText

    override val contacts: ContactsModel
        get() = presenter.contacts

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The listener is registered in onCreate so it is in place before a result is delivered,
        // and withResumed holds the keyboard call until the fragment is resumed.
        setFragmentResultListener(REQ_FOCUS_ON_PHONE) { _, _ ->
            lifecycleScope.launchUI { lifecycle.withResumed { (activity as? AppCompatActivity)?.showKeyboard(binding.etPhone.editText) } }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.panel.setOnGroupSingleTap { hideIme() }
        binding.content.setInsetsChangedCallbackCompat { _, insets ->
            val imeInsets = insets.ime()
            // An IME bottom inset of zero means the keyboard is hidden, so editing focus is
            // dropped; the insets are returned unchanged.
            if (imeInsets.bottom == 0) {
                lifecycleScope.launchUI { clearFocus() }
            }
            insets
        }

        // Input type and filters are set now and once more after the next frame
        viewLifecycleOwner.lifecycleScope.launch {
            repeat(2) {
                binding.etSecretWord.editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
                binding.etSecretWord.editText.filters = arrayOf(
                    InputFilter.AllCaps(),
                    object : InputFilter {
                        override fun filter(
                                     source: CharSequence?,
                                     start: Int,
                                     end: Int,
                                     dest: Spanned?,
                                     dstart: Int,
                                     dend: Int,
                                 ): CharSequence {
                            // The first matching branch wins: "a1" fires only onNonLetterTaps,
                            // while a letter that fails the validator fires
                            // onNonCyrillicLetterTaps, and a null source is treated as empty.
                            when {
                                source?.any { !it.isLetter() }  == true -> binding.model?.onNonLetterTaps?.invoke()
                                // The validator is matched against the whole source here, but the
                                // filter below checks each character separately, so pasted text
                                // keeps its accepted characters.
                                secretWordValidator.matcher(source ?: "").matches().not() -> binding.model?.onNonCyrillicLetterTaps?.invoke()
                            }
                            // Keeps only the characters accepted by the secret word validator
                            return source?.filter { secretWordValidator.matcher(it.toString()).matches() } ?: ""
                        }
                    }
                )
                awaitFrame()
            }
        }

        // Posting defers the work until the content view has been laid out, and the Input children
        // are passed in child order.
        binding.content.post {
            binding.content.children.filterIsInstance<Input>().toList().makeFocusFlow()
        }
    }

    /**
     * Until this runs binding.model is null, so the filter callbacks above do nothing.
     */
    override fun init(model: ContactsViewModel) {
        binding.model = model
        binding.executePendingBindings()
    }

    /**
     * Animates content to state toId over the given duration, whereas jumpToState switches without
     * animation.
     */
    override fun changeState(toId: Int, duration: Int) {
        binding.content.transitionToState(toId, duration)
    }

    override fun jumpToState(id: Int) {
        binding.content.jumpToState(id)
    }

    override fun clearFocus() {
        binding.content.clearAllEditTextFocus()
    }

    override fun hideIme() {
        activity?.window?.insetsControllerCompat()?.hide(WindowInsetsCompat.Type.ime())
    }

    /**
     * Only the content view gets the top and bottom insets, as padding.
     */
    override fun applyNewInsets(top: Int, bottom: Int) {
        binding.content.setPaddingTopCompat(top)
        binding.content.setPaddingBottomCompat(bottom)
    }
}
