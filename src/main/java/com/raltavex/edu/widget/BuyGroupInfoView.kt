/*
 * Shows a group-buy invitation panel for a course. setBuyInfo hides the view when the course is
 * already bought or the group list is empty. Otherwise it fills the title, a countdown and a
 * remaining-seats line from the first group only, and ignores any later groups. The countdown text
 * comes from the shared timeDownHelper, which receives the caller's lifecycle and the group's end
 * time. The join button's action is supplied separately through setBuyCourseGroupEvent.
 */
package com.raltavex.edu.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import com.blankj.utilcode.util.SpanUtils
import com.raltavex.edu.data.model.buygroup.CourseBuyGroupEntity
import com.raltavex.edu.databinding.WidgetCourseBuyGroupInfoBinding
import com.raltavex.edu.helper.TimeDownHelper
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService

class BuyGroupInfoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle), LifecycleObserver {

    var viewBinding = WidgetCourseBuyGroupInfoBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    val timeDownHelper = TimeDownHelper()

    private val scheduled: ScheduledExecutorService by lazy { Executors.newScheduledThreadPool(1) }

    /**
     * 设置购买拼团信息
     */
    fun setBuyInfo(
        lifecycle: Lifecycle,
        isBuy: Boolean,
        courseBuyGroups: List<CourseBuyGroupEntity>
    ) {
        // Either condition alone hides the panel, so a bought course never shows a group.
        if (isBuy || courseBuyGroups.isEmpty()) {
            visibility = GONE
            return
        }
        visibility = VISIBLE
        courseBuyGroups.firstOrNull()?.let { courseBuyEntity ->
            viewBinding.apply {
                title.text = "${courseBuyEntity.groupInfo.mobile}" + " 发起的拼团"
                // Each value the helper passes to the callback replaces the time text after the
                // "剩余" prefix.
                timeDownHelper.start(lifecycle, courseBuyEntity.endTime, {
                    time.text = "剩余 $it"
                })
                // The missing count is number minus the size of groupInfos. With number 5 and 3
                // entries the text reads 还差2人, with the 2 in blue.
                SpanUtils.with(needNumber).append("还差")
                    .append((courseBuyEntity.number - courseBuyEntity.groupInfos.size).toString())
                    .setForegroundColor(Color.parseColor("#379DF2"))
                    .append("人")
                    .create()
            }
        }

    }

    fun setBuyCourseGroupEvent(block: () -> Unit) {
        // Each call replaces the previous click listener.
        viewBinding.gotoBuyGroup.setOnClickListener {
            block()
        }
    }

}
