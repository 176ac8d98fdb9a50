/*
 * Opens the book page as an anonymous and as a logged-in user and checks which bars show. It also
 * checks that a group-buy click starts checkout once, and not again after the activity is
 * recreated. openBook passes the id in a BookCourseParam under the "params" extra, then waits for
 * the page to settle.
 */
package com.raltavex.edu.ui.book

import android.content.Intent
import android.view.View
import com.raltavex.edu.AppTestBase
import com.raltavex.edu.router.BookCourseParam
import com.raltavex.edu.ui.pay.OrderPayActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BookCourseActivityTest : AppTestBase() {

    fun openBook(id: String) = start(
        BookCourseActivity::class.java,
        Intent(app, BookCourseActivity::class.java).putExtra("params", BookCourseParam(id))
    ).get().also { settle(1500) }

    @Test
    fun bookPageShowsImagesAndBuyBarOrQqGroupOnceBought() {
        val book = openBook("201").viewBinding
        assertEquals("临床执业医师·历年真题", book.tvTitle.text)
        assertEquals("上下册 含详细解析", book.tvSubTitle.text)
        assertEquals(2, book.rlvCourseImg.adapter!!.itemCount)
        assertEquals(View.VISIBLE, book.buyBar.visibility)
        assertEquals(View.GONE, book.joinQqGroup.visibility)

        // login() with no mobile signs in the seed account, and the second half relies on that
        // account owning book 202.
        login()
        val bought = openBook("202").viewBinding
        assertEquals(View.GONE, bought.buyBar.visibility)
        assertEquals(View.VISIBLE, bought.joinQqGroup.visibility)
        assertEquals(View.GONE, bought.buyGroupInfo.visibility)
    }

    @Test
    fun aGroupBuyOpensCheckoutOnceAndNotAgainWhenTheScreenIsRecreated() {
        login(newUser())
        val screen = start(BookCourseActivity::class.java, Intent(app, BookCourseActivity::class.java).putExtra("params", BookCourseParam("201")))
        settle(1500)
        click(screen.get().viewBinding.buyBar.viewBinding.tvBuyCourseGroup)
        settle(1000)
        assertEquals(OrderPayActivity::class.java.name, nextStarted()?.component?.className)
        // recreate() rebuilds the activity in the same controller. If the checkout event were
        // delivered again to the new instance, a second intent would be queued and assertNull
        // would fail.
        screen.recreate()
        settle(1500)
        assertNull(nextStarted())
    }
}
