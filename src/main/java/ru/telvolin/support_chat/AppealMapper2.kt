package ru.telvolin.support_chat

import kotlin.reflect.typeOf
import ru.telvolin.support_chat.publicapi.AppealsStyleConfigProvider

/**
 * Maps stored appeals to the items of the appeals list. Dates are shown as dd.MM.yyyy; every item
 * carries the all-products style flag the host set with enableAllProductsStyleAppeals().
 */
class AppealMapper2(
    internal val dateTimeHelper: ChatDateTimeHelper,
    private val allProductsStyleEnable: Boolean
) {
    fun mapAppeals(appeals: List<Appeal>): List<AppealItem> = appeals.map(::mapAppeal)

    fun mapAppeal(appeal: Appeal): AppealItem = AppealItem(
        id = appeal.id,
        number = appeal.number,
        theme = appeal.theme,
        createDate = dateTimeHelper.formatDate(appeal.createDate),
        estimationDate = dateTimeHelper.formatDate(appeal.estimationDate),
        status = appeal.status,
        serviceName = appeal.serviceName,
        closeDate = appeal.closeDate?.let(dateTimeHelper::formatDate),
        terminationReasonCode = appeal.terminationReasonCode,
        orderIndex = appeal.orderIndex,
        allProductsStyleEnable = allProductsStyleEnable,
        description = appeal.description,
        singleIncident = appeal.singleIncident,
        massIncident = appeal.massIncident
    )
}

/** Builds [AppealMapper2]; without a registered style config the style stays off. */
object AppealsStyleLambda : () -> AppealMapper2 {
    override fun invoke(): AppealMapper2 {
        val container = ConstantsHolder.container
        val style = container.resolveOrNull<Any>(typeOf<AppealsStyleConfigProvider>()) as AppealsStyleConfigProvider?
        return AppealMapper2(
            container.resolve<Any>(typeOf<ChatDateTimeHelper>()) as ChatDateTimeHelper,
            style?.allProductsStyleEnable == true
        )
    }
}
