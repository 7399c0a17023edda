/*
 * Room data access for operator image messages and their common_message rows. It builds adapters
 * and statements over one database and parses stored delivery-status text. Its three write methods
 * run inside one Room transaction and hand this DAO to SurveyDaoTransactions. Those helpers then
 * use these adapters, so the image row and its common row change together.
 */
package ru.telvolin.support_chat;

import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;

import kotlin.coroutines.Continuation;

public final class SurveyDao implements ChatStateListener {
   public final RoomDatabase database;
   public final OperatorImageInsertionAdapter insertAdapter;
   public final CommonMessageInsertAdapter2 commonInsertAdapter;
   public final OperatorImageUpdateAdapter updateAdapter;
   public final CommonMessageUpdateAdapter3 commonUpdateAdapter;
   public final DeleteOperatorImageStatement deleteStatement;
   public final DeleteCommonByOperatorImageStatement commonDeleteStatement;

   /**
    * All adapters share the database. Four of them also receive this DAO, which is why the
    * database field is assigned first.
    */
   public SurveyDao(RoomDatabase __db) {
      this.database = __db;
      this.insertAdapter = new OperatorImageInsertionAdapter(this, __db);
      this.commonInsertAdapter = new CommonMessageInsertAdapter2(this, __db);
      this.updateAdapter = new OperatorImageUpdateAdapter(this, __db);
      this.commonUpdateAdapter = new CommonMessageUpdateAdapter3(this, __db);
      this.deleteStatement = new DeleteOperatorImageStatement(__db);
      this.commonDeleteStatement = new DeleteCommonByOperatorImageStatement(__db);
   }

   /**
    * Exact, case-sensitive match on the four stored status names. Anything else throws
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
    * Runs the delete steps for userKey and id as one transaction, rolled back if any step throws.
    */
   public final Object deleteInTransaction(String userKey, String id, Continuation continuation) {
      return RoomDatabaseKt.withTransaction(this.database, transactionContinuation -> SurveyDaoTransactions.delete(this, userKey, id, transactionContinuation), continuation);
   }

   /**
    * Inserts the image message and its common row in one transaction. A failure in either leaves
    * neither saved.
    */
   public final Object insertInTransaction(OperatorImageMessageEntity message, CommonMessageEntity commonMessage, Continuation continuation) {
      return RoomDatabaseKt.withTransaction(this.database, transactionContinuation -> SurveyDaoTransactions.insert(this, message, commonMessage, transactionContinuation), continuation);
   }

   /**
    * Updates both rows in one transaction so they cannot diverge.
    */
   public final Object updateInTransaction(OperatorImageMessageEntity message, CommonMessageEntity commonMessage, Continuation continuation) {
      return RoomDatabaseKt.withTransaction(this.database, transactionContinuation -> SurveyDaoTransactions.update(this, message, commonMessage, transactionContinuation), continuation);
   }
}
