/*
 * Data access for the camera table. Cameras are written with replace-on-conflict, read once by id
 * or publicId, or observed as Flows that re-emit when the table changes. Lists are sorted by
 * title.
 */
package ru.dortavo.smarthome.core.database.camera

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow

@Dao
interface CameraDao {
    /**
     * A row that clashes with an existing key is replaced, not rejected.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(items: List<CameraLocal>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(item: CameraLocal)

    /**
     * The delete and the insert commit together, so observers never see the table empty in
     * between.
     */
    @Transaction
    suspend fun reInit(items: List<CameraLocal>) {
        deleteAll()
        insert(items)
    }

    @Query("SELECT * FROM camera WHERE id =:id")
    fun trackCamera(id: Int): Flow<CameraLocal?>

    @Query("SELECT * FROM camera WHERE id =:id")
    suspend fun get(id: Int): CameraLocal?

    @Query("SELECT * FROM camera WHERE publicId =:publicId")
    suspend fun getByPublicId(publicId: String): CameraLocal?

    @Query("SELECT * FROM camera WHERE publicId =:id")
    fun trackCamera(id: String): Flow<CameraLocal?>

    @Query("SELECT * FROM camera ORDER BY title ASC")
    fun trackCameras(): Flow<List<CameraLocal>>

    @Query("SELECT * FROM camera WHERE id IN (:ids) ORDER BY title ASC")
    fun trackCameras(ids: IntArray): Flow<List<CameraLocal>>

    /**
     * Updating an id that has no row changes nothing and raises no error.
     */
    @Query("UPDATE camera SET armState =:armState WHERE id = :id")
    suspend fun updateArmState(id: Int, armState: String)

    @Query("DELETE FROM camera WHERE id = :id")
    suspend fun delete(id: Int)

    @Query("DELETE FROM camera")
    suspend fun deleteAll()
}
