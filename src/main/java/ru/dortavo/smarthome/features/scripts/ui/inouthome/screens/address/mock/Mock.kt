/*
 * Builds a fresh list of ten placeholder suggestions on every read, numbered 1 to 10 by house;
 * only the first item takes "test" as its first field.
 */
package ru.dortavo.smarthome.features.scripts.ui.inouthome.screens.address.mock

import ru.dortavo.smarthome.features.location.domain.AddressSuggestion

val addressMock: List<AddressSuggestion>
    get() {
        val suggestion = AddressSuggestion("Мск", "Мск", "улка", "дом", "1", "кор", "2", 3.0, 3.0)
        return buildList {
            for (i in 1..10) {
                add(AddressSuggestion("${if (i == 1) "test" else suggestion.regionWithType}", "Мск", "улка", "дом", "$i", "кор", "2", 3.0, 3.0))
            }
        }
    }
