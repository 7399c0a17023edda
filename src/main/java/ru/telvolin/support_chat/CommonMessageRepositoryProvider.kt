package ru.telvolin.support_chat

import ru.telvolin.support_chat.publicapi.SlaveId
import ru.telvolin.support_chat.publicapi.id.UserId

// A factory that SupportSdk.Setup.init() registers (or LazyDependencies builds lazily): each call
// builds a new instance from the dependencies resolved by type.
object CommonMessageRepositoryProvider : () -> CommonMessageRepository {
    override fun invoke() = CommonMessageRepository(
        ConstantsHolder.resolve(),
        ConstantsHolder.resolve<UserId>(),
        ConstantsHolder.resolveOrNull<SlaveId>()?.id
    )
}
