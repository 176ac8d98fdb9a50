/*
 * Lists the coupons usable for one course, then hands the chosen one back through a sticky
 * EventBus event and closes. init starts the request and creates the adapter, registerObserve
 * pushes each fetched list into that adapter, and bindViewEvent attaches item clicks to it. Both
 * of the later methods read the lateinit couponsAdapter, so they must run after init or they
 * throw.
 */
package com.raltavex.edu.ui.coupons.choose

import android.content.Context
import android.content.Intent

import androidx.recyclerview.widget.LinearLayoutManager

import com.raltavex.edu.base.CommonBaseActivity
import com.raltavex.edu.data.event.ChooseCouponsEvent
import com.raltavex.edu.databinding.UserChooseCouponsActivityBinding

import org.greenrobot.eventbus.EventBus

class ChooseCouponsActivity :
    CommonBaseActivity<ChooseCouponsViewModel, UserChooseCouponsActivityBinding>() {

    private lateinit var couponsAdapter: CouponsAdapter
    private val courseId: String by lazy {
        // A missing extra becomes an empty course id, which is still sent with the request.
        intent.getStringExtra(EXTRA_COURSE_ID) ?: ""
    }

    companion object {
        private const val EXTRA_COURSE_ID = "course_id"

        @JvmStatic
        fun start(context: Context, courseId: String) {
            val starter = Intent(context, ChooseCouponsActivity::class.java)
            starter.putExtra(EXTRA_COURSE_ID, courseId)
            context.startActivity(starter)
        }
    }

    override fun init() {
        viewModel.getCanUseCoupons(courseId)
        viewBinding.rlvCanUseCoupons.layoutManager = LinearLayoutManager(this)
        couponsAdapter = CouponsAdapter()
        viewBinding.rlvCanUseCoupons.adapter = couponsAdapter
    }

    override fun registerObserve() {
        super.registerObserve()
        viewModel.canUseCoupons.observe(this, {
            couponsAdapter.notifyData(it)
        })
    }

    override fun bindViewEvent() {
        super.bindViewEvent()
        couponsAdapter.setOnItemClickListener { data, _ ->
            EventBus.getDefault().postSticky(ChooseCouponsEvent(data))
            finish()
        }
    }
}
