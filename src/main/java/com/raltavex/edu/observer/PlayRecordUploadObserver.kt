package com.raltavex.edu.observer

/**
 * Published after play records were uploaded, so pages showing learning progress can reload.
 */
object PlayRecordUploadObserver : LifecycleEventBus<(Boolean) -> Unit>() {

    fun publish(value: Boolean) = dispatch { it(value) }
}
