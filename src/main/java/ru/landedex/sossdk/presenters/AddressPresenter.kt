/*
 * Drives an address entry form: it seeds the fields from arguments, reacts to text and focus
 * changes, loads address suggestions and validates a chosen suggestion before enabling the next
 * step. Focus changes switch the layout between the constraint sets named by Block.
 * lastValidAddress holds the last address accepted as valid, and updateNextEnabled compares the
 * current text against it. Suggestion loading, validation and focus handling run as coroutines in
 * presenterScope. Their jobs are kept so that a newer request cancels the older one. In
 * onFirstViewAttach, initFromArgs runs before any observer is attached.
 */
package ru.landedex.sossdk.presenters

import androidx.annotation.IdRes
import androidx.databinding.ObservableField
import com.briletec.databinding.observable.value
import com.briletec.ui.utils.string
import com.briletec.utils.launchHere
import com.briletec.utils.launchUI
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import moxy.presenterScope
import ru.landedex.sossdk.R
import ru.landedex.sossdk.dependencies.RepositoriesDep
import ru.landedex.sossdk.fragments.AddressIn
import ru.landedex.sossdk.models.address.AddressModel
import ru.landedex.sossdk.models.address.AddressSuggestionModel
import ru.landedex.sossdk.models.data
import ru.landedex.sossdk.repositories.address.AddressRepository
import ru.landedex.sossdk.utils.observeAndGetCurrent
import ru.landedex.sossdk.viewmodels.AddressViewModel
import ru.landedex.sossdk.viewmodels.CellViewModel
import ru.landedex.sossdk.views.AddressView
import ru.landedex.sossdk.views.FocusFlowType
import ru.telvolin.design.InputState

class AddressPresenter(
    val args: AddressIn,
    private val addressRepository: AddressRepository = RepositoriesDep.address(args.main.accessToken)
) : SdkPresenter<AddressView>() {

    private val viewModel = AddressViewModel()

    /**
     * Pending focus-change handler; each new focus event cancels it before launching a
     * replacement.
     */
    private var focusJob: Job? = null
    /**
     * Current layout block; attachView replays it so a reattached view shows the same constraint
     * set.
     */
    private var blockState = Block.ALL
    private val numberSymbol: String = string(R.string.sos_sdk_number)
    /**
     * Prefix that addNumber puts in front of room, entry and floor values: the number symbol
     * followed by a space.
     */
    private val numberSpace: String = "$numberSymbol "
    /**
     * Fields that have gained focus at least once; checkRoomError flags an empty room only after
     * ROOM is here, so an untouched form shows no required-field error.
     */
    private val wasFocused: MutableSet<Field> = mutableSetOf()
    private var validationJob: Job? = null
    private var suggestionsJob: Job? = null

    val nextEnabled = MutableStateFlow(false)
    val nextText = MutableStateFlow(string(R.string.sos_sdk_next))

    /**
     * Block shown when no field is focused, chosen by the private-home flag.
     */
    private val allBlock: Block
        get() = if (viewModel.isPrivateHome.value) Block.ALL_PRIVATE_HOME else Block.ALL

    private val focusFlow: FocusFlowType
        get() = if (viewModel.isPrivateHome.value) FocusFlowType.PRIVATE_HOME else FocusFlowType.ALL

    /**
     * Seeded from the default address in initFromArgs, so a prefilled default counts as valid;
     * otherwise set only by a successful validation in selectAddress.
     */
    private var lastValidAddress: String? = null

    /**
     * Strips the number prefix from room, entry and floor, so numberSpace followed by 12 yields
     * 12; the address and intercom values pass through unchanged.
     */
    val address: AddressModel
        get() = AddressModel(
            viewModel.address.value,
            viewModel.isPrivateHome.value,
            viewModel.room.value.trimNumber(),
            viewModel.entry.value.trimNumber(),
            viewModel.floor.value.trimNumber(),
            viewModel.intercom.value
        )

    /**
     * Default values win; external values are applied only when the default address is null or
     * empty, and then each non-null external field overwrites its field.
     */
    private fun initFromArgs() = with(viewModel) {
        animDuration = args.main.animDuration
        address.value = args.default?.address ?: ""
        room.value = args.default?.flatNumber ?: ""
        entry.value = args.default?.entranceNumber ?: ""
        floor.value = args.default?.floor ?: ""
        intercom.value = args.default?.intercomCode ?: ""
        isPrivateHome.value = args.default?.objectIsAPrivateHouse ?: false
        // Captured before the external address is applied, so an external address is not valid
        // until the user picks and validates a suggestion.
        lastValidAddress = viewModel.address.value
        updateNextEnabled()
        if (args.default?.address.isNullOrEmpty()) {
            args.external?.also { ident ->
                ident.address?.takeIf { it.isNotEmpty() }?.also { externalAddress ->
                    address.value = externalAddress
                    viewState.focusOnAddress()
                }
                isPrivateHome.value = ident.objectIsAPrivateHouse
                ident.flatNumber?.also { room.value = it }
                ident.entranceNumber?.also { viewModel.entry.value = it }
                ident.floor?.also { viewModel.floor.value = it }
                ident.intercomCode?.also { viewModel.intercom.value = it }
            }
        }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        initFromArgs()
        with(viewModel) {
            onAddressFocusChanged = { onFocusChanged(it, Block.ADDRESS, Field.ADDRESS) }
            onRoomFocusChanged = { onFocusChanged(it, Block.ROOM_ENTRY, Field.ROOM) }
            onEntryFocusChanged = { onFocusChanged(it, Block.ROOM_ENTRY, Field.ENTRY) }
            onFloorFocusChanged = { onFocusChanged(it, Block.FLOOR_INTERCOM, Field.FLOOR) }
            onIntercomFocusChanged = { onFocusChanged(it, Block.FLOOR_INTERCOM, Field.INTERCOM) }
            // Switches to the matching all-fields layout and focus order whenever the private-home
            // flag changes; a private home needs no room for the next step.
            isPrivateHome.observeAndGetCurrent(presenterScope) {
                changeState(if (it) Block.ALL_PRIVATE_HOME else Block.ALL)
                focusFlow.value = this@AddressPresenter.focusFlow
                updateNextEnabled()
            }
            // Any edit clears the address error and cancels a pending validation; non-empty text
            // requests fresh suggestions, while empty text hides them.
            address.observeAndGetCurrent(presenterScope) {
                addressState.value = InputState.NONE
                addressBottomLabel.value = ""
                validationJob?.cancel()
                if (it.isNotEmpty()) {
                    loadSuggestions()
                } else {
                    updateSuggestionsState()
                }
                updateNextEnabled()
            }
            room.observeAndGetCurrent(presenterScope) {
                // addNumber may rewrite the field; on the rewritten value it finds the prefix
                // already present and makes no further change.
                addNumber(room)
                // Typing in the room clears its required-field error at once.
                if (roomState.value == InputState.ERROR) {
                    roomState.value = InputState.NONE
                    roomBottomLabel.value = ""
                }
                updateNextEnabled()
            }
            entry.observeAndGetCurrent(presenterScope) {
                addNumber(entry)
            }
            floor.observeAndGetCurrent(presenterScope) {
                addNumber(floor)
            }
            onAddressNext = this@AddressPresenter::onAddressNext
        }
        viewState.init(viewModel)
        viewModel.focusFlow.value = focusFlow
    }

    override fun attachView(view: AddressView?) {
        super.attachView(view)
        viewState.jumpToState(blockState.constraintSetId)
    }

    fun onAddressInvalidatePrimaryClick() {
        // Clearing the text goes through the address observer, which resets the error state and
        // hides suggestions.
        viewModel.address.value = ""
        viewState.focusOnAddress()
    }

    // Returns false when the entered address is already the validated one
    private fun onAddressNext(): Boolean = when {
        viewModel.address.value.isNotEmpty() && viewModel.address.value == lastValidAddress -> false
        else -> {
            // Unvalidated text is marked as an error and its suggestions reloaded; empty text
            // takes no action. Both cases return true.
            if (viewModel.address.value.isNotEmpty()) {
                checkAddressError()
                loadSuggestions()
            }
            true
        }
    }

    /**
     * Example: focus moves from address to room. prevBlock is ADDRESS and the new block is
     * ROOM_ENTRY, so the address is checked; the room check is skipped because ROOM itself now has
     * focus.
     */
    private fun onFocusChanged(hasFocus: Boolean, block: Block, field: Field) {
        validationJob?.cancel()
        focusJob?.cancel()
        focusJob = launchUI(presenterScope) {
            val prevBlock = blockState
            changeState(if (hasFocus) block else allBlock)
            if (hasFocus) {
                wasFocused.add(field)
            } else {
                viewState.clearFocus()
                viewState.hideIme()
            }
            updateSuggestionsState()
            if (blockState != Block.ADDRESS && prevBlock == Block.ADDRESS) {
                checkAddressError()
            }
            // Room is checked when nothing is focused or when a field other than the room gains or
            // loses focus.
            if (blockState == allBlock || field != Field.ROOM) {
                checkRoomError()
            }
        }
    }

    /**
     * Animates to the block's constraint set for animDuration, then records the block.
     */
    private fun changeState(state: Block) {
        viewState.changeState(state.constraintSetId, viewModel.animDuration.toInt())
        blockState = state
    }

    private fun checkAddressError() = with(viewModel) {
        // An error is shown when the text is empty or differs from the validated address, for
        // example after editing a validated address.
        if (address.value.isEmpty() || lastValidAddress != address.value) {
            addressState.value = InputState.ERROR
            addressBottomLabel.value = string(R.string.sos_sdk_address_is_not_complete)
        }
    }

    private fun checkRoomError() = with(viewModel) {
        if (Field.ROOM in wasFocused && room.value.isEmpty()) {
            roomBottomLabel.value = string(R.string.sos_sdk_required_field)
            roomState.value = InputState.ERROR
        }
    }

    /**
     * Trims the first character of numberSymbol from both ends, then whitespace; numberSpace
     * followed by 5 becomes 5.
     */
    private fun String.trimNumber() = this.trim(numberSymbol[0]).trim()

    /**
     * A field holding only the prefix, with or without its space, is cleared, for example after
     * deleting the digits; any other text without the prefix, such as 5, becomes numberSpace
     * followed by 5.
     */
    private fun addNumber(field: ObservableField<String>) {
        if (field.value == numberSymbol || field.value == numberSpace) {
            field.value = ""
        } else if (field.value.isNotEmpty() && field.value.startsWith(numberSymbol).not()) {
            field.value = numberSpace + field.value
        }
    }

    private fun updateSuggestionsState() {
        // Suggestions show only while the address block is active and the text is not empty.
        viewModel.hasSuggestions.value = blockState == Block.ADDRESS && viewModel.address.value.isNotEmpty()
    }

    private fun loadSuggestions() : Job = launchUI(presenterScope) {
        val addressResponse = addressRepository.suggestions(viewModel.address.value)
        // A failed response leaves the current list untouched.
        val addressList = addressResponse.data() ?: return@launchUI
        // Items are matched by title; matched items are updated in place through changeTo.
        viewModel.suggestions.items.transferTo(addressList.map { mapToViewModel(it) },
            { obj1, obj2 -> obj1.title.value == obj2.title.value },
            { from, to -> from.changeTo(to) })
        updateSuggestionsState()
        viewModel.suggestions.hasCard.value = addressList.isNotEmpty()
        viewModel.emptyMessage.value = if (addressList.isEmpty()) {
            string(R.string.sos_sdk_has_no_address)
        } else {
            null
        }
    }.also { suggestionsJob?.cancel(); suggestionsJob = it }

    private fun updateNextEnabled() {
        // Next needs the current text to equal a non-empty validated address, plus a room unless
        // the home is private.
        val addressNext = viewModel.address.value == lastValidAddress && !lastValidAddress.isNullOrEmpty()
        val roomNext = viewModel.room.value.isNotEmpty() || viewModel.isPrivateHome.value
        nextEnabled.value = addressNext && roomNext
    }

    private fun selectAddress(model: AddressSuggestionModel) {
        validationJob?.cancel()
        validationJob = launchHere(presenterScope) {
            if (!model.containsHouseNumber) {
                // A suggestion without a house number is put into the field with a trailing space
                // to let typing continue; the address observer then loads new suggestions.
                viewModel.address.value = model.suggestion + " "
                return@launchHere
            }
            viewModel.suggestions.hasProgress.value = true
            val validateResponse = addressRepository.validate(model.suggestion)
            if (validateResponse.data() == true) {
                // Set before the field changes, so the address observer's updateNextEnabled
                // already sees the text as validated.
                lastValidAddress = model.suggestion
                viewModel.address.value = model.suggestion
                updateNextEnabled()
                if (!viewModel.isPrivateHome.value) {
                    viewState.focusOnRoom()
                } else {
                    viewState.hideIme()
                }
            } else {
                viewState.hideIme()
                // Runs 200 ms after the keyboard is hidden; response code 100 also shows a
                // connection error before the invalid-address prompt.
                launchHere(presenterScope) {
                    delay(200)
                    if (validateResponse.code == 100) {
                        viewState.showError(string(R.string.sos_sdk_error_connection))
                    }
                    viewState.showAddressInvalidate(model.suggestion)
                }
            }
        }?.also {
            // Clears the progress indicator once validation finishes, fails or is cancelled.
            it.invokeOnCompletion {
                viewModel.suggestions.hasProgress.value = false
            }
        }
    }

    private fun mapToViewModel(model: AddressSuggestionModel) = CellViewModel().apply {
        title.value = model.suggestion
        subTitle.value = model.address
        // Tapping a cell validates that suggestion via selectAddress.
        onClick.value = { selectAddress(model) }
    }

    /**
     * Each block maps to the constraint set id passed to changeState and jumpToState.
     */
    enum class Block(@IdRes val constraintSetId: Int) {
        ADDRESS(R.id.address),
        ROOM_ENTRY(R.id.room_entry),
        FLOOR_INTERCOM(R.id.floor_intercom),
        ALL(R.id.all),
        ALL_PRIVATE_HOME(R.id.private_home)
    }

    enum class Field {
        ADDRESS, ROOM, ENTRY, FLOOR, INTERCOM
    }
}
