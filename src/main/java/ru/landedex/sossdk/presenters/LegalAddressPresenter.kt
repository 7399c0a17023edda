/*
 * Drives a form with two inputs, a street address and a room, by watching the view model's fields
 * and reacting to their focus changes. Typing in the address field requests suggestions from the
 * address repository. Picking a suggestion that contains a house number records it in
 * lastValidAddress, enables the next action and moves focus to the room. The current layout block
 * is kept in blockState and reapplied whenever a view attaches. When focus leaves the address
 * block and the text differs from the last valid address, the field is marked as an error.
 */
package ru.landedex.sossdk.presenters

import androidx.annotation.IdRes
import androidx.databinding.ObservableField
import com.briletec.databinding.observable.value
import com.briletec.ui.utils.string
import com.briletec.utils.launchUI
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import moxy.presenterScope
import ru.landedex.sossdk.R
import ru.landedex.sossdk.dependencies.RepositoriesDep
import ru.landedex.sossdk.fragments.LegalAddressIn
import ru.landedex.sossdk.models.address.AddressSuggestionModel
import ru.landedex.sossdk.models.data
import ru.landedex.sossdk.models.documents.LegalAddressModel
import ru.landedex.sossdk.repositories.address.AddressRepository
import ru.landedex.sossdk.utils.observeAndGetCurrent
import ru.landedex.sossdk.viewmodels.CellViewModel
import ru.landedex.sossdk.viewmodels.LegalAddressViewModel
import ru.landedex.sossdk.views.LegalAddressView
import ru.telvolin.design.InputState

internal class LegalAddressPresenter(val args: LegalAddressIn,
                                     private val addressRepository: AddressRepository = RepositoriesDep.address(args.main.accessToken))
    : SdkPresenter<LegalAddressView>() {

    /**
     * Each block maps to a constraint set the view switches to: ADDRESS and ROOM while that input
     * has focus, ALL when neither does.
     */
    enum class Block(@IdRes val constraintSetId: Int) {
        ADDRESS(R.id.address),
        ROOM(R.id.room),
        ALL(R.id.all);
    }

    private var focusJob: Job? = null
    private var suggestionsJob: Job? = null
    /**
     * Holds the suggestion last picked with a house number, or the initial default. The address
     * counts as complete only while the field still equals it.
     */
    private var lastValidAddress: String? = null

    private val viewModel = LegalAddressViewModel()
    private var blockState = Block.ALL
    private val numberSymbol = string(R.string.sos_sdk_number)
    private val numberSpace = "$numberSymbol "

    val nextEnabled = MutableStateFlow(false)
    val nextText = MutableStateFlow(string(R.string.sos_sdk_next))

    /**
     * The room is returned with the number sign and surrounding spaces stripped by trimNumber.
     */
    val address: LegalAddressModel
        get() = LegalAddressModel(viewModel.address.value, viewModel.room.value.trimNumber())

    private fun initFromArgs() {
        viewModel.animDuration = args.main.animDuration
        viewModel.address.value = args.default?.address.orEmpty()
        viewModel.room.value = args.default?.room.orEmpty()
        // The default address is taken as valid, so a non-empty prefilled address enables next
        // right away.
        lastValidAddress = viewModel.address.value
        updateNextEnabled()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        initFromArgs()
        viewModel.onAddressFocusChanged = { onFocusChanged(it, Block.ADDRESS) }
        viewModel.onRoomFocusChanged = { onFocusChanged(it, Block.ROOM) }
        // Any edit clears the error. Non-empty text loads suggestions, while empty text only hides
        // the list.
        viewModel.address.observeAndGetCurrent(presenterScope) {
            viewModel.addressState.value = InputState.NONE
            viewModel.addressBottomLabel.value = ""
            if (it.isNotEmpty()) loadSuggestions()
            else updateSuggestionsState()
            updateNextEnabled()
        }
        viewModel.room.observeAndGetCurrent(presenterScope) {
            addNumber(viewModel.room)
            if (viewModel.roomState.value == InputState.ERROR) {
                viewModel.roomState.value = InputState.NONE
                viewModel.roomBottomLabel.value = ""
            }
            updateNextEnabled()
        }
        viewModel.onAddressNext = ::onAddressNext
        viewState.init(viewModel)
    }

    override fun attachView(view: LegalAddressView?) {
        super.attachView(view)
        // Reapplies the current block's constraint set each time a view attaches, so a recreated
        // view shows the same layout.
        viewState.jumpToState(blockState.constraintSetId)
    }

    private fun onAddressNext(): Boolean {
        // Returns false when the text already equals the last valid address. Otherwise non-empty
        // text is flagged as incomplete and suggestions are reloaded, and the method returns true.
        if (viewModel.address.value.isNotEmpty() && viewModel.address.value == lastValidAddress) {
            return false
        }
        if (viewModel.address.value.isNotEmpty()) {
            checkAddressError()
            loadSuggestions()
        }
        return true
    }

    private fun onFocusChanged(focus: Boolean, block: Block) {
        // Cancelling the earlier job means only the latest of several quick focus events is
        // applied.
        focusJob?.cancel()
        focusJob = launchUI(presenterScope) {
            val oldState = blockState
            changeState(if (focus) block else Block.ALL)
            if (!focus) {
                viewState.clearFocus()
                viewState.hideIme()
            }
            updateSuggestionsState()
            // Validation runs only on leaving the address block, e.g. going from ADDRESS to ROOM
            // or ALL.
            if (blockState != Block.ADDRESS && oldState == Block.ADDRESS) {
                checkAddressError()
            }
        }
    }

    private fun changeState(newState: Block) {
        viewState.changeState(newState.constraintSetId, viewModel.animDuration.toInt())
        blockState = newState
    }

    private fun checkAddressError() {
        if (viewModel.address.value.isEmpty() || lastValidAddress != viewModel.address.value) {
            viewModel.addressState.value = InputState.ERROR
            viewModel.addressBottomLabel.value = string(R.string.sos_sdk_address_is_not_complete)
        }
    }

    /**
     * Trims the first character of numberSymbol from both ends, then whitespace. If the symbol
     * were "#", "# 12" would become " 12" and then "12".
     */
    private fun String.trimNumber() = trim(numberSymbol[0]).trim()

    // Prefixes the room with the number sign, or clears it when only the sign is left
    private fun addNumber(field: ObservableField<String>) {
        // Covers the sign followed by a space too, so deleting the digits leaves an empty field
        // rather than a lone prefix.
        if (field.value == numberSymbol || field.value == numberSpace) {
            field.value = ""
            return
        }
        if (field.value.isNotEmpty() && !field.value.startsWith(numberSymbol)) {
            field.value = "$numberSpace${field.value}"
        }
    }

    private fun updateSuggestionsState() {
        viewModel.hasSuggestions.value = (blockState == Block.ADDRESS && viewModel.address.value.isNotEmpty())
    }

    /**
     * The also block cancels the previous request, so only the newest query fills the list. A null
     * result from data() leaves the list unchanged.
     */
    private fun loadSuggestions() = launchUI(presenterScope) {
        val data = addressRepository.suggestions(viewModel.address.value).data()
                   ?: return@launchUI
        // Old and new cells are matched by title, and matched cells are updated in place with
        // changeTo.
        viewModel.suggestions.items.transferTo(
                data.map { mapToViewModel(it) },
                { old, new -> old.title.value == new.title.value },
                { old, new -> old.changeTo(new) })
        updateSuggestionsState()
        viewModel.suggestions.hasCard.value = data.isNotEmpty()
        viewModel.emptyMessage.value = if (data.isEmpty()) string(R.string.sos_sdk_has_no_address) else null
    }.also { suggestionsJob?.cancel(); suggestionsJob = it }

    private fun updateNextEnabled() {
        nextEnabled.value = viewModel.address.value == lastValidAddress && !lastValidAddress.isNullOrEmpty()
    }

    private fun selectAddress(address: AddressSuggestionModel) {
        // An address without a house number goes into the field with a trailing space for further
        // typing. The address observer then reloads suggestions, but the address is not marked
        // valid.
        if (!address.containsHouseNumber) {
            viewModel.address.value = "${address.suggestion} "
            return
        }
        lastValidAddress = address.suggestion
        viewModel.address.value = address.suggestion
        updateNextEnabled()
        viewState.focusOnRoom()
    }

    /**
     * Wraps one suggestion in a cell whose click selects it.
     */
    private fun mapToViewModel(value: AddressSuggestionModel) = CellViewModel().apply {
        title.value = value.suggestion
        subTitle.value = value.address
        onClick.value = { selectAddress(value) }
    }
}
