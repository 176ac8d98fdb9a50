package com.raltavex.edu.data.db.recordupload

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query

@Dao
interface PlayerRecordDao {

    @Insert
    suspend fun insertRecord(entity: PlayerRecordUploadEntity)

    /**
     * Oldest first, in the order the segments were recorded.
     */
    @Query("SELECT * FROM player_record_upload_entity WHERE userId = :userId ORDER BY id")
    suspend fun queryRecords(userId: String): List<PlayerRecordUploadEntity>

    /**
     * Deletes by primary key, so only the rows that were read (and uploaded) go.
     */
    @Delete
    suspend fun clearRecords(vararg entity: PlayerRecordUploadEntity)
}
