/*
 * Keeps an in-memory cache of synced objects, grouped into buckets keyed by a subclass-defined
 * hash of a start time, and persists it to a file in the app cache directory. Subclasses supply
 * the serialization, the hash and each object's start time. Callers run load() to read the file,
 * updateCache() to replace a date's bucket, getEntities() to get a snapshot wrapped in
 * SyncCacheResult, and saveAndClear() to write the file and drop memory. Every access to the map
 * locks on the map itself, and freshness is judged per entity from the time it was created.
 */
package com.zentarix.sdk.core.legacy;

import android.content.Context;

import com.zentarix.sdk.logger.abstraction.Logger;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public abstract class SyncCache<T> {
    /**
     * The first two periods are freshness windows checked by SyncEntity.isActual(). The third is
     * the age beyond which load() discards a stored entity.
     */
    private static final long DEFAULT_ACTUAL_PERIOD = 10 * 60 * 1000L; // 10 minutes
    private static final long LATEST_DATE_ACTUAL_PERIOD = 60 * 1000L; // 1 minute
    private static final long OUT_OF_DATE_PERIOD = 7 * 24 * 60 * 60 * 1000L; // 7 days
    private static final String CACHE_FILE_NAME_PREFIX = "sync-cache";
    /**
     * Maps a bucket hash from calculateHash() to the entities whose start time hashes to it. It
     * also serves as the lock object for every public and protected operation.
     */
    private final HashMap<Long, ArrayList<SyncEntity>> mSyncEntities = new HashMap<>();
    private final File mFile;
    private final Logger mLog;
    private final long mDefaultActualPeriod;
    private final long mLatestDateActualPeriod;
    private final long mOutOfDatePeriod;

    public SyncCache(Context context, String zentarixId, String fileName, Logger log) {
        this(context, zentarixId, fileName, DEFAULT_ACTUAL_PERIOD, LATEST_DATE_ACTUAL_PERIOD, OUT_OF_DATE_PERIOD, log);
    }

    public SyncCache(Context context,
                     String zentarixId, String fileName,
                     long defaultActualPeriod, long latestDateActualPeriod, long outOfDatePeriod,
                     Logger log) {
        String filePrefix = CACHE_FILE_NAME_PREFIX;
        // The file is "sync-cache-<zentarixId>-<fileName>" in the app cache directory.
        mFile = new File(context.getCacheDir(), String.format("%s-%s-%s", filePrefix, zentarixId, fileName));
        mDefaultActualPeriod = defaultActualPeriod;
        mLatestDateActualPeriod = latestDateActualPeriod;
        mOutOfDatePeriod = outOfDatePeriod;
        mLog = log;
    }

    public abstract T readObjectFromStream(DataInputStream stream) throws IOException;

    public abstract void writeObjectToStream(DataOutputStream stream, T object) throws IOException;

    public abstract long calculateHash(long date);

    public abstract long objectStartsAt(T object);

    /**
     * Writes every entity of every bucket back to back, each as its timestamp, its empty-start
     * value and then the object only for non-empty entities. No bucket boundaries are written,
     * because load() rebuilds the buckets from each entity's timeHash().
     */
    private void save() {
        synchronized (mSyncEntities) {
            try {
                DataOutputStream stream = new DataOutputStream(new FileOutputStream(mFile));
                try {
                    for (ArrayList<SyncEntity> entities : mSyncEntities.values()) {
                        for (SyncEntity syncEntity : entities) {
                            syncEntity.writeToStream(stream);
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    try {
                        stream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (FileNotFoundException e) {
            }
            // The logged size is the number of hash buckets, not the number of entities.
            mLog.debug(this.toString() + " - Entities saved: " + mSyncEntities.size());
        }
    }

    /**
     * This method has no locking of its own, so callers must already hold the mSyncEntities lock.
     * Entities whose hashes match share one list, in insertion order.
     */
    private void addEntity(SyncEntity entity) {
        long timeHash = entity.timeHash();
        ArrayList<SyncEntity> list = mSyncEntities.get(timeHash);

        if (list == null) {
            list = new ArrayList<>();
            mSyncEntities.put(timeHash, list);
        }

        list.add(entity);
    }

    /**
     * Merges the file into the current map without clearing it first. Reading stops when
     * available() reaches zero or on the first IOException, so entities read before a truncated
     * record are kept.
     */
    protected void load() {
        synchronized (mSyncEntities) {
            if (!mFile.exists()) {
                return;
            }
            try {
                DataInputStream stream = new DataInputStream(new FileInputStream(mFile));
                try {
                    while (stream.available() > 0) {
                        SyncEntity entity = new SyncEntity(stream);
                        // Entities older than mOutOfDatePeriod are dropped here, so the next
                        // save() leaves them out of the file.
                        if (!entity.isOutOfDate()) {
                            addEntity(entity);
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    try {
                        stream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                mLog.debug(this.toString() + " - Entities loaded: " + mSyncEntities.size());
            } catch (FileNotFoundException e) {
            }
        }
    }

    /**
     * Only the bucket for the hash of date is cleared. Each new object then goes into the bucket
     * of its own objectStartsAt() hash. An empty list stores a single empty marker carrying date,
     * so a later lookup can tell "synced, nothing there" apart from "never synced".
     */
    public void updateCache(List<T> list, long date) {
        synchronized (mSyncEntities) {
            mLog.debug(this.toString() + " - updateing with " + list.size() + " Entities");
            ArrayList<SyncEntity> dateList = mSyncEntities.get(calculateHash(date));
            if (dateList != null) {
                dateList.clear();
            }
            if (list.size() == 0) {
                addEntity(new SyncEntity(date));
            } else {
                for (T obj : list) {
                    addEntity(new SyncEntity(obj));
                }
            }
        }
    }

    /**
     * An unknown hash gives an empty result, for which isAvailable() is false.
     */
    public SyncCacheResult<T> getEntities(long date) {
        synchronized (mSyncEntities) {
            mLog.debug(this.toString() + " - Entities count: " + mSyncEntities.size());

            ArrayList<SyncEntity> list = mSyncEntities.get(calculateHash(date));
            if (list == null) {
                list = new ArrayList<>();
            }

            mLog.debug(this.toString() + " - found " + list.size() + " Entities for date " + new Date(date));

            // The result wraps a copy of the list held by the cache, taken under the lock.
            return new SyncCacheResult<>(new ArrayList<>(list));
        }
    }

    /**
     * Memory is only cleared after save() has returned, so the file holds everything that was
     * cached.
     */
    public void saveAndClear() {
        synchronized (mSyncEntities) {
            save();
            mSyncEntities.clear();
        }
    }

    @Override
    public String toString() {
        return mFile.getName();
    }

    public class SyncEntity {
        private final T mObject;
        private final long mTimestamp;
        private final long mEmptyStartsAt;

        /**
         * Stamps the creation time that age() measures from. A zero empty-start marks the entity
         * as holding an object.
         */
        public SyncEntity(T obj) {
            mTimestamp = System.currentTimeMillis();
            mObject = obj;
            mEmptyStartsAt = 0L;
        }

        public SyncEntity(long dateStart) {
            mTimestamp = System.currentTimeMillis();
            mObject = null;
            mEmptyStartsAt = dateStart;
        }

        /**
         * Reads the fields in the same order writeToStream() writes them. The object is read only
         * for non-empty entities.
         */
        public SyncEntity(DataInputStream stream) throws IOException {
            mTimestamp = stream.readLong();
            mEmptyStartsAt = stream.readLong();
            mObject = !isEmpty() ? readObjectFromStream(stream) : null;
        }

        public boolean isEmpty() {
            return mEmptyStartsAt != 0L;
        }

        public void writeToStream(DataOutputStream stream) throws IOException {
            stream.writeLong(mTimestamp);
            stream.writeLong(mEmptyStartsAt);
            if (!isEmpty()) {
                writeObjectToStream(stream, mObject);
            }
        }

        private long age() {
            return System.currentTimeMillis() - timestamp();
        }

        public boolean isOutOfDate() {
            return age() > mOutOfDatePeriod;
        }

        public T object() {
            return mObject;
        }

        /**
         * With the defaults, an entity in the bucket of the current time stays actual for under 1
         * minute, and any other bucket for under 10 minutes. For example, an entity created 60000
         * ms ago in the current bucket gives age 60000, which is not below 60000, so it is no
         * longer actual.
         */
        public boolean isActual() {
            long requiredAge = mDefaultActualPeriod;

            if (timeHash() == calculateHash(System.currentTimeMillis())) {
                requiredAge = mLatestDateActualPeriod;
            }

            return age() < requiredAge;
        }

        public long timestamp() {
            return mTimestamp;
        }

        public long emptyStartsAt() {
            return mEmptyStartsAt;
        }

        public long startsAt() {
            if (isEmpty()) {
                return emptyStartsAt();
            } else {
                return objectStartsAt(mObject);
            }
        }

        public long timeHash() {
            return calculateHash(startsAt());
        }
    }

    /**
     * Wraps the copied bucket taken by getEntities().
     */
    public static class SyncCacheResult<T> {
        private final ArrayList<SyncCache<T>.SyncEntity> mEntities;
        public final boolean isEmpty;

        public SyncCacheResult(ArrayList<SyncCache<T>.SyncEntity> entities) {
            mEntities = entities;
            // The result counts as empty only when the bucket holds exactly one entity and that
            // entity is an empty marker.
            isEmpty = entities.size() == 1 && mEntities.get(0).isEmpty();
        }

        /**
         * Returns null for an empty-marker result. Otherwise it returns the objects in bucket
         * order, which may be an empty list when nothing was cached.
         */
        public ArrayList<T> objects() {
            if (!isEmpty) {
                ArrayList<T> list = new ArrayList<>();
                for (SyncCache<T>.SyncEntity entity : mEntities) {
                    list.add(entity.object());
                }
                return list;
            }
            return null;
        }

        public boolean isAvailable() {
            return isEmpty || mEntities.size() > 0;
        }

        /**
         * Freshness is judged only from the first entity in the bucket.
         */
        public boolean isActual() {
            return mEntities.size() > 0 && mEntities.get(0).isActual();
        }
    }
}
