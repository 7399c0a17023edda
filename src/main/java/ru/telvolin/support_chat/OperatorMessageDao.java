/*
 * Room data access for operator text messages and their common_message rows. It builds adapters
 * and statements over one database and parses stored delivery-status text. Its three write methods
 * run inside one Room transaction and pass this DAO to OperatorMessageDaoTransactions. Those
 * helpers therefore use these adapters, so the operator row and its common row are written or
 * removed together.
 */
package ru.telvolin.support_chat;

import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;

import kotlin.coroutines.Continuation;

public final class OperatorMessageDao implements ChatActionHandler {
   public final RoomDatabase database;
   public final OperatorTextInsertionAdapter insertAdapter;
   public final CommonMessageReplaceAdapter replaceAdapter;
   public final OperatorTextUpdateAdapter updateAdapter;
   public final CommonMessageUpdateAdapterSecond commonUpdateAdapter;
   public final DeleteOperatorTextStatement deleteStatement;
   public final DeleteCommonByOperatorTextStatement commonDeleteStatement;

   /**
    * Every adapter and statement shares the database. Four adapters also receive this DAO, so the
    * database field is assigned first.
    */
   public OperatorMessageDao(RoomDatabase __db) {
      this.database = __db;
      this.insertAdapter = new OperatorTextInsertionAdapter(this, __db);
      this.replaceAdapter = new CommonMessageReplaceAdapter(this, __db);
      this.updateAdapter = new OperatorTextUpdateAdapter(this, __db);
      this.commonUpdateAdapter = new CommonMessageUpdateAdapterSecond(this, __db);
      this.deleteStatement = new DeleteOperatorTextStatement(__db);
      this.commonDeleteStatement = new DeleteCommonByOperatorTextStatement(__db);
   }

   /**
    * Accepts only the exact names that the status binders write. Any other string throws
    * IllegalArgumentException, and null throws NullPointerException from the string switch.
    */
   public static MessageStatus parseDeliveryStatus(String value) {
      switch (value) {
         case "DELIVERED":
            return MessageStatus.DELIVERED;
         case "PENDING":
            return MessageStatus.PENDING;
         case "RETRYING":
            return MessageStatus.RETRYING;
         case "NOT_DELIVERED":
            return MessageStatus.NOT_DELIVERED;
         default:
            throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
      }
   }

   /**
    * Deletes by userKey and id as one transaction. If any step throws, the transaction is rolled
    * back.
    */
   public final Object deleteInTransaction(String userKey, String id, Continuation continuation) {
      return RoomDatabaseKt.withTransaction(this.database, transactionContinuation -> OperatorMessageDaoTransactions.delete(this, userKey, id, transactionContinuation), continuation);
   }

   /**
    * The message and its common row are inserted in one transaction. If either insert fails,
    * neither is kept.
    */
   public final Object insertInTransaction(OperatorTextMessageEntity message, CommonMessageEntity commonMessage, Continuation continuation) {
      return RoomDatabaseKt.withTransaction(this.database, transactionContinuation -> OperatorMessageDaoTransactions.insert(this, message, commonMessage, transactionContinuation), continuation);
   }

   /**
    * Updates both rows in one transaction, so they stay consistent with each other.
    */
   public final Object updateInTransaction(OperatorTextMessageEntity message, CommonMessageEntity commonMessage, Continuation continuation) {
      return RoomDatabaseKt.withTransaction(this.database, transactionContinuation -> OperatorMessageDaoTransactions.update(this, message, commonMessage, transactionContinuation), continuation);
   }
}
