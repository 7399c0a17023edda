/*
 * Shows one text field for a name, tappable suggestions and a confirm button. The view model owns
 * the logic. Its state flow drives the title, label, input state, loader and button, and every
 * edit goes through takeInputText, which may hand back replacement text. The field is filled once
 * from the first state, and confirm calls save and then hides the keyboard.
 */
package ru.dortavo.smarthome.features.entityname.ui.screens

import android.os.Bundle
import android.os.LocaleList
import android.text.InputType
import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import ru.telvolin.design.InputState
import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.base.BaseFragment
import ru.dortavo.smarthome.core.ui.base.adjustResize
import ru.dortavo.smarthome.core.ui.base.hideKeyboard
import ru.dortavo.smarthome.core.ui.binding.viewBinding
import ru.dortavo.smarthome.core.utils.android.views.afterTextChangedWithPreviousState
import ru.dortavo.smarthome.core.utils.android.views.setTextWithSelection
import ru.dortavo.smarthome.core.utils.android.views.showKeyboard
import ru.dortavo.smarthome.core.utils.lang.toStringOrEmpty
import ru.dortavo.smarthome.databinding.FragmentEditNameBinding
import ru.dortavo.smarthome.features.entityname.EntityNameApiHolder

class EditEntityNameFragment :
    BaseFragment<EditEntityNameViewModel>(
        EditEntityNameViewModel::class,
        R.layout.fragment_edit_name,
    ) {

    private companion object {
        private const val MAX_LINES = 3
    }

    private val binding by viewBinding(FragmentEditNameBinding::class.java)

    override fun injectDependencies() {
        EntityNameApiHolder.screenComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adjustResize()

        with(binding) {
            toolbar.backIconEnabled = true

            initSuggestions()
            initInputField()

            btnConfirm.setOnSingleClickListener {
                viewModel.save()
                // The qualified this is needed because inside with(binding) a plain this is the
                // binding, not the fragment.
                this@EditEntityNameFragment.hideKeyboard()
            }
        }

        collectOnStart(viewModel.state) { ui ->
            with(binding) {
                toolbar.title = getString(ui.titleResId)
                etName.bottomLabel = ui.bottomLabel
                etName.state = ui.inputState
                if (ui.isLoading) btnConfirm.enableLoader() else btnConfirm.disableLoader()
                btnConfirm.isEnabled = ui.isButtonEnabled
            }
        }
    }

    private fun initSuggestions() = with(binding) {
        suggestions.setOnItemClickListener {
            etName.text = it
            // Picking a suggestion replaces the text and resets the field's state to NONE,
            // dropping whatever state the previous text had set.
            etName.state = InputState.NONE
        }
        // Suggestions wrap onto at most MAX_LINES, which is 3 lines.
        suggestions.maxLines = MAX_LINES
        collectOnStart(viewModel.suggestions) { list ->
            suggestions.items = list
        }
    }

    private fun initInputField() = with(binding) {
        viewLifecycleOwner.lifecycleScope.launch {
            // Only the first emitted state is read, so the field is seeded once. Later emissions
            // never overwrite what the user types, which is why the state collector above does not
            // set the text.
            etName.text = viewModel.state.first().name

            etName.editText.showKeyboard()
            // The cursor is placed at the end of the seeded name.
            etName.editText.setSelection(etName.text.length)
        }

        // A null result leaves the typed text as it is. A non-null result replaces both the text
        // and the cursor position with the values the view model returned.
        etName.editText.afterTextChangedWithPreviousState { editable, previousState ->
            viewModel.takeInputText(
                editable.toStringOrEmpty(),
                previousState
            )?.let { newData ->
                etName.editText.setTextWithSelection(newData.text, newData.selection)
            }
        }

        // Single-line text input on which the keyboard capitalises the first letter of each
        // sentence.
        etName.editText.setInputType(
            InputType.TYPE_CLASS_TEXT or
            InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
        )
        // Hints to the keyboard that input is expected in Russian.
        etName.editText.setImeHintLocales(LocaleList.forLanguageTags("RU"))

    }
}
