/*
 * Shows the user's deliveries as a paged list. init attaches the adapter to the recycler view and
 * loads the first page. Pull-to-refresh and load-more on the refresh layout ask the view model for
 * page 1 or the next page. Each list the view model posts goes to the adapter, and loadScope
 * returns the refresh layout.
 */
package com.raltavex.edu.ui.delivery

import android.content.Context
import android.content.Intent

import com.raltavex.edu.base.CommonBaseActivity
import com.raltavex.edu.databinding.UserDeliveryActivityBinding
import com.raltavex.lib_base.init

class UserDeliveryActivity : CommonBaseActivity<UserDeliveryViewModel, UserDeliveryActivityBinding>() {

    companion object {
        /**
         * A null context skips startActivity through the safe call.
         */
        @JvmStatic
        fun start(context: Context?) {
            val intent = Intent(context, UserDeliveryActivity::class.java)
            context?.startActivity(intent)
        }
    }

    val userDeliveryAdapter = UserDeliveryAdapter()

    override fun init() {
        viewBinding.recyclerView.init(this, userDeliveryAdapter)
        // Both flags are false and no layout is passed, so this requests the view model's current
        // page without clearing its list.
        viewModel.getData()
    }

    override fun bindViewEvent() {
        super.bindViewEvent()
        viewBinding.refreshLayout.setOnLoadMoreListener {
            viewModel.getData(it, isLoadMore = true)
        }
        viewBinding.refreshLayout.setOnRefreshListener {
            viewModel.getData(it, isRefresh = true)
        }
    }

    override fun registerObserve() {
        super.registerObserve()
        viewModel.liveData.observe(this){
            userDeliveryAdapter.notifyData(it)
        }
    }

    override fun loadScope(): Any {
        return viewBinding.refreshLayout
    }
}
