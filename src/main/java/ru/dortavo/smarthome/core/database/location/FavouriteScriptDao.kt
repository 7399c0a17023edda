/*
 * Room access to stored favourite scripts: a batch insert that replaces rows with matching ids,
 * and deletion of every script in one location.
 */
package ru.dortavo.smarthome.core.database.location

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface FavouriteScriptDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(scriptsList: List<FavouriteScriptLocal>)

    @Query("DELETE FROM scripts WHERE locationId = :locationId")
    suspend fun deleteInLocation(locationId: String)
}
