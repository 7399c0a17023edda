/*
 * Room data access for surveys and their answer options. It builds a set of adapters and
 * statements over one database, converts stored text columns back into QuestionType and
 * MessageStatus values, and loads answer_option rows into per-survey lists. Its three write
 * methods run inside a Room transaction and hand this DAO to AnswerOptionDaoTransactions. Those
 * helpers therefore use the adapters created here within that same transaction.
 */
package ru.telvolin.support_chat;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;

import java.util.ArrayList;
import java.util.Set;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class AnswerOptionDao implements ChatViewMarker {
   public final RoomDatabase database;
   public final SurveyInsertionAdapter insertAdapter;
   public final CommonMessageRowInserter updateAdapter;
   public final AnswerOptionInsertAdapter deleteAdapter;
   public final SurveyUpdateAdapter upsertAdapter;
   public final CommonMessageUpdateAdapterThird queryAdapter;
   public final DeleteAllSurveyQuery sharedStatement;
   public final DeleteAnswerOptionsStatement clearStatement;

   /**
    * Every adapter and statement shares the given database. Five of them also receive this DAO, so
    * they must be created after the database field is set.
    */
   public AnswerOptionDao(RoomDatabase __db) {
      this.database = __db;
      this.insertAdapter = new SurveyInsertionAdapter(this, __db);
      this.updateAdapter = new CommonMessageRowInserter(this, __db);
      this.deleteAdapter = new AnswerOptionInsertAdapter(__db);
      this.upsertAdapter = new SurveyUpdateAdapter(this, __db);
      this.queryAdapter = new CommonMessageUpdateAdapterThird(this, __db);
      this.sharedStatement = new DeleteAllSurveyQuery(__db);
      this.clearStatement = new DeleteAnswerOptionsStatement(__db);
   }

   /**
    * Matching is exact and case-sensitive against the stored text. Any other string throws
    * IllegalArgumentException, and a null value makes the string switch throw
    * NullPointerException.
    */
   public static QuestionType parseSurveyType(String value) {
      switch (value) {
         case "FCR":
            return QuestionType.FCR;
         case "NPS":
            return QuestionType.NPS;
         case "MESSAGE":
            return QuestionType.MESSAGE;
         default:
            throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
      }
   }

   /**
    * Accepts the four names that the status binders write. For example, "RETRYING" gives
    * MessageStatus.RETRYING, while "retrying" throws.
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
    * Map keys are survey ids. Each key's list must already be in the map, because rows are only
    * appended to existing lists. Rows whose survey_id has no key, or whose list is null, are
    * skipped. An empty map returns before any query runs.
    */
   public final void loadAnswerOptions(ArrayMap<String, ArrayList<SurveyAnswer>> map) {
      Set<String> keys = map.keySet();
      if (keys.isEmpty()) {
         return;
      }

      // Larger key sets are fetched in chunks.
      if (map.size() > 999) {
         RelationUtil.recursiveFetchArrayMap(map, true, chunk -> {
            loadAnswerOptions(chunk);
            return Unit.INSTANCE;
         });
         return;
      }

      StringBuilder builder = StringUtil.newStringBuilder();
      builder.append("SELECT `id`,`survey_id`,`user_key`,`slave_id`,`answer_number`,`description` FROM `answer_option` WHERE `survey_id` IN (");
      int keyCount = keys.size();
      StringUtil.appendPlaceholders(builder, keyCount);
      builder.append(")");
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.toString(), keyCount);
      // SQLite bind positions start at 1, so the n-th key fills the n-th placeholder of the IN
      // list.
      int argIndex = 1;

      for (String key : keys) {
         query.bindString(argIndex, key);
         ++argIndex;
      }

      Cursor cursor = DBUtil.query(this.database, query, false, null);

      try {
         int surveyIdIndex = CursorUtil.getColumnIndex(cursor, "survey_id");
         // If the result has no survey_id column, nothing is added. The finally block still closes
         // the cursor.
         if (surveyIdIndex == -1) {
            return;
         }

         while (cursor.moveToNext()) {
            ArrayList<SurveyAnswer> relation = map.get(cursor.getString(surveyIdIndex));
            if (relation != null) {
               // Column positions 0 to 5 follow the order of the SELECT list. Only id may be null,
               // and it becomes a null Long.
               Long id = cursor.isNull(0) ? null : cursor.getLong(0);
               String surveyId = cursor.getString(1);
               String userKey = cursor.getString(2);
               String slaveId = cursor.getString(3);
               String answerNumber = cursor.getString(4);
               String description = cursor.getString(5);
               relation.add(new SurveyAnswer(id, surveyId, userKey, slaveId, answerNumber, description));
            }
         }
      } finally {
         cursor.close();
      }
   }

   /**
    * Returns the transaction's suspended result. The delete steps roll back together if any of
    * them throws.
    */
   public final Object deleteInTransaction(String userKey, String id, Continuation continuation) {
      return RoomDatabaseKt.withTransaction(this.database, transactionContinuation -> AnswerOptionDaoTransactions.delete(this, userKey, id, transactionContinuation), continuation);
   }

   public final Object saveWithAttachments(SurveyWithAnswerOptions value, CommonMessageEntity commonMessage, Continuation continuation) {
      return RoomDatabaseKt.withTransaction(this.database, transactionContinuation -> AnswerOptionDaoTransactions.save(this, value, commonMessage, transactionContinuation), continuation);
   }

   public final Object updateInTransaction(SurveyEntity value, CommonMessageEntity commonMessage, Continuation continuation) {
      return RoomDatabaseKt.withTransaction(this.database, transactionContinuation -> AnswerOptionDaoTransactions.update(this, value, commonMessage, transactionContinuation), continuation);
   }
}
