package com.raltavex.edu.data.db

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.raltavex.edu.App
import com.raltavex.edu.data.db.recordupload.PlayerRecordDao
import com.raltavex.edu.data.db.recordupload.PlayerRecordUploadEntity
import com.raltavex.edu.data.db.videodownload.CourseDownloadDao
import com.raltavex.edu.data.db.videodownload.CourseDownloadEntity
import com.raltavex.edu.data.db.videodownload.VideoDownloadDao
import com.raltavex.edu.data.db.videodownload.VideoDownloadEntity

/**
 * The app's one Room database: download records and the queue of play records not yet uploaded.
 */
@Database(
    entities = [CourseDownloadEntity::class, VideoDownloadEntity::class, PlayerRecordUploadEntity::class],
    version = 1,
    exportSchema = false
)
abstract class MainDataBase : RoomDatabase() {

    abstract fun videoDownloadDao(): VideoDownloadDao

    abstract fun courseDownloadDao(): CourseDownloadDao

    abstract fun playerRecordDao(): PlayerRecordDao

    companion object {
        private const val DB_NAME = "main_database.db"

        /**
         * Built on first use of MainDataBase, so App.globalContext must be set by then. A field
         * (not a property), so that getDB() below does not clash with its getter.
         */
        @JvmField
        val DB: MainDataBase =
            Room.databaseBuilder(App.globalContext, MainDataBase::class.java, DB_NAME).build()

        fun getDB(): MainDataBase = DB
    }
}
