/*
 * Gives the chat message tables of a Room database one access point. The constructor builds
 * insertion, deletion and update adapters plus shared SQL statements over the same database. The
 * suspend methods run ChatDatabaseTransactions helpers inside RoomDatabaseKt.withTransaction and
 * hand them this instance, so the helpers can reach those adapters. Each transactional method
 * returns Object because it is a Kotlin suspend function seen from Java, so the value may be the
 * suspension marker. toDeliveryStatus turns a stored status string back into
 * MessageDeliveryStatus.
 */
package ru.telvolin.support_chat;

import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;

import kotlin.coroutines.Continuation;

public final class ChatDatabase4 implements ChatDatabase2 {
   public final RoomDatabase database;
   public final MessageInsertionAdapter messageInsertionAdapter;
   public final CommonMessageInsertionAdapter commonMessageInsertionAdapter;
   public final MessageDeletionAdapter messageDeletionAdapter;
   public final MessageUpdateAdapter messageUpdateAdapter;
   public final UpdateMessageStatusStatement updateMessageStatusStatement;
   public final DeleteMessageStatement deleteMessageStatement;
   public final DeleteChatMessagesStatement deleteChatMessagesStatement;
   public final DeleteOrphanCommonMessageStatement deleteOrphanCommonMessageStatement;

   // Maps the stored status column value back to the enum
   public static MessageDeliveryStatus toDeliveryStatus(String value) {
      // Matching is exact and case-sensitive, so "delivered" falls to the default branch; a null
      // value makes the String switch throw NullPointerException.
      switch (value) {
         case "DELIVERED":
            return MessageDeliveryStatus.DELIVERED;
         case "PENDING":
            return MessageDeliveryStatus.PENDING;
         case "RETRYING":
            return MessageDeliveryStatus.RETRYING;
         case "NOT_DELIVERED":
            return MessageDeliveryStatus.NOT_DELIVERED;
         default:
            // An unknown stored value such as "SENT" fails with a message ending in that value
            // instead of mapping to a fallback status.
            throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(value));
      }
   }

   public final Object deleteChatMessages(String userKey, String chatId, Continuation continuation) {
      // If the helper throws, withTransaction rolls back, so none of its writes are kept; the
      // lambda gets the transaction's own continuation, not the caller's.
      return RoomDatabaseKt.withTransaction(this.database, transactionContinuation -> ChatDatabaseTransactions.deleteChatMessages(this, userKey, chatId, transactionContinuation), continuation);
   }

   public final Object saveMessage(ClientMessageEntity message, CommonMessageEntity commonMessage, Continuation continuation) {
      return RoomDatabaseKt.withTransaction(this.database, transactionContinuation -> ChatDatabaseTransactions.saveMessage(this, message, commonMessage, transactionContinuation), continuation);
   }

   public ChatDatabase4(RoomDatabase database) {
      this.database = database;
      // The adapters receive this as well as the database, while the statements below get only the
      // database.
      this.messageInsertionAdapter = new MessageInsertionAdapter(this, database);
      this.commonMessageInsertionAdapter = new CommonMessageInsertionAdapter(this, database);
      this.messageDeletionAdapter = new MessageDeletionAdapter(this, database);
      this.messageUpdateAdapter = new MessageUpdateAdapter(this, database);
      this.updateMessageStatusStatement = new UpdateMessageStatusStatement(database);
      this.deleteMessageStatement = new DeleteMessageStatement(database);
      new ClearMessagesStatement(database);
      this.deleteChatMessagesStatement = new DeleteChatMessagesStatement(database);
      this.deleteOrphanCommonMessageStatement = new DeleteOrphanCommonMessageStatement(database);
      new UpdateMessageIdStatement(database);
      new ResetPendingMessagesStatement(database);
   }

   public final Object replaceMessage(ClientMessageEntity message, CommonMessageEntity commonMessage, Continuation continuation) {
      return RoomDatabaseKt.withTransaction(this.database, transactionContinuation -> ChatDatabaseTransactions.replaceMessage(this, message, commonMessage, transactionContinuation), continuation);
   }
}
