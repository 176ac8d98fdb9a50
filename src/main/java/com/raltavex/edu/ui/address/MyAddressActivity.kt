/*
 * Shows the user's delivery addresses with pull-to-refresh and load-more, all loaded through
 * MyAddressViewModel. Intent extras choose between plain listing and choose mode, and give the id
 * that starts out selected. In choose mode a tap marks that item, posts it as a sticky
 * ChooseAddressEvent and closes the page. Every resume reloads from page one, so an address added
 * in InsertAddressActivity appears on return.
 */
package com.raltavex.edu.ui.address

import android.content.Context
import android.content.Intent

import com.raltavex.edu.base.CommonBaseActivity
import com.raltavex.edu.data.event.ChooseAddressEvent
import com.raltavex.edu.databinding.UserAddressActivityBinding
import com.raltavex.edu.ui.address.insert.InsertAddressActivity
import com.raltavex.lib_base.init

import org.greenrobot.eventbus.EventBus

/**
 * 我的收货地址页面
 * @property addressAdapter AddressAdapter
 * @property isChooseAddress Boolean 是否是选择地址模式
 */
class MyAddressActivity():CommonBaseActivity<MyAddressViewModel, UserAddressActivityBinding>(){
    companion object{
        //是否是选择地址模式
        const val EXTRA_IS_CHOOSE="is_choose"
        //当前选择的地址 ID,如果当前没有选中的地址可以传入-1
        const val EXTRA_CURRENT_SELECT_ADDRESS_ID="current_select_address_id"
        /**
         * A currentSelectAddressId of -1 means no address is selected yet.
         */
        fun start(context: Context?,isChoose:Boolean=false,currentSelectAddressId:Int?=-1){
            val intent = Intent(context, MyAddressActivity::class.java)
            intent.putExtra(EXTRA_IS_CHOOSE,isChoose)
            intent.putExtra(EXTRA_CURRENT_SELECT_ADDRESS_ID,currentSelectAddressId)
            context?.startActivity(intent)
        }
    }
    private lateinit var addressAdapter: AddressAdapter
    /**
     * Lazy so the intent is read only when first needed, after the activity has been given it.
     */
    private val isChooseAddress:Boolean by lazy {
        intent.getBooleanExtra(EXTRA_IS_CHOOSE,false)
    }
    private val currentSelectAddressId:Int by lazy {
        intent.getIntExtra(EXTRA_CURRENT_SELECT_ADDRESS_ID,-1)
    }


    override fun init() {
        // addressAdapter is lateinit, so it must be assigned here before bindViewEvent or the
        // observer touch it.
        addressAdapter=AddressAdapter(isChooseAddress,currentSelectAddressId)
        viewBinding.rlvAddress.init(this,addressAdapter)
    }


    override fun bindViewEvent() {
        super.bindViewEvent()
        viewBinding.tvInsertAddress.setOnClickListener {
            InsertAddressActivity.start(this)
        }

        //列表item事件
        addressAdapter.setOnItemClickListener { data, _ ->
            //如果是选择地址模式
            if (isChooseAddress){
                // Clears every other flag so exactly one item shows as selected.
                addressAdapter.data.forEach { it.isSelect = false }
                data.isSelect = true
                addressAdapter.setCurrentSelectAddressId(data.id)
                addressAdapter.notifyDataSetChanged()
                // Sticky so a subscriber that registers after this page closes still receives the
                // chosen address.
                EventBus.getDefault().postSticky(ChooseAddressEvent(data))
                finish()
            }
        }

        viewBinding.srlAddress.setOnLoadMoreListener {
            // The arguments mean isRefresh=false and isLoadMore=true, so the view model advances
            // one page.
            viewModel.getMyAddress(false,true,it)
        }
        viewBinding.srlAddress.setOnRefreshListener {
            viewModel.getMyAddress(true,false,it)
        }
    }

    override fun onResume() {
        super.onResume()
        // Refresh mode resets to page one and clears the accumulated list.
        viewModel.getMyAddress(true,false,null)
    }



    override fun registerObserve() {
        super.registerObserve()
        viewModel.deliveriesAddress.observe(this){
            addressAdapter.notifyData(it)
        }
    }

    override fun onPageReload() {
        super.onPageReload()
        // Neither refresh nor load-more, so the current page number is requested again.
        viewModel.getMyAddress(false,false,null)
    }

    override fun loadScope(): Any = viewBinding.srlAddress
}
