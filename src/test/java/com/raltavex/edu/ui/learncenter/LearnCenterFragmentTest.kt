/*
 * Checks the learn tab in three login states, each on a new MainActivity: logged out it offers
 * login, a new user sees the no-courses message and a refresh that still ends, and a user who owns
 * a course sees it along with stats equal to what the learn-status API returns when called
 * directly. The second test rebinds one UserCoursesAdapter holder to check that the tags follow
 * the course now shown.
 */
package com.raltavex.edu.ui.learncenter

import android.view.ContextThemeWrapper
import android.widget.FrameLayout
import com.google.gson.Gson
import com.raltavex.edu.AppTestBase
import com.raltavex.edu.R
import com.raltavex.edu.data.model.usercourse.UserCourseEntity
import com.raltavex.edu.net.RetrofitUtils
import com.raltavex.edu.ui.homecontent.binder.course.CourseTagsAdapter
import com.raltavex.edu.ui.learncenter.usercourse.UserCoursesAdapter
import com.raltavex.edu.ui.learncenter.usercourse.UserCoursesFragment
import com.raltavex.edu.ui.main.MainActivity
import com.scwang.smart.refresh.layout.constant.RefreshState
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LearnCenterFragmentTest : AppTestBase() {

    /**
     * Selects the tab by its label in the bottom bar, then waits for it to load.
     */
    fun openLearnTab(): MainActivity = start(MainActivity::class.java).get().also {
        clickText(it.viewBinding.navView, "学习")
        settle(1500)
    }

    /**
     * UserCoursesFragment sits one level down, inside a top-level fragment's child manager;
     * single() fails if it is missing or found twice.
     */
    private fun MainActivity.courses() = supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
        .filterIsInstance<UserCoursesFragment>().single()

    @Test
    fun learnTabAsksForLoginShowsNoneOrTheBoughtCoursesAndStats() {
        assertNotNull(findText(openLearnTab().window.decorView, "立即登录"))

        login(newUser())
        val none = openLearnTab()
        assertNotNull(findText(none.window.decorView, "您还没有购买任何课程"))
        // A pull-to-refresh that finds no courses still ends.
        val refresh = none.courses().viewBinding.smlUserCourse
        refresh.autoRefresh()
        settle(2000)
        // RefreshState.None means the refresh has finished and did not hang on the empty result.
        assertEquals(RefreshState.None, refresh.state)

        // Logs in as the default user, who owns a course.
        login()
        val main = openLearnTab()
        assertNotNull(findText(main.window.decorView, "护士资格·通关班"))
        val courses = main.courses()
        courses.viewBinding.smlUserCourse.autoRefresh()
        settle(2000)
        // Fetches the stats straight from the API under the same login to compare with the screen;
        // !! fails if data is null.
        val rank = runBlocking { RetrofitUtils.mainApiService.getLearnStatus() }.data!!
        val status = courses.viewBinding.learnStatus
        // Both sides are turned into strings so the numbers compare with the TextViews'
        // CharSequences.
        assertEquals(
            listOf(rank.percent, rank.time, rank.totalTime).map { it.toString() },
            listOf(status.tvPercent.text, status.tvTodayLearnTime.text, status.tvTotalLearnTime.text).map { it.toString() }
        )
    }

    @Test
    fun aReusedCourseRowShowsTheTagsOfTheCourseItNowShows() {
        fun course(json: String) = Gson().fromJson(json, UserCourseEntity::class.java)
        val adapter = UserCoursesAdapter()
        adapter.notifyData(listOf(course("""{"tags":["护理"]}"""), course("""{"tags":["冲刺","直播"]}""")))
        // The application context is wrapped in AppTheme so the row inflates with the app's theme.
        val row = adapter.onCreateViewHolder(FrameLayout(ContextThemeWrapper(app, R.style.AppTheme)), 0)
        adapter.onBindViewHolder(row, 0)
        adapter.onBindViewHolder(row, 1)
        assertEquals(listOf("冲刺", "直播"), (row.viewBinding.rlvTags.adapter as CourseTagsAdapter).data)
    }
}
