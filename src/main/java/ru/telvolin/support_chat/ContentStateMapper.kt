package ru.telvolin.support_chat

internal class ContentStateMapper(
    private val viewModel: ChatViewModel
) : Function1<ErrorType, BaseResult<ContentState>> {

    override fun invoke(contentState: ErrorType): BaseResult<ContentState> = when (contentState) {
        is ContentDestination -> SuccessState
        is LoadingState -> LoadingPlaceholder
        is LoadingHistoryState -> LoadingHistory
        is HistoryErrorState -> HistoryError
        is IdTokenError -> BooleanResult(viewModel.reloginHandler != null)
        is NoInternetErrorState -> NoInternetState
        is UnknownError -> {
            // An unknown error is shown as no internet while the connection is known to be
            // offline.
            val isConnected = viewModel.connectionState.value != NetworkStatus.NO_INTERNET
            if (isConnected) UnknownErrorType else NoInternetState
        }
    }
}
