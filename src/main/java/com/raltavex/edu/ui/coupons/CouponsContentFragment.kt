/*
 * Shows the coupon list for one status tab. The status goes into the arguments bundle in
 * newInstance and is read back in lazyInit. From there it feeds the adapter and every getCoupons
 * call on the view model. Pull-to-refresh, load-more and page reload each request again through
 * the view model, and the observed couponsData list is pushed into the adapter.
 */
package com.raltavex.edu.ui.coupons

import android.os.Bundle

import androidx.fragment.app.Fragment

import com.raltavex.edu.base.CommonBaseFragment
import com.raltavex.edu.databinding.UserCouponsFragmentContentBinding
import com.raltavex.edu.widget.UserCouponsView
import com.raltavex.lib_base.init

class CouponsContentFragment :
    CommonBaseFragment<CouponsContentViewModel, UserCouponsFragmentContentBinding>() {
    companion object {
        private const val BUNDLE_COUPONS_STATUS = "coupons_status"
        fun newInstance(status: UserCouponsView.DiscountsCardStatus): Fragment {
            return CouponsContentFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(BUNDLE_COUPONS_STATUS, status)
                }
            }
        }
    }

    private lateinit var couponsAdapter: CouponsAdapter
    private lateinit var status: UserCouponsView.DiscountsCardStatus

    /**
     * status and couponsAdapter are lateinit and are set only here, so the refresh, load-more,
     * reload and observer callbacks rely on this method having run first.
     */
    override fun lazyInit() {
        status =
            arguments?.getSerializable(BUNDLE_COUPONS_STATUS) as UserCouponsView.DiscountsCardStatus
        couponsAdapter = CouponsAdapter(status)
        viewBinding.rlvCouponsList.init(context, couponsAdapter)
        viewModel.getCoupons(status)
    }

    override fun bindViewEvent() {
        super.bindViewEvent()
        viewBinding.srlCouponsList.setOnRefreshListener {
            // The second positional argument is isRefresh, so this call restarts at page 1, while
            // load-more passes isLoadMore by name.
            viewModel.getCoupons(status,true, refreshLayout = it)
        }
        viewBinding.srlCouponsList.setOnLoadMoreListener {
            viewModel.getCoupons(status,isLoadMore = true, refreshLayout = it)
        }
    }

    override fun onPageReload() {
        super.onPageReload()
        // A reload passes neither flag, so the page number stays the same and the results are
        // added to the list already held.
        viewModel.getCoupons(status)
    }

    override fun registerObserve() {
        super.registerObserve()
        viewModel.couponsData.observe(viewLifecycleOwner) {
            couponsAdapter.notifyData(it)
        }
    }
}
