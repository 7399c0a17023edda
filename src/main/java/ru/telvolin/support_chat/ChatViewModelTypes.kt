package ru.telvolin.support_chat

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/** The text in the chat's input field (the saved draft until the user types). */
data class DraftText(val text: String)

/**
 * State of the chat screen as its renderer takes it: LoadingPlaceholder.LOADING, LoadingHistory,
 * SuccessState (history shown), HistoryError, UnknownErrorType, NoInternetState or BooleanResult.
 */
typealias ChatUiState = ChatError

/** The chat items the ViewModel tells apart, as the chat's list models name them. */
typealias OperatorTextMessageItem = OperatorTextMessage

typealias BotMessageItem = BotTextMessage

typealias ClientTextMessageItem = ClientTextMessage

typealias ClientAttachmentMessageItem = BaseStatusProvider

typealias ClientDocumentMessageItem = Document

typealias ClientImageMessageItem = ImageMessage

typealias OperatorAttachmentMessageItem = BaseComponent

typealias SurveyType = QuestionType

/** Items shown as they are, never marked as read. */
typealias StaticItem = UnsupportedItem

typealias TransientItem = BotButtons

typealias ConfigKey = ChatFeature

typealias AppealType = ChatItemType

/**
 * Parameters of the chat's start: whether a host message waits to be sent, whether the start is
 * forced, and whether the device's network goes through a VPN (NetworkStateMonitor.isOnline).
 */
class StartChatParams(val hasUserMessage: Boolean, val forceRestart: Boolean, val isUserVpnEnabled: Boolean)

/** One-shot events of the chat screen. */
class OpenDocumentEvent(val document: SharingFile)

class OpenImageEvent(val image: CacheUri, val fileName: String)

object DownloadErrorEvent

/** A state that follows [state] through [transform], kept while the ViewModel lives. */
internal fun <T, R> ViewModel.mapState(state: StateFlow<T>, transform: (T) -> R): StateFlow<R> =
    state.map(transform).stateIn(viewModelScope, SharingStarted.Eagerly, transform(state.value))

/** A state made of two states through [transform], kept while the ViewModel lives. */
internal fun <A, B, R> ViewModel.combineStates(a: StateFlow<A>, b: StateFlow<B>, transform: (A, B) -> R): StateFlow<R> =
    combine(a, b, transform).stateIn(viewModelScope, SharingStarted.Eagerly, transform(a.value, b.value))

/** The events of a shared flow as a plain flow. */
internal fun <T> Flow<T>.toEventFlow(): Flow<T> = this

/** Appeals screen: asks the list to scroll to its top once new appeals are shown. */
object ScrollEvent : ChatEvent

/** Appeals screen state when the appeals could not be loaded. */
object AppealsLoadingErrorState : ChatState

/** Chat screen: the user tapped the gallery button. */
object GalleryClick
