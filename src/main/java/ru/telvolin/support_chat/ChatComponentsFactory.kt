/*
 * Builds a new FileRepository on each call from ConstantsHolder; the logger comes from
 * resolveOrNull and may be null.
 */
package ru.telvolin.support_chat

import com.google.gson.Gson
import okhttp3.OkHttpClient
import ru.telvolin.support_chat.publicapi.interfaces.ChatLogger

object ChatComponentsFactory : () -> FileRepository {
    override fun invoke(): FileRepository {
        // Argument order must match the constructor, since the untyped resolve calls take their
        // type from the parameter position.
        return FileRepository(
            ConstantsHolder.resolve<OkHttpClient>(),
            ConstantsHolder.resolve<Gson>(),
            ConstantsHolder.resolveOrNull<ChatLogger>(),
            ConstantsHolder.resolve<ChatFileUtils>(),
            ConstantsHolder.resolve(),
            ConstantsHolder.resolve<ProductId>().id,
            ConstantsHolder.resolve()
        )
    }
}
