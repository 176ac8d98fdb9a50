/*
 * Offers three MaterialDialogs to the queue on one screen and checks that only the head shows and
 * each dismissal shows the next, in offer order.
 */
package com.raltavex.edu.dialog.base

import com.afollestad.materialdialogs.MaterialDialog
import com.raltavex.edu.AppTestBase
import com.raltavex.edu.ui.search.SearchActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DialogQueueManageTest : AppTestBase() {

    @Test
    fun queuedDialogsShowOneAtATimeInOrder() {
        val screen = start(SearchActivity::class.java).get()
        val dialogs = List(3) { MaterialDialog(screen).apply { offerQueue() } }
        settle()
        assertEquals(listOf(true, false, false), dialogs.map { it.isShowing })
        dialogs[0].dismiss()
        settle()
        assertEquals(listOf(false, true, false), dialogs.map { it.isShowing })
        dialogs[1].dismiss()
        settle()
        assertEquals(listOf(false, false, true), dialogs.map { it.isShowing })
        dialogs[2].dismiss()
        settle()
        // The queue is shared object state, so it must be empty after the last dismissal or
        // dialogs would stay queued for later tests.
        assertEquals(emptyList<MaterialDialog>(), DialogQueueManage.dialogQueue)
    }
}
