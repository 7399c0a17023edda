/*
 * Exposes the content flow of the injected MtsCellCheckboxProgressContentHolder as state,
 * unchanged, for the fragment to render. Whatever updates that holder decides what the cell shows.
 */
package ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.mtscellcheckboxprogress

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import ru.dortavo.smarthome.core.ui.base.BaseViewModel
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.mtscellcheckboxprogress.content.MtsCellCheckboxProgressContentHolder
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.mtscellcheckboxprogress.content.MtsCellCheckboxProgressState

public class MtsCellCheckboxWithProgressViewModel @Inject constructor(
    contentHolder: MtsCellCheckboxProgressContentHolder,
) : BaseViewModel() {

    public val state: Flow<MtsCellCheckboxProgressState> = contentHolder.content
}
