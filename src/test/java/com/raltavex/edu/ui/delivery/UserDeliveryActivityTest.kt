/*
 * Checks the shipments list: rows show the carrier, state, tracking number and item, and the copy
 * button in the matching row puts the tracking number on the clipboard. A failed load-more must
 * retry page 2. The tall-screen qualifier lets the RecyclerView lay out every row, so texts() can
 * see them all.
 */
package com.raltavex.edu.ui.delivery

import android.content.ClipboardManager
import android.content.Context
import com.raltavex.edu.AppTestBase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h2000dp")
class UserDeliveryActivityTest : AppTestBase() {

    @Test
    fun listsShipmentsAndCopiesTheTrackingNumber() {
        login()
        val list = start(UserDeliveryActivity::class.java).get().viewBinding.recyclerView
        val shown = texts(list).joinToString("|")
        for (text in listOf("顺丰速运", "已发货", "SF1234567890123", "《护士资格考点速记》1册")) assertTrue(shown, text in shown)
        val row = (0 until list.childCount).map(list::getChildAt).first { texts(it).any { "SF1234567890123" in it } }
        clickText(row, "复制")
        assertEquals("已复制", lastToast())
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("SF1234567890123", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun aFailedLoadMoreAsksForTheSamePageAgain() {
        login()
        val refresh = start(UserDeliveryActivity::class.java).get().viewBinding.refreshLayout
        // Every failed load-more must ask for page 2 again and never move on to page 3.
        assertEquals(setOf("2"), pagesAskedByFailedLoadMores(refresh).toSet())
    }
}
