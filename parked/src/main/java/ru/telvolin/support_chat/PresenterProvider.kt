package ru.telvolin.support_chat

/**
 * The lazy value is created on the lambda's first call, not when the lambda is built.
 */
private fun ChatUploadState(owner: LazyDependencies) = { owner.lazyHistoryDataSource.value }
