/*
 * Room update adapter that writes a SurveyEntity to the survey table. bind fills the eleven SET
 * columns at indexes 1 to 11 and repeats user key, survey id and slave id at 12 to 14 for the
 * WHERE clause. Both enums are stored by name, the two question counters may be NULL, and isNew is
 * stored as 1 or 0.
 */
package ru.telvolin.support_chat;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class SurveyUpdateAdapter extends EntityDeletionOrUpdateAdapter<SurveyEntity> {
  public final AnswerOptionDao converter;

  @Override
  public final void bind(@NonNull final SupportSQLiteStatement statement,
      final SurveyEntity entity) {
    statement.bindString(1, entity.userKey);
    // surveyId fills the id column, both here and in the WHERE clause.
    statement.bindString(2, entity.surveyId);
    statement.bindString(3, entity.slaveId);
    final QuestionType _questionType = entity.questionType;
    // Question type by ordinal: 0 stores NPS, 1 FCR, 2 MESSAGE; any higher ordinal throws.
    final int _typeOrdinal = _questionType.ordinal();
    final String _tmp;
    if (_typeOrdinal == 0) {
      _tmp = "NPS";
    } else if (_typeOrdinal == 1) {
      _tmp = "FCR";
    } else if (_typeOrdinal == 2) {
      _tmp = "MESSAGE";
    } else {
      throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _questionType);
    }
    statement.bindString(4, _tmp);
    statement.bindString(5, entity.question);
    statement.bindString(6, entity.dateEnd);
    // A null question number or quantity binds NULL; otherwise the value is bound as a long.
    if (entity.questionNumber == null) {
      statement.bindNull(7);
    } else {
      statement.bindLong(7, entity.questionNumber);
    }
    if (entity.questionQuantity == null) {
      statement.bindNull(8);
    } else {
      statement.bindLong(8, entity.questionQuantity);
    }
    statement.bindLong(9, entity.sendAt);
    final int _tmp_1;
    _tmp_1 = entity.isNew ? 1 : 0;
    statement.bindLong(10, _tmp_1);
    final MessageStatus _status = entity.status;
    // Status by ordinal, e.g. 1 stores DELIVERED; ordinals above 3 throw.
    final int _statusOrdinal = _status.ordinal();
    final String _tmp_2;
    if (_statusOrdinal == 0) {
      _tmp_2 = "PENDING";
    } else if (_statusOrdinal == 1) {
      _tmp_2 = "DELIVERED";
    } else if (_statusOrdinal == 2) {
      _tmp_2 = "NOT_DELIVERED";
    } else if (_statusOrdinal == 3) {
      _tmp_2 = "RETRYING";
    } else {
      throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _status);
    }
    statement.bindString(11, _tmp_2);
    statement.bindString(12, entity.userKey);
    statement.bindString(13, entity.surveyId);
    statement.bindString(14, entity.slaveId);
  }

  @Override
  @NonNull
  public final String createQuery() {
    // OR ABORT throws on a constraint violation; if no row matches, nothing changes.
    final String _query = "UPDATE OR ABORT `survey` SET `user_key` = ?,`id` = ?,`slave_id` = ?,`question_type` = ?,`question` = ?,`date_end` = ?,`question_number` = ?,`question_quantity` = ?,`send_at` = ?,`is_new` = ?,`status` = ? WHERE `user_key` = ? AND `id` = ? AND `slave_id` = ?";
    return _query;
  }

  public SurveyUpdateAdapter(final AnswerOptionDao converter,
      final RoomDatabase database) {
    super(database);
    this.converter = converter;
  }
}
