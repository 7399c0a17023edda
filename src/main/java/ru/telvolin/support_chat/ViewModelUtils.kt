package ru.telvolin.support_chat

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object ViewModelUtils {
    /**
     * Bound to viewModelScope, with uncaught failures routed to ChatExceptionHandler.
     */
    fun ViewModel.launchInViewModel(block: suspend CoroutineScope.() -> Unit): Job = viewModelScope.launch(ChatExceptionHandler) { block() }
}
