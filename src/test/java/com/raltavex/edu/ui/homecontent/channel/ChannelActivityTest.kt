package com.raltavex.edu.ui.homecontent.channel

import android.content.Intent
import com.raltavex.edu.AppTestBase
import com.raltavex.edu.router.ChannelParam
import com.raltavex.edu.router.Router
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h3000dp")
class ChannelActivityTest : AppTestBase() {

    @Test
    fun showsTheChannelsSectionsUnderItsTitle() {
        val channel = start(ChannelActivity::class.java, Intent().putExtra(Router.EXTRA_PARAMS, ChannelParam(3))).get()
        settle(1500)
        assertTrue(texts(channel.viewBinding.toolBar).contains("护士资格"))
        val shown = texts(channel.viewBinding.flChannelContent)
        assertTrue(shown.toString(), shown.containsAll(listOf("护士资格课程", "¥680.0", "免费", "教材图书", "临床执业医师·历年真题")))
    }
}
