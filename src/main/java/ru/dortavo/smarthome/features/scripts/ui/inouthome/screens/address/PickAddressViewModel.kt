package ru.dortavo.smarthome.features.scripts.ui.inouthome.screens.address

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import ru.dortavo.smarthome.core.ui.base.BaseViewModel
import ru.dortavo.smarthome.core.ui.content.ContentState
import ru.dortavo.smarthome.features.location.domain.AddressRepository
import ru.dortavo.smarthome.features.location.domain.AddressSuggestion
import ru.dortavo.smarthome.features.scripts.ui.inouthome.screens.address.model.AddressSuggestionGroup

class PickAddressViewModel @Inject constructor(
    private val addressRepository: AddressRepository
): BaseViewModel() {

    /** Состояние экрана выбора адреса */
    data class PickAddressState(
        val selectedSuggestion: AddressSuggestion? = null,
        val query: String? = null,
        val suggestions: List<AddressSuggestionGroup>? = null
    )

    private var searchJob: Job? = null

    private val _state: MutableStateFlow<ContentState<PickAddressState>> = MutableStateFlow(
        ContentState(false, null, PickAddressState())
    )
    val state: StateFlow<ContentState<PickAddressState>> = _state.asStateFlow()

    sealed interface PickAddressEffect {
        object HideKeyboard: PickAddressEffect
    }

    /**
     * There is no replay or buffer, so an effect emitted while nothing collects is dropped.
     */
    private val _effects = MutableSharedFlow<PickAddressEffect>()
    val effects: SharedFlow<PickAddressEffect> = _effects.asSharedFlow()

    /**
     * Запросить адрес
     * @param query запрос
     */
    fun search(query: String) {
        return processQuery(query)
    }

    /**
     * Пользователь нажал кнопку готово
     */
    fun handleDoneClicked() {
        // An explicit selection wins. Otherwise a sole suggestion is used. If neither exists, Done
        // only hides the keyboard.
        val selectedSuggestion = state.value.content?.selectedSuggestion ?: run {
            val suggestions = state.value.content?.suggestions
            if(suggestions != null && suggestions.containsFinalSuggestion()) {
                suggestions[0].suggestion
            } else null
        }

        if(selectedSuggestion != null) {
            return confirmSuggestion(selectedSuggestion)
        }

        launch {
            _effects.emit(PickAddressEffect.HideKeyboard)
        }
    }

    /**
     * Переисполнить последний поисковый запрос
     */
    fun retry() {
        val query = state.value.content?.query ?: return
        processQuery(query)
    }

    /**
     * Пользователь нажал на suggestion, но еще не ввел всю информацию
     */
    private fun selectSuggestion(suggestion: AddressSuggestion) {
        // The tapped suggestion is searched again as "<city string>, <address string>" to narrow
        // it further, and it is kept as selectedSuggestion.
        val query = "${suggestion.toCityString()}, ${suggestion.toAddressString()}"
        processQuery(query, suggestion)
    }

    /**
     * Пользователь нажал на вариант адреса, который нельзя расширить и выбрал его
     *
     * @param model адрес который выбран
     */
    internal fun confirmSuggestion(model: AddressSuggestion) {
        val bundle = Bundle()
        // The caller reads the picked address under the "data" key.
        bundle.putParcelable("data", model)
        return setOkResult(bundle)
    }

    /**
     * Обработать поисковый запрос
     *
     * @param query поисковый запрос
     * @param selectedSuggestion выбранный адрес
     *
     * ПРИ вводе адреса ПРОИСХОДИТ следующее:
     * 1. Если передан selectedSuggestion, то это значит, что пользователь выбрал адрес
     *  из существующих вариантов, и он сохраняется в стейте вместе с запросом
     * 2. Если запрос не изменился и прогрузка продолжается, то ничего не делаем
     * 3. Отменяем предыдущий поиск
     * 4. Если поисковый запрос равен пустоте, то это значит что мы стерли все, и просто сбрасываем
     *  стейт без задержки
     * 5. Иначе мы задерживаем на SEARCH_DELAY, просываем стейт прогрузки
     * 6. Затем  запрашиваем варианты адреса:
     * 6.1 Если варианты адресов включают только 1 адрес, далее никак не задействованный,
     * то значит это финальный адрес, и для этого элемента ответом будет подтверждение адреса
     * 6.2 Если их больше то по умолчанию нажатие на кнопку будет пионтировать выбор адреса
     * 7. Мапим варианты адреса. У нас обработчик нажатия = финальное ли это значение?
     *  Или позволяем выбрать дальше?
     * 8. Сетим стейт адресом. Изначальным запросом, и самими вариантами
     * 9. Шлем ошибку, если это так
     */
    private fun processQuery(query: String, selectedSuggestion: AddressSuggestion? = null) {
        // A repeated query is ignored only once loading has started. During the SEARCH_DELAY wait
        // the flag is still false, so the same query restarts the timer.
        if(state.value.content?.query == query && state.value.isInProgress) {
            return
        }
        // Only the newest query may write state. Cancelling the older job keeps its late result
        // from overwriting the current list.
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            // Clearing the field resets at once, with no delay. The query becomes null, so retry()
            // then does nothing.
            if(query.isEmpty()) {
                // 4.
                _state.value = ContentState(
                    false,
                    null,
                    PickAddressState(null, null, null)
                )
                return@launch
            }
            // 5.
            delay(SEARCH_DELAY)
            // 6.
            _state.value = ContentState(
                true,
                null,
                PickAddressState(selectedSuggestion, query, null)
            )
            try {
                val addressSuggestions = addressRepository.getAddressSuggestions(query)
                // 6.1.
                // 6.2.
                val selectAction = if(addressSuggestions.containsFinalSuggestion()) {
                    this@PickAddressViewModel::confirmSuggestion
                } else {
                    this@PickAddressViewModel::selectSuggestion
                }
                // 7.
                val modelSuggestions = addressSuggestions.map {
                    AddressSuggestionGroup(it, it.toAddressString(), it.toCityString(), selectAction)
                }
                // 8.
                _state.value = ContentState(
                    false,
                    null,
                    PickAddressState(selectedSuggestion, query, modelSuggestions)
                )
            } catch (ex: Throwable) {
                // Rethrown so that cancelling on new input ends the job quietly and never shows up
                // as an error state.
                if(ex is CancellationException) {
                    throw ex
                }
                // 9.
                _state.value = ContentState(false, ex, PickAddressState(selectedSuggestion, query, null))
            }
        }
    }

    /**
     * Список вернул финальный адрес
     */
    private fun List<*>.containsFinalSuggestion(): Boolean = size == 1

    /**
     * Сформировать адрес для отображения
     */
    private fun AddressSuggestion.toAddressString(): String {
        // Empty house or block parts are skipped. For example, street "ul Lenina", houseType "d",
        // house "5" and an empty block give "ul Lenina, d 5".
        return StringBuilder()
            .append(streetWithType ?: "")
            .append(house?.takeIf { it.isNotEmpty() }?.let { ", $houseType $house" } ?: "")
            .append(block?.takeIf { it.isNotEmpty() }?.let { ", $blockType $block" } ?: "")
            .toString()
    }

    /**
     * Сформировать адрес с городом для отображения
     */
    private fun AddressSuggestion.toCityString(): String {
        return StringBuilder()
            .append(if(cityWithType == regionWithType) {
                cityWithType ?: ""
            } else {
                "${regionWithType ?: ""}${cityWithType?.let { ", $it" } ?: ""}"
            })
            .toString()
    }

    companion object {
        /**
         * Debounce in milliseconds, applied before each non-empty search.
         */
        const val SEARCH_DELAY = 500L
    }
}
