/*
 * Hosts a HomeContentFragment for one section. start() stores a SectionParam in the Intent, and
 * init() takes its sectionId and puts the fragment, marked with "section", into the section
 * content frame. Because registerEventBus() returns true, the @Subscribe handler can update the
 * toolbar title from each SectionTitleEvent on the main thread.
 */
package com.raltavex.edu.ui.homecontent.sections

import android.content.Context
import android.content.Intent
import com.blankj.utilcode.util.FragmentUtils
import com.raltavex.edu.R
import com.raltavex.edu.base.CommonBaseActivity
import com.raltavex.edu.data.event.SectionTitleEvent
import com.raltavex.edu.databinding.HomeListSectionsActivityBinding
import com.raltavex.edu.router.SectionParam
import com.raltavex.edu.ui.homecontent.HomeContentFragment
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 首页专题详情Activity
 */
class SectionsActivity : CommonBaseActivity<SectionsViewModel, HomeListSectionsActivityBinding>() {

    override fun registerEventBus(): Boolean {
        return true
    }

    private val param: SectionParam by lazy {
        // The key must match the one used in start(). A missing or different extra makes this
        // non-null cast throw on first access.
        intent.getSerializableExtra("params") as SectionParam
    }

    private val sectionId: Int by lazy {
        param.sectionId
    }

    override fun init() {
        FragmentUtils.replace(
            supportFragmentManager, HomeContentFragment.newInstance(
                sectionId,
                "section"
            ), R.id.fl_section_content
        )
    }

    companion object {
        @JvmStatic
        fun start(context: Context?, param: SectionParam) {
            val intent = Intent(context, SectionsActivity::class.java)
            intent.putExtra("params", param)
            // Nothing is started when context is null.
            context?.startActivity(intent)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshSectionTitle(event: SectionTitleEvent) {
        viewBinding.toolBar.setToolbarTitle(event.title)
    }
}
