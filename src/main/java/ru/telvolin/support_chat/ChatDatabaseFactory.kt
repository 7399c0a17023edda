/*
 * Each invoke builds a new Room database in the file "chat.db", using the Context from
 * ServiceLocator, and wraps it in ChatDatabaseWrapper.
 */
package ru.telvolin.support_chat

import android.content.Context
import androidx.room.Room
import kotlin.reflect.typeOf
import ru.telvolin.support_chat.data.db.datasource.ChatDatabaseImpl

object ChatDatabaseFactory : () -> ChatDatabaseWrapper {

    /**
     * @return [ChatDatabaseWrapper] над базой "chat.db"
     */
    override fun invoke(): ChatDatabaseWrapper {
        // fallbackToDestructiveMigration makes Room drop and recreate tables when a migration is
        // missing, so stored chat data is lost instead of the open failing.
        return ChatDatabaseWrapper(
            Room.databaseBuilder(
                ServiceLocator.container.get<Context>(typeOf<Context>()),
                ChatDatabaseImpl::class.java,
                "chat.db"
            ).fallbackToDestructiveMigration().build()
        )
    }
}
