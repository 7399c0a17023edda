/*
 * Room database for support-chat storage. It builds the SQLite open helper, names the sixteen
 * tables for change tracking and clearing, and hands out one data-access object per accessor. Each
 * accessor creates its object on first use and caches it in a volatile field under double-checked
 * locking; later calls return the cached object. Static helpers let the open helper delegate read
 * the callback list and set the open database and invalidation tracker. clearAllTables empties
 * every table in one transaction, then checkpoints the write-ahead log and compacts the file.
 */
package ru.telvolin.support_chat.data.db.datasource;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import ru.telvolin.support_chat.ChatActionHandler;
import ru.telvolin.support_chat.ChatCommand;
import ru.telvolin.support_chat.ChatDao;
import ru.telvolin.support_chat.ChatDaoProvider;
import ru.telvolin.support_chat.ChatDaoProvider2;
import ru.telvolin.support_chat.ChatDatabase;
import ru.telvolin.support_chat.ChatListener;
import ru.telvolin.support_chat.ChatListener2;
import ru.telvolin.support_chat.ChatMarker4;
import ru.telvolin.support_chat.ChatMarker6;
import ru.telvolin.support_chat.ChatMarker8;
import ru.telvolin.support_chat.ChatMarker9;
import ru.telvolin.support_chat.ChatMarkerInterface2;
import ru.telvolin.support_chat.ChatMessageHandler;
import ru.telvolin.support_chat.ChatRepositoryImpl2;
import ru.telvolin.support_chat.ChatStateListener;
import ru.telvolin.support_chat.ChatViewMarker;
import ru.telvolin.support_chat.CommonMessageDao;
import ru.telvolin.support_chat.CommonMessageDao2;
import ru.telvolin.support_chat.CommonMessageDaoHolder;
import ru.telvolin.support_chat.DialogDaoImpl;
import ru.telvolin.support_chat.DialogListener;
import ru.telvolin.support_chat.MessageRepository;
import ru.telvolin.support_chat.OperatorMessageDao;
import ru.telvolin.support_chat.OperatorTextMessageDao;
import ru.telvolin.support_chat.SupportChatDao;
import ru.telvolin.support_chat.SurveyDao;
import ru.telvolin.support_chat.TransactionalMessageDao;
import ru.telvolin.support_chat.AnswerOptionDao;
import ru.telvolin.support_chat.AppealDaoImpl;

@SuppressWarnings("unchecked")
public final class ChatDatabaseImpl_Impl extends ChatDatabaseImpl {
  /**
   * These public volatile caches start null, and each is filled by exactly one accessor below, so
   * go by the accessor that writes a field, not by its name. volatile lets a thread reading
   * outside the lock see a fully built object.
   */
  public volatile CommonMessageDaoHolder commonMessageDao;

  public volatile ChatDaoProvider dialogDao;

  public volatile ChatDatabase serviceDao;

  public volatile ChatRepositoryImpl2 answerOptionDao;

  public volatile SupportChatDao botTextMessageDao;

  public volatile TransactionalMessageDao unsupportedDao;

  public volatile OperatorMessageDao surveyDao;

  public volatile ChatDao operatorFileMessageDao;

  public volatile SurveyDao buttonsDao;

  public volatile MessageRepository appealDao;

  public volatile AppealDaoImpl clientImageMessageDao;

  public volatile DialogDaoImpl clientFileMessageDao;

  public volatile CommonMessageDao operatorTextMessageDao;

  public volatile CommonMessageDao2 operatorImageMessageDao;

  public volatile AnswerOptionDao systemMessageDao;

  // Accessors for the open helper delegate, which cannot reach RoomDatabase's protected members itself.
  public static List getCallbacks(ChatDatabaseImpl_Impl impl) {
    // Returns the database's own callback list, not a copy; getCallbacksForCreate and
    // getCallbacksForOpen hand back this very same list.
    return impl.mCallbacks;
  }

  public static List getCallbacksForCreate(ChatDatabaseImpl_Impl impl) {
    return impl.mCallbacks;
  }

  public static List getCallbacksForOpen(ChatDatabaseImpl_Impl impl) {
    return impl.mCallbacks;
  }

  public static void setDatabase(ChatDatabaseImpl_Impl impl, SupportSQLiteDatabase database) {
    // Stores the opened handle in mDatabase with no check, so a second call replaces the first
    // handle without closing it.
    impl.mDatabase = database;
  }

  public static void initInvalidationTracker(ChatDatabaseImpl_Impl impl, SupportSQLiteDatabase database) {
    // Lets code outside the class start invalidation tracking on an opened handle through
    // RoomDatabase's internalInitInvalidationTracker.
    impl.internalInitInvalidationTracker(database);
  }

  @NonNull
  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // RoomOpenHelper receives the configuration, a delegate bound to this instance, and two fixed
    // strings. Room compares these strings with those stored in an existing database file to
    // detect a schema mismatch.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new ChatDatabaseOpenHelperDelegate(this),
        "33cc6791198e2d966cb353b82b091ceb", "f8fb26319949954c0792a1a8f3d0a202");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory carried by the configuration decides the concrete helper, so whoever builds the
    // configuration picks the SQLite implementation.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @NonNull
  @Override
  public final InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables or views, so both maps stay empty. A table left out of the name
    // list that follows would not be tracked for changes.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "dialog","client_text_message","system_message","operator_text_message","client_image_message","client_file_message","operator_image_message","operator_file_message","survey","answer_option","bot_text_message","buttons","unsupported","appeal","service","common_message");
  }

  @Override
  public final void clearAllTables() {
    // Room rejects this call on the main thread unless main-thread queries were allowed.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Defers foreign-key checks to commit, so the delete order below cannot trip a check midway;
      // once every table is empty at commit, no reference is left to violate.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      _db.execSQL("DELETE FROM `dialog`");
      _db.execSQL("DELETE FROM `client_text_message`");
      _db.execSQL("DELETE FROM `system_message`");
      _db.execSQL("DELETE FROM `operator_text_message`");
      _db.execSQL("DELETE FROM `client_image_message`");
      _db.execSQL("DELETE FROM `client_file_message`");
      _db.execSQL("DELETE FROM `operator_image_message`");
      _db.execSQL("DELETE FROM `operator_file_message`");
      _db.execSQL("DELETE FROM `survey`");
      _db.execSQL("DELETE FROM `answer_option`");
      _db.execSQL("DELETE FROM `bot_text_message`");
      _db.execSQL("DELETE FROM `buttons`");
      _db.execSQL("DELETE FROM `unsupported`");
      _db.execSQL("DELETE FROM `appeal`");
      _db.execSQL("DELETE FROM `service`");
      _db.execSQL("DELETE FROM `common_message`");
      // Reached only if every DELETE succeeded; otherwise endTransaction rolls all of them back.
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs even after a failure. A full WAL checkpoint moves logged changes into the main file,
      // and the returned cursor is closed at once.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so when this call is nested in an outer
      // transaction the file is left uncompacted.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @NonNull
  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Every accessor's return type is listed with an empty list, telling Room that none needs a
    // type converter; the 15 entries match the 15 accessors below.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ChatDaoProvider2.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ChatListener.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ChatMessageHandler.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ChatActionHandler.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ChatMarkerInterface2.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ChatListener2.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ChatStateListener.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ChatMarker9.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ChatMarker8.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ChatCommand.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ChatViewMarker.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ChatMarker4.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ChatMarker6.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(OperatorTextMessageDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(DialogListener.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @NonNull
  @Override
  public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs are needed, so an empty, mutable set is returned.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @NonNull
  @Override
  public final List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No auto-migrations are declared, and the supplied spec map is ignored.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  /**
   * Lazily creates the CommonMessageDao2 cached in operatorImageMessageDao. The unlocked null
   * check is the fast path. Inside the lock the check repeats, because another thread may have
   * created the object between the two checks, so at most one is built. All accessors lock on this
   * same database, so concurrent first calls wait on each other.
   */
  @Override
  public final DialogListener getCommonMessageStore() {
    if (operatorImageMessageDao != null) {
      return operatorImageMessageDao;
    } else {
      synchronized(this) {
        if(operatorImageMessageDao == null) {
          operatorImageMessageDao = new CommonMessageDao2(this);
        }
        return operatorImageMessageDao;
      }
    }
  }

  /**
   * Same lazy pattern: an AnswerOptionDao cached in systemMessageDao, returned as ChatViewMarker.
   */
  @Override
  public final ChatViewMarker getNetworkStore() {
    if (systemMessageDao != null) {
      return systemMessageDao;
    } else {
      synchronized(this) {
        if(systemMessageDao == null) {
          systemMessageDao = new AnswerOptionDao(this);
        }
        return systemMessageDao;
      }
    }
  }

  /**
   * A SurveyDao, built once with this database, cached in buttonsDao and returned as
   * ChatStateListener.
   */
  @Override
  public final ChatStateListener getUserStore() {
    if (buttonsDao != null) {
      return buttonsDao;
    } else {
      synchronized(this) {
        if(buttonsDao == null) {
          buttonsDao = new SurveyDao(this);
        }
        return buttonsDao;
      }
    }
  }

  /**
   * A CommonMessageDaoHolder cached in commonMessageDao, returned as ChatMessageHandler.
   */
  @Override
  public final ChatMessageHandler getLoggerStore() {
    if (commonMessageDao != null) {
      return commonMessageDao;
    } else {
      synchronized(this) {
        if(commonMessageDao == null) {
          commonMessageDao = new CommonMessageDaoHolder(this);
        }
        return commonMessageDao;
      }
    }
  }

  /**
   * An OperatorMessageDao cached in surveyDao, returned as ChatActionHandler.
   */
  @Override
  public final ChatActionHandler getAuthStore() {
    if (surveyDao != null) {
      return surveyDao;
    } else {
      synchronized(this) {
        if(surveyDao == null) {
          surveyDao = new OperatorMessageDao(this);
        }
        return surveyDao;
      }
    }
  }

  /**
   * A CommonMessageDao cached in operatorTextMessageDao, returned as OperatorTextMessageDao.
   */
  @Override
  public final OperatorTextMessageDao getDialogStore() {
    if (operatorTextMessageDao != null) {
      return operatorTextMessageDao;
    } else {
      synchronized(this) {
        if(operatorTextMessageDao == null) {
          operatorTextMessageDao = new CommonMessageDao(this);
        }
        return operatorTextMessageDao;
      }
    }
  }

  /**
   * A ChatDaoProvider cached in dialogDao, returned as ChatDaoProvider2.
   */
  @Override
  public final ChatDaoProvider2 getSurveyStore() {
    if (dialogDao != null) {
      return dialogDao;
    } else {
      synchronized(this) {
        if(dialogDao == null) {
          dialogDao = new ChatDaoProvider(this);
        }
        return dialogDao;
      }
    }
  }

  /**
   * An AppealDaoImpl cached in clientImageMessageDao, returned as ChatMarker4.
   */
  @Override
  public final ChatMarker4 getAnalyticsStore() {
    if (clientImageMessageDao != null) {
      return clientImageMessageDao;
    } else {
      synchronized(this) {
        if(clientImageMessageDao == null) {
          clientImageMessageDao = new AppealDaoImpl(this);
        }
        return clientImageMessageDao;
      }
    }
  }

  /**
   * A ChatRepositoryImpl2 cached in answerOptionDao, returned as ChatMarkerInterface2.
   */
  @Override
  public final ChatMarkerInterface2 getFileStore() {
    if (answerOptionDao != null) {
      return answerOptionDao;
    } else {
      synchronized(this) {
        if(answerOptionDao == null) {
          answerOptionDao = new ChatRepositoryImpl2(this);
        }
        return answerOptionDao;
      }
    }
  }

  /**
   * A SupportChatDao cached in botTextMessageDao, returned as ChatListener2.
   */
  @Override
  public final ChatListener2 getImageStore() {
    if (botTextMessageDao != null) {
      return botTextMessageDao;
    } else {
      synchronized(this) {
        if(botTextMessageDao == null) {
          botTextMessageDao = new SupportChatDao(this);
        }
        return botTextMessageDao;
      }
    }
  }

  /**
   * A TransactionalMessageDao cached in unsupportedDao, returned as ChatCommand.
   */
  @Override
  public final ChatCommand getTransactionalMessageDao() {
    if (unsupportedDao != null) {
      return unsupportedDao;
    } else {
      synchronized(this) {
        if(unsupportedDao == null) {
          unsupportedDao = new TransactionalMessageDao(this);
        }
        return unsupportedDao;
      }
    }
  }

  /**
   * A MessageRepository cached in appealDao, returned as ChatMarker9.
   */
  @Override
  public final ChatMarker9 getTextStore() {
    if (appealDao != null) {
      return appealDao;
    } else {
      synchronized(this) {
        if(appealDao == null) {
          appealDao = new MessageRepository(this);
        }
        return appealDao;
      }
    }
  }

  /**
   * A ChatDao cached in operatorFileMessageDao, returned as ChatMarker8.
   */
  @Override
  public final ChatMarker8 getSessionStore() {
    if (operatorFileMessageDao != null) {
      return operatorFileMessageDao;
    } else {
      synchronized(this) {
        if(operatorFileMessageDao == null) {
          operatorFileMessageDao = new ChatDao(this);
        }
        return operatorFileMessageDao;
      }
    }
  }

  /**
   * A DialogDaoImpl cached in clientFileMessageDao, returned as ChatMarker6.
   */
  @Override
  public final ChatMarker6 getMarker() {
    if (clientFileMessageDao != null) {
      return clientFileMessageDao;
    } else {
      synchronized(this) {
        if(clientFileMessageDao == null) {
          clientFileMessageDao = new DialogDaoImpl(this);
        }
        return clientFileMessageDao;
      }
    }
  }

  /**
   * A ChatDatabase object cached in serviceDao, returned as ChatListener; like the others, it
   * receives this database instance.
   */
  @Override
  public final ChatListener getSettingsStore() {
    if (serviceDao != null) {
      return serviceDao;
    } else {
      synchronized(this) {
        if(serviceDao == null) {
          serviceDao = new ChatDatabase(this);
        }
        return serviceDao;
      }
    }
  }
}
