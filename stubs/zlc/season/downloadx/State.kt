// Stand-in for DownloadX's State (zlc.season.downloadx), written from this app's callers
// (MainActivity): the state of a DownloadTask, each carrying the progress at that moment. Each
// change is a new object, so every change is seen by a StateFlow.
package zlc.season.downloadx

import zlc.season.downloadx.core.Progress

sealed class State(val progress: Progress) {
    /** Not started, or removed. */
    class None(progress: Progress = Progress()) : State(progress)

    /** Started, waiting for the server to answer. */
    class Waiting(progress: Progress) : State(progress)

    class Downloading(progress: Progress) : State(progress)

    /** Stopped before the end (the task's scope was cancelled). */
    class Stopped(progress: Progress) : State(progress)

    class Failed(progress: Progress, val error: Throwable? = null) : State(progress)

    /** The whole file is at its save path. */
    class Succeed(progress: Progress) : State(progress)
}
