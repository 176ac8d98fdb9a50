/*
 * Binds delivery addresses into list rows and, in choose mode, marks the row whose id matches the
 * selected address id. The edit icon on each row opens AddressEditActivity for that row's address.
 * setCurrentSelectAddressId changes which row is marked on the next bind.
 */
package com.raltavex.edu.ui.address

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.raltavex.edu.base.BaseRecyclerViewAdapter
import com.raltavex.edu.data.model.deliveries.DeliveriesEntity
import com.raltavex.edu.databinding.UserAddressItemBinding
import com.raltavex.edu.ui.address.edit.AddressEditActivity

/**
 * 收货地址列表
 * @param isChoose 是否是选择地址模式，选择模式下每行显示选择框
 * @param currentSelectAddressId 当前选中的地址 ID，没有时为 -1
 */
class AddressAdapter(
    private val isChoose: Boolean,
    private var currentSelectAddressId: Int
) : BaseRecyclerViewAdapter<DeliveriesEntity, AddressAdapter.Holder>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): Holder {
        return Holder(UserAddressItemBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(data: DeliveriesEntity, holder: Holder, position: Int) {
        holder.viewBinding.apply {
            tvAddressName.text = data.name
            tvAddressTel.text = data.addressMobile
            // The parts are joined with no separator between them.
            tvAddressDetailDes.text = data.province + data.city + data.region + data.detailAddress
            tvAddressIsDefault.visibility = if (data.isDefaultAddress == 1) View.VISIBLE else View.GONE
            // The box only shows the choice; a tap on it goes to the row like a tap anywhere else.
            ckChooseAddress.visibility = if (isChoose) View.VISIBLE else View.GONE
            // Checked only in choose mode and only for the row whose id equals the selected id; -1
            // checks no row as long as no address has that id.
            ckChooseAddress.isChecked = isChoose && data.id == currentSelectAddressId
            ckChooseAddress.isClickable = false
            // Set again on every bind, so a recycled row opens the address it now shows, not the
            // one it showed before.
            imgEditAddress.setOnClickListener {
                AddressEditActivity.start(it.context, data)
            }
        }
    }

    /**
     * Only stores the id. Rows already bound keep their old check until they are bound again, so
     * the caller has to notify the adapter for the change to show.
     */
    fun setCurrentSelectAddressId(id: Int) {
        currentSelectAddressId = id
    }

    class Holder(val viewBinding: UserAddressItemBinding) :
        RecyclerView.ViewHolder(viewBinding.root)
}
