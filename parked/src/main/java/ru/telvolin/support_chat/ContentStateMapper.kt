package ru.telvolin.support_chat

class ContentStateMapper(
    private val viewModel: ChatViewModel
) : Function1<ErrorType, BaseResult<ContentState>> {

    override fun invoke(contentState: ErrorType): BaseResult<ContentState> = when (contentState) {
        is ContentDestination -> SuccessState.INSTANCE
        is LoadingState -> LoadingPlaceholder.LOADING
        is LoadingHistoryState -> LoadingHistory.INSTANCE
        is HistoryErrorState -> HistoryError.INSTANCE
        is IdTokenError -> BooleanResult(viewModel.reloginHandler != null)
        is NoInternetErrorState -> NoInternetState.INSTANCE
        is UnknownError -> {
            // An unknown error is shown as no internet while the connection is known to be
            // offline.
            val isConnected = viewModel.connectionState.value != NetworkStatus.NO_INTERNET
            if (isConnected) UnknownErrorType else NoInternetState.INSTANCE
        }
    }
}
