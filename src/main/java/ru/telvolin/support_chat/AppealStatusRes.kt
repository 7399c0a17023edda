package ru.telvolin.support_chat

import ru_telvolin.chat_domain.R

/** The icon of an appeal's status in the appeal list: new, being worked on, or resolved. */
val AppealStatus.iconRes: Int
    get() = when (this) {
        AppealStatus.NEW, AppealStatus.REGISTERED -> R.drawable.chat_sdk_ic_appeal_status_new
        AppealStatus.IN_PROGRESS, AppealStatus.NEED_CHECK -> R.drawable.chat_sdk_ic_appeal_status_in_progress
        AppealStatus.RESOLVED -> R.drawable.chat_sdk_ic_appeal_status_resolved
    }

/** The label of an appeal's status in the appeal list. */
val AppealStatus.textRes: Int
    get() = when (this) {
        AppealStatus.NEW -> R.string.chat_sdk_appeal_status_new
        AppealStatus.REGISTERED -> R.string.chat_sdk_appeal_status_registered
        AppealStatus.IN_PROGRESS -> R.string.chat_sdk_appeal_status_in_progress
        AppealStatus.NEED_CHECK -> R.string.chat_sdk_appeal_status_need_check
        AppealStatus.RESOLVED -> R.string.chat_sdk_appeal_status_resolved
    }
