package com.raltavex.edu.observer

import com.raltavex.edu.data.db.videodownload.VideoDownloadEntity
import com.raltavex.edu.observer.DownloadCourseChangeObserver.DownloadCourseState

/**
 * A download record was added to or removed from the database.
 */
object DownloadCourseChangeObserver :
    LifecycleEventBus<(DownloadCourseState, VideoDownloadEntity) -> Unit>() {

    enum class DownloadCourseState {
        INSERT,
        DELETE
    }

    fun publish(state: DownloadCourseState, entity: VideoDownloadEntity) =
        dispatch { it(state, entity) }
}
