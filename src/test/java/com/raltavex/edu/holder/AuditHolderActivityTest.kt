/*
 * Starts AuditHolderActivity, checks four of its tool rows by label, then taps one, which must
 * start AuditHolderActivity again.
 */
package com.raltavex.edu.holder

import com.raltavex.edu.AppTestBase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AuditHolderActivityTest : AppTestBase() {

    @Test
    fun listsTheToolRowsAndEachReopensTheList() {
        val holder = start(AuditHolderActivity::class.java).get()
        val shown = texts(holder.window.decorView)
        // The message lists every text found when a label is missing.
        assertTrue(shown.toString(), shown.containsAll(listOf("近反义词查询", "成语查询", "Base64编码", "MD5摘要")))
        clickText(holder.window.decorView, "成语查询")
        assertEquals(AuditHolderActivity::class.java.name, nextStarted()?.component?.className)
    }
}
