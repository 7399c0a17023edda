/*
 * Abstract Room database base class that also implements the ChatComponent interface.
 */
package ru.telvolin.support_chat.data.db.datasource

import androidx.room.RoomDatabase

import ru.telvolin.support_chat.ChatComponent

abstract class ChatDatabaseImpl : RoomDatabase(), ChatComponent
