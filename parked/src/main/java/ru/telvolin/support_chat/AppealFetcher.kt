package ru.telvolin.support_chat

class AppealFetcher(
    private val appealsRepository: ChatCallbackMarker,
    private val appealsMapper: AppealMapper2,
) : ChatProcessor<AppealIdHolder, ResultWrapper> {
    override suspend fun process(appealId: AppealIdHolder): ResultWrapper {
        // A missing appeal yields ErrorResult2 instead of throwing.
        val appeal = appealsRepository.getAppeal(appealId.appealId)
            ?: return ErrorResult2(WrappedException())
        val dateTimeHelper = appealsMapper.dateTimeHelper
        // closedAt is converted with toLong before formatting, and a null closedAt stays null. The
        // false flag is the same for every fetched item.
        return SuccessResult2(
            AppealItem(
                appeal.id,
                appeal.number,
                appeal.title,
                dateTimeHelper.formatDate(appeal.createdAt),
                dateTimeHelper.formatDate(appeal.updatedAt),
                appeal.status,
                appeal.statusName,
                appeal.closedAt?.let { dateTimeHelper.formatDate(it.toLong()) },
                appeal.description,
                appeal.messagesCount,
                false,
                appeal.dialogId,
                appeal.isRated,
                appeal.isReopenable,
            )
        )
    }
}
