/*
 * Logs in the default user and checks that the list shows each bought membership with its title
 * and an expiry line. It then logs in a fresh user and expects the empty-state text instead.
 */
package com.raltavex.edu.ui.question

import com.raltavex.edu.AppTestBase
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UserQuestionBankActivityTest : AppTestBase() {

    @Test
    fun listsMembershipsOrSaysThereAreNone() {
        login()
        val shown = texts(start(UserQuestionBankActivity::class.java).get().viewBinding.recyclerView)
        assertTrue(shown.toString(), shown.containsAll(listOf("临床执业医师题库（12个月）", "护士资格题库（3个月）")))
        // Only the expiry prefix is fixed, so the date after it may be anything that starts with
        // 20.
        assertTrue(shown.any { it.startsWith("有效期至 20") })

        login(newUser())
        assertTrue(texts(start(UserQuestionBankActivity::class.java).get().window.decorView).contains("您未购买任何题库"))
    }
}
