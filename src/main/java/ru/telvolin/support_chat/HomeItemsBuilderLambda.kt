/*
 * Runs in the context of SupportViewModel to turn the support configuration into home screen
 * cells. Each service maps to a HomeItem with a title, subtitle, icon and a click action bound to
 * the owner. The finished list replaces screenState as a CellsResult.
 */
package ru.telvolin.support_chat

import ru.telvolin.support_chat.publicapi.string.descriptor
import ru.telvolin.support_chat.publicapi.string.stringDescriptor
import ru_telvolin.chat_domain.R

/**
 * загружаем конфигурацию поддержки и формируем из её сервисов ячейки главного экрана
 */
class HomeItemsBuilderLambda(private val owner: SupportViewModel) {
    suspend operator fun invoke() {
        with(owner) {
            val result = loadSupportConfigUseCase.fetchConfig()
            // On any result other than SuccessResult, the method returns without touching
            // screenState, so the previous state stays as it was.
            if (result !is SuccessResult) return
            // The cells keep the same order as the services in the config. Services whose
            // serviceName is null are dropped by mapNotNull.
            val items = (result.data as SupportConfig).services.mapNotNull {
                when (it.serviceName) {
                    SupportServiceType.CHAT -> {
                        HomeItem(
                            title = R.string.chat_sdk_home_chat_title.stringDescriptor,
                            subTitle = R.string.chat_sdk_home_chat_subtitle.stringDescriptor,
                            icon = R.drawable.chat_sdk_ic_home_chat,
                            click = ViewModelInitAction(owner)
                        )
                    }

                    SupportServiceType.SUPPORT -> {
                        HomeItem(
                            title = R.string.chat_sdk_home_help_title.stringDescriptor,
                            subTitle = R.string.chat_sdk_home_help_subtitle.stringDescriptor,
                            icon = R.drawable.chat_sdk_ic_home_faq,
                            click = FaqItemAction(owner)
                        )
                    }

                    SupportServiceType.APPEALS -> {
                        HomeItem(
                            title = R.string.chat_sdk_appeals_title.stringDescriptor,
                            subTitle = R.string.chat_sdk_home_appeals_subtitle.stringDescriptor,
                            icon = R.drawable.chat_sdk_ic_home_appeals,
                            click = AppealsItemAction(owner)
                        )
                    }

                    SupportServiceType.CALLS -> {
                        val title = R.string.chat_sdk_calls_title.stringDescriptor
                        // With exactly one support number, the subtitle shows that number's phone
                        // text. With zero numbers or two or more, the generic calls description
                        // string is used instead.
                        val subTitle = if (supportPhoneNumbers.size == 1) supportPhoneNumbers.first().phone.string.descriptor
                        else R.string.chat_sdk_calls_description.stringDescriptor
                        HomeItem(
                            title,
                            subTitle,
                            R.drawable.chat_sdk_ic_home_calls,
                            click = PhoneCallAction(owner)
                        )
                    }

                    null -> null
                }
            }
            // If no service is recognized, the list is empty, and it still replaces the screen
            // state.
            screenState.value = CellsResult(items)
        }
    }
}
