/*
 * Opens SectionsActivity for section 4 and checks the toolbar title, that the full list shows all
 * four course prices together with the free one, and that no "查看更多" link appears, since nothing
 * lies beyond the full list.
 */
package com.raltavex.edu.ui.homecontent.sections

import android.content.Intent
import com.raltavex.edu.AppTestBase
import com.raltavex.edu.router.Router
import com.raltavex.edu.router.SectionParam
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h3000dp")
class SectionsActivityTest : AppTestBase() {

    @Test
    fun showsTheWholeSectionUnderItsTitle() {
        // SectionParam(4) is the same section the home page links to.
        val section = start(SectionsActivity::class.java, Intent().putExtra(Router.EXTRA_PARAMS, SectionParam(4))).get()
        settle(1500)
        assertTrue(texts(section.viewBinding.toolBar).contains("精品课程"))
        // the channel page shows 3 of these (the section's limit); here all 4 on sale (103 is free)
        val shown = texts(section.viewBinding.flSectionContent)
        assertTrue(shown.toString(), shown.containsAll(listOf("¥1980.0", "¥680.0", "¥1280.0", "免费")))
        assertFalse("nothing more behind the full list", shown.contains("查看更多"))
    }
}
