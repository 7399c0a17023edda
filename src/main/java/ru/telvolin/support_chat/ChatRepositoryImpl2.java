/*
 * Room-backed store for client image messages. The constructor creates the adapter and
 * prepared-statement objects against one RoomDatabase and hands this repository to the four
 * adapter classes. deleteByKeys, saveMessage and replaceMessage each run a ChatTransactions helper
 * inside withTransaction, so a helper's writes commit or roll back together. getFile binds a
 * pooled three-argument SELECT and runs it through CoroutinesRoom, while updateProgress runs the
 * shared progress statement in its own transaction.
 */
package ru.telvolin.support_chat;

import androidx.room.RoomDatabase;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public final class ChatRepositoryImpl2 implements ChatMarkerInterface2 {
  public final RoomDatabase database;

  public final ClientImageSetReadStatement deleteStatement;

  public final ClientImageMessageDeleteStatement insertStatement;

  public final DeleteClientImageStatement __preparedStmtOfDeleteClientImageMessage;

  public final DeleteMessageStatement updateStatement;

  public final ImageMessageInsertAdapter commonMessageDao;

  public final CommonMessageInsertAdapter operatorFileDao;

  public final ClientImageMessageUpdateAdapter operatorImageDao;

  public final MessageUpdateAdapter operatorTextDao;

  public final MarkImagesNotDeliveredStatement buttonsDao;

  public final UpdateImageProgressStatement surveyDao;

  /** Deletes this user's common rows of client images whose image row is gone. */
  public final DeleteCommonMessagesNotInImages queryStatement;

  /**
   * Exact, case-sensitive match on the stored name: "RETRYING" gives RETRYING, but "retrying" or
   * any other text throws IllegalArgumentException, and a null value throws NullPointerException
   * from the string switch.
   */
  public static MessageStatus toMessageStatus(final String value) {
    switch (value) {
      case "PENDING": {
        return MessageStatus.PENDING;
      }
      case "DELIVERED": {
        return MessageStatus.DELIVERED;
      }
      case "NOT_DELIVERED": {
        return MessageStatus.NOT_DELIVERED;
      }
      case "RETRYING": {
        return MessageStatus.RETRYING;
      }
      default: {
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
      }
    }
  }

  /**
   * The lambda passes the transaction's own continuation to the helper; the returned Object is
   * either the completion value or the suspension marker.
   */
  @Override
  public Object deleteByKeys(@NotNull final String userKey, @NotNull final String dialogId,
      @NotNull final Continuation<Unit> continuation) {
    return RoomDatabaseKt.withTransaction(database,
        innerContinuation -> ChatTransactions.deleteByKeys(this, userKey, dialogId, innerContinuation),
        continuation);
  }

  /**
   * Both entities go to the helper in one transaction, so if a step throws neither write is kept.
   */
  @Override
  public Object saveMessage(@NotNull final ClientImageMessageEntity messageEntity,
      @NotNull final CommonMessageEntity commonEntity, @NotNull final Continuation<Unit> continuation) {
    return RoomDatabaseKt.withTransaction(database,
        innerContinuation -> ChatTransactions.saveMessage(this, messageEntity, commonEntity, innerContinuation),
        continuation);
  }

  /**
   * Same all-or-nothing wrapping as saveMessage, using the replace helper.
   */
  @Override
  public Object replaceMessage(@NotNull final ClientImageMessageEntity messageEntity,
      @NotNull final CommonMessageEntity commonEntity, @NotNull final Continuation<Unit> continuation) {
    return RoomDatabaseKt.withTransaction(database,
        innerContinuation -> ChatTransactions.replaceMessage(this, messageEntity, commonEntity, innerContinuation),
        continuation);
  }

  /**
   * The adapters receive this repository while it is still under construction, so the fields
   * assigned after them are still null when their constructors run.
   */
  public ChatRepositoryImpl2(final RoomDatabase database) {
    this.database = database;
    this.commonMessageDao = new ImageMessageInsertAdapter(this, database);
    this.operatorFileDao = new CommonMessageInsertAdapter(this, database);
    this.operatorImageDao = new ClientImageMessageUpdateAdapter(this, database);
    this.operatorTextDao = new MessageUpdateAdapter(this, database);
    this.buttonsDao = new MarkImagesNotDeliveredStatement(database);
    this.surveyDao = new UpdateImageProgressStatement(database);
    this.deleteStatement = new ClientImageSetReadStatement(database);
    this.updateStatement = new DeleteMessageStatement(database);
    this.__preparedStmtOfDeleteClientImageMessage = new DeleteClientImageStatement(database);
    this.insertStatement = new ClientImageMessageDeleteStatement(database);
    new DeleteImageMessagesStatement(database);
    this.queryStatement = new DeleteCommonMessagesNotInImages(database);
  }

  @Override
  public Object getFile(@NotNull final String userKey, @NotNull final String id,
      @NotNull final String slaveId,
      @NotNull final Continuation<? super ClientImageMessageEntity> continuation) {
    // Three placeholders, bound in SQL order: user key, id, slave id.
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(
        "SELECT * FROM client_image_message WHERE user_key = ? AND id = ? AND slave_id = ?", 3);
    statement.bindString(1, userKey);
    statement.bindString(2, id);
    statement.bindString(3, slaveId);
    // false means no transaction; the cancellation signal lets a cancelled coroutine cancel the
    // running query.
    return CoroutinesRoom.execute(database, false, DBUtil.createCancellationSignal(),
        new FindClientImageMessageCallable(this, statement), continuation);
  }

  @Override
  public Object updateProgress(final int progress, @NotNull final String userKey,
      @NotNull final String id, @NotNull final String slaveId,
      @NotNull final Continuation<Unit> continuation) {
    // true sends the block to Room's transaction executor.
    return CoroutinesRoom.execute(database, true, () -> {
      final SupportSQLiteStatement stmt = surveyDao.acquire();
      // The bind order, progress then user key, id and slave id, must match the placeholders of
      // the statement's SQL.
      stmt.bindLong(1, progress);
      stmt.bindString(2, userKey);
      stmt.bindString(3, id);
      stmt.bindString(4, slaveId);
      try {
        database.beginTransaction();
        try {
          stmt.executeUpdateDelete();
          // Marking success before endTransaction makes it commit; if the update throws,
          // endTransaction rolls back. The affected-row count is dropped, so a call that matches
          // no row still completes with Unit.
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      } finally {
        // Releasing in the outer finally returns the shared statement even when the transaction
        // fails.
        surveyDao.release(stmt);
      }
    }, continuation);
  }
}
