/*
 * Maps each error or content state kind to a chat UI state, mostly as a one-to-one singleton. Two
 * kinds read the view model: an id-token error reports whether a relogin handler is set, and an
 * unknown error depends on the connection.
 */
package ru.telvolin.support_chat

class ContentStateMapper(
    private val viewModel: ChatViewModel
) : Function1<ErrorType2, ChatError> {

    override fun invoke(contentState: ErrorType2): ChatError = when (contentState) {
        is ContentDestination -> SuccessState.INSTANCE
        is LoadingState -> LoadingPlaceholder.LOADING
        is LoadingHistoryState -> LoadingHistory.INSTANCE
        is HistoryErrorState -> HistoryError.INSTANCE
        is IdTokenError -> BooleanResult(viewModel.reloginHandler != null)
        is NoInternetState2 -> NoInternetState.INSTANCE
        is UnknownError -> {
            // For example, a NO_INTERNET status gives NoInternetState, and any other status gives
            // UnknownErrorType.
            val isConnected = viewModel.connectionState.value != NetworkStatus.NO_INTERNET
            if (isConnected) UnknownErrorType.INSTANCE else NoInternetState.INSTANCE
        }
        // ErrorType2 is a Java interface; its kinds are the ones above.
        else -> throw NoWhenBranchMatchedException()
    }
}
