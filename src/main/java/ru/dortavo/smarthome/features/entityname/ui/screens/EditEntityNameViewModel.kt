/*
 * Drives a screen for entering or renaming a location, room, device, door opener or camera. It
 * reads screen arguments from a Bundle and loads the initial UI into a state flow. It also starts
 * suggestions that match the entity type. Each keystroke is checked and reformatted in
 * takeInputText, which either keeps the formatted text or restores the previous text and sets a
 * hint label. save() turns the reason and entity type into an ApplyNameUseCase.NameType, records
 * analytics for some cases, applies the name and then returns a result, opens the main screen or
 * shows an error. obtainArguments must succeed before any other member reads args.
 */
package ru.dortavo.smarthome.features.entityname.ui.screens

import android.os.Build
import android.os.Bundle

import androidx.core.os.bundleOf

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import ru.telvolin.design.InputState
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.infra.analytics.AnalyticsEventTracker
import ru.dortavo.smarthome.core.infra.analytics.model.Devices
import ru.dortavo.smarthome.core.infra.analytics.model.EventCategory
import ru.dortavo.smarthome.core.ui.base.BaseViewModel
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.core.utils.android.TextUtil
import ru.dortavo.smarthome.core.utils.android.views.EditTextState
import ru.dortavo.smarthome.features.camera.domain.CameraType
import ru.dortavo.smarthome.features.devices.domain.Device
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository
import ru.dortavo.smarthome.features.devices.ui.analytics.DeviceAnalyticsEventMapper
import ru.dortavo.smarthome.features.entityname.EntityNameDependencies
import ru.dortavo.smarthome.features.entityname.domain.ApplyNameUseCase
import ru.dortavo.smarthome.features.entityname.domain.model.EditEntityNameCallReason
import ru.dortavo.smarthome.features.entityname.domain.model.EditEntityNameType
import ru.dortavo.smarthome.features.entityname.ui.EntityNameScreens
import ru.dortavo.smarthome.features.rooms.domain.EditNameResult

/**
 * Delegating ResourcesProvider to the injected instance lets getString be called directly, as in
 * the error label and hint helpers.
 */
class EditEntityNameViewModel @Inject constructor(
    private val suggestionsHolder: SuggestionsHolder,
    private val getInitialState: EntityNameUiFactory,
    private val applyName: ApplyNameUseCase,
    private val resourcesProvider: ResourcesProvider,
    private val externalScreens: EntityNameDependencies.ExternalScreens,
    private val deviceAnalyticsEventMapper: DeviceAnalyticsEventMapper,
    private val analyticsEventTracker: AnalyticsEventTracker,
    private val devicesRepository: DevicesRepository,
) : BaseViewModel(), ResourcesProvider by resourcesProvider {

    /**
     * Set only in obtainArguments when the Bundle holds the Parcelable; maxTextLength,
     * getSuggestionsHolderType and save throw UninitializedPropertyAccessException if read before
     * that.
     */
    private lateinit var args: EntityNameScreens.EditEntityName.Args
    /**
     * Cameras allow 20 characters and all other entity types allow 30, so the limit follows
     * args.entityType on every read.
     */
    private val maxTextLength: Int
        get() = if (args.entityType == EditEntityNameType.CAMERA) {
            MAX_INPUT_LENGTH_CAMERA
        } else {
            MAX_INPUT_LENGTH
        }

    /**
     * The name first loaded into the UI; save() compares against it and goes back without calling
     * applyName when the name is unchanged.
     */
    private var initialEntityName: String? = null

    /**
     * Null until the initial UI is built, and the update helpers use it?.copy, so edits made
     * before that are dropped.
     */
    private val _state: MutableStateFlow<EntityNameUi?> = MutableStateFlow(null)
    /**
     * filterNotNull keeps collectors from seeing anything until the first real EntityNameUi
     * arrives.
     */
    val state: Flow<EntityNameUi> = _state.filterNotNull()

    val suggestions: Flow<List<String>>
        get() = suggestionsHolder.suggestions

    /**
     * Reads the arguments stored under the key "data". If they are missing, showError is called
     * with router::back and no state is loaded.
     */
    override fun obtainArguments(arguments: Bundle?) {
        super.obtainArguments(arguments)
        val args = arguments?.let {
            // On API 33 and above the typed getParcelable overload is used; older versions fall
            // back to the deprecated untyped call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("data", EntityNameScreens.EditEntityName.Args::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable<EntityNameScreens.EditEntityName.Args>("data")
            }
        }
        if (args != null) {
            this.args = args
            // Suggestions are configured after _state.value is set, so the suggestion type is
            // seeded with the loaded name instead of an empty string.
            launch {
                val ui = getInitialState(this@EditEntityNameViewModel.args)
                initialEntityName = ui.name
                _state.value = ui
                val type = getSuggestionsHolderType()
                if (type != null) {
                    suggestionsHolder.setType(type)
                }
            }
        } else {
            showError(resourcesProvider, router::back)
        }
    }

    /**
     * Maps the entity type to a suggestion category seeded with the current name, or an empty
     * string if no state exists yet. DEVICE and CAMERA give null when their type argument is
     * missing, and then no suggestion type is set.
     */
    internal fun getSuggestionsHolderType(): SuggestionsHolder.SuggestionsType? = when (args.entityType) {
        EditEntityNameType.LOCATION -> SuggestionsHolder.SuggestionsType.Location(_state.value?.name.orEmpty())
        EditEntityNameType.ROOM -> SuggestionsHolder.SuggestionsType.Room(_state.value?.name.orEmpty())
        EditEntityNameType.DEVICE -> {
            args.deviceType?.let {
                SuggestionsHolder.SuggestionsType.Device(_state.value?.name.orEmpty(), it)
            }
        }

        // Door openers have no device type in args, so the known DOOR_OPENER code is used.
        EditEntityNameType.DOOR_OPENER ->
            SuggestionsHolder.SuggestionsType.Device(
                _state.value?.name.orEmpty(),
                Device.KnownDeviceType.DOOR_OPENER.code
            )

        EditEntityNameType.CAMERA -> {
            args.cameraType?.let {
                // The camera type is converted to a device type code so cameras share device
                // suggestions.
                SuggestionsHolder.SuggestionsType.Device(_state.value?.name.orEmpty(), CameraType.getDeviceType(it))
            }
        }
    }

    /**
     * Returns null when the formatted text equals the raw input, meaning the field can stay as
     * typed. Otherwise it returns the state the caller should put back into the field. For
     * example, typing a 31st character into a 30-character device name hits the length branch: the
     * previous text and selection come back and the length hint is shown.
     */
    fun takeInputText(inputText: String, previousState: EditTextState?): EditTextState? {
        // Starts from the formatted input with no selection; only the first matching rule below
        // replaces it with the previous text.
        var newState = EditTextState(TextUtil.formatName(inputText), null)
        // Checks run in order: non-Cyrillic letters, then a leading whitespace, double spaces or
        // disallowed characters, then length. A string that breaks several rules gets only the
        // first rule's hint.
        when {
            with(TextUtil) { inputText.hasNonCyrillicLetter() } -> {
                wrongLanguage()
                newState = newState.copy(
                    text = previousState?.text.orEmpty(),
                    selection = previousState?.selection
                )
            }

            with(TextUtil) {
                inputText.startsWithWhitespace() || inputText.hasDoubleSpaces() ||
                    inputText.hasNonAcceptableEntityNameCharacters()
            } -> {
                newState = newState.copy(
                    text = previousState?.text.orEmpty(),
                    selection = previousState?.selection
                )
                warningWithoutDescription()
            }

            // Length is measured on the raw input, not the formatted text.
            inputText.length > maxTextLength -> {
                lengthExceeded()
                newState = newState.copy(
                    text = previousState?.text.orEmpty(),
                    selection = previousState?.selection
                )
            }
        }
        // Suggestions are filtered by the text that will actually be shown, including restored
        // previous text.
        suggestionsHolder.filter(newState.text)

        val textNotChanged = newState.text == inputText
        if (textNotChanged && newState.text != _state.value?.name && !_state.value?.bottomLabel.isNullOrEmpty()) {
            _state.update { it?.copy(inputState = InputState.NONE, bottomLabel = "") }
        }

        _state.update { it?.copy(name = newState.text) }
        // A non-null result also covers input that formatName changed without breaking any rule.
        return if (textNotChanged) null else newState
    }

    fun save() {
        // Does nothing if the initial state has not loaded. The loading flag is set before the
        // name type is built.
        val name = _state.value?.name ?: return
        _state.update { it?.copy(isLoading = true) }

        // Missing ids in args fall back to the companion placeholder values instead of stopping
        // the save.
        val nameType = when (args.reason) {
            EditEntityNameCallReason.CREATE -> when (args.entityType) {
                EditEntityNameType.LOCATION -> {
                    analyticsEventTracker.trackEvent(
                        "novaya_lokatsiya",
                        "sohranit",
                        "button_tap",
                        null,
                        "novaya_lokatsiya-tap-sohranit",
                        "/moi_dom/noviy_dom",
                    )
                    ApplyNameUseCase.NameType.CreateLocation(name)
                }

                EditEntityNameType.ROOM -> {
                    analyticsEventTracker.trackEvent(
                        "novaya_komnata",
                        "sohranit",
                        "button_tap",
                        null,
                        "novaya_komnata-tap-sohranit",
                        "/moi_dom/novaya_komnata",
                    )
                    ApplyNameUseCase.NameType.CreateRoom(name, args.locationId ?: UNKNOWN_ROOM_ID)
                }

                EditEntityNameType.DEVICE,
                EditEntityNameType.DOOR_OPENER,
                -> {
                    // The repository's common type feeds both the event name and, when present,
                    // the event content label.
                    val deviceType = args.deviceType?.let { devicesRepository.getCommonType(it) }
                    analyticsEventTracker.trackEvent(
                        "vidzhety",
                        "sohranit",
                        "button_tap",
                        null,
                        deviceAnalyticsEventMapper.deviceEventName(deviceType, EventCategory.VIDZHETY_TAP_SOHRANIT),
                        "/nazvanie_ustroistva",
                        eventContent = deviceType?.let {
                            deviceAnalyticsEventMapper.deviceEventLabel(it, Devices.DEVICE)
                        },
                    )
                    // DEVICE and DOOR_OPENER share the analytics event above but map to different
                    // name types.
                    if (args.entityType == EditEntityNameType.DOOR_OPENER) {
                        ApplyNameUseCase.NameType.CreateDoorOpenerName(
                            name,
                            args.deviceId ?: UNKNOWN_DEVICE_ID
                        )
                    } else {
                        ApplyNameUseCase.NameType.EditDeviceName(
                            name = name,
                            deviceType = args.deviceType ?: Device.KnownDeviceType.UNKNOWN.code,
                            deviceId = args.deviceId ?: UNKNOWN_DEVICE_ID,
                            roomId = args.roomId
                        )
                    }
                }

                // No analytics event is sent when creating a camera, and the duplicate-name check
                // is turned off here but turned on for camera edits.
                EditEntityNameType.CAMERA -> {
                    ApplyNameUseCase.NameType.EditCameraName(
                        name = name,
                        cameraId = args.cameraId ?: UNKNOWN_ID,
                        deviceId = args.deviceId ?: UNKNOWN_DEVICE_ID,
                        deviceType = args.deviceType ?: UNKNOWN_DEVICE_TYPE,
                        roomId = args.roomId ?: UNKNOWN_ROOM_ID,
                        shouldCheckNameAlreadyExist = false
                    )
                }
            }

            EditEntityNameCallReason.EDIT -> when (args.entityType) {
                EditEntityNameType.LOCATION -> {
                    // Renaming a location sends no analytics event.
                    ApplyNameUseCase.NameType.EditLocationName(name, args.locationId ?: UNKNOWN_ROOM_ID)
                }

                EditEntityNameType.ROOM -> {
                    analyticsEventTracker.trackEvent(
                        "novaya_komnata",
                        "sohranit",
                        "button_tap",
                        null,
                        "novaya_komnata-tap-sohranit-spisok_lokatsiy",
                        "/moi_dom/nazvanie_komnaty",
                        eventContent = "spisok_lokatsiy",
                    )
                    ApplyNameUseCase.NameType.EditRoomName(
                        name,
                        args.locationId ?: UNKNOWN_ROOM_ID,
                        args.roomId ?: UNKNOWN_ROOM_ID
                    )
                }

                EditEntityNameType.DEVICE -> {
                    val deviceType = args.deviceType?.let { devicesRepository.getCommonType(it) }
                    analyticsEventTracker.trackEvent(
                        "vidzhety",
                        "sohranit",
                        "button_tap",
                        null,
                        deviceAnalyticsEventMapper.deviceEventName(deviceType, EventCategory.VIDZHETY_TAP_SOHRANIT),
                        "/nazvanie_ustroistva",
                    )
                    ApplyNameUseCase.NameType.EditDeviceName(
                        name = name,
                        deviceType = args.deviceType ?: Device.KnownDeviceType.UNKNOWN.code,
                        deviceId = args.deviceId ?: UNKNOWN_DEVICE_ID,
                        roomId = args.roomId
                    )
                }

                EditEntityNameType.DOOR_OPENER -> {
                    // Renaming a door opener sends no analytics event, unlike creating one.
                    ApplyNameUseCase.NameType.EditDoorOpenerName(name, args.deviceId ?: UNKNOWN_DEVICE_ID)
                }

                EditEntityNameType.CAMERA -> {
                    ApplyNameUseCase.NameType.EditCameraName(
                        name = name,
                        cameraId = args.cameraId ?: UNKNOWN_ID,
                        deviceId = args.deviceId ?: UNKNOWN_DEVICE_ID,
                        deviceType = args.deviceType ?: UNKNOWN_DEVICE_TYPE,
                        roomId = args.roomId ?: UNKNOWN_ROOM_ID,
                        shouldCheckNameAlreadyExist = true
                    )
                }
            }
        }

        // The unchanged-name check runs inside the coroutine, after analytics has already been
        // recorded in the branches above.
        launch {
            if (initialEntityName == name) {
                router.back()
                return@launch
            }
            val result = applyName(nameType)
            when (result) {
                is ApplyNameUseCase.ApplyNameResult.Success ->
                    if (args.needResult) {
                        // The caller gets an EditNameResult when the use case returned an id,
                        // otherwise only the name string, both under the key "data".
                        val data = if (result.id != null) {
                            EditNameResult(result.id, result.name)
                        } else {
                            result.name
                        }
                        setOkResult(bundleOf("data" to data))
                    } else {
                        // With no result requested, the navigation stack is replaced by the main
                        // screen.
                        router.newRootScreen(externalScreens.mainScreen())
                    }

                is ApplyNameUseCase.ApplyNameResult.NameAlreadyExists ->
                    _state.update {
                        // A duplicate name shows the use case's error text under the field and
                        // marks the input as an error.
                        it?.copy(
                            inputState = InputState.ERROR,
                            bottomLabel = getString(result.errorTextResId),
                        )
                    }

                ApplyNameUseCase.ApplyNameResult.Error -> showError(resourcesProvider)
            }
            // The loading flag is cleared after every applyName outcome.
            _state.update { it?.copy(isLoading = false) }
        }
    }

    /**
     * Hint for text containing non-Cyrillic letters; it shows the switch_to_russian string with a
     * neutral input state.
     */
    private fun wrongLanguage() {
        _state.update {
            it?.copy(
                inputState = InputState.NONE,
                bottomLabel = getString(R.string.switch_to_russian)
            )
        }
    }

    /**
     * The limit is passed as a format argument so the message matches the active 20 or 30
     * character limit.
     */
    private fun lengthExceeded() {
        _state.update {
            it?.copy(
                inputState = InputState.NONE,
                bottomLabel = getString(R.string.name_length_error, maxTextLength)
            )
        }
    }
    /**
     * Rejects the character silently: the input state is reset and any existing label is cleared.
     */
    private fun warningWithoutDescription() {
        _state.update { it?.copy(inputState = InputState.NONE, bottomLabel = "") }
    }

    private companion object {
        const val MAX_INPUT_LENGTH = 30
        const val MAX_INPUT_LENGTH_CAMERA = 20

        /**
         * Placeholders used by save() when args lacks a device type, device id, room or location
         * id, or camera id.
         */
        const val UNKNOWN_DEVICE_TYPE = -1
        const val UNKNOWN_DEVICE_ID = ""
        const val UNKNOWN_ROOM_ID = ""
        const val UNKNOWN_ID = -1
    }
}
