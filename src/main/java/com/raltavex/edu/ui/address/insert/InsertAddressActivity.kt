/*
 * Collects a new delivery address from the user and hands it to the view model for saving. Tapping
 * the region field hides the keyboard and asks the view model for picker data; when that data
 * arrives, the picker callback writes province, city and region into a shared entity and shows the
 * chosen text. Tapping save runs checkNull and, if it passes, copies name, phone, detail address
 * and the default flag into the same entity before calling insertAddress. The view model's finish
 * signal closes the screen.
 */
package com.raltavex.edu.ui.address.insert

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.widget.EditText
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.raltavex.edu.base.CommonBaseActivity
import com.raltavex.edu.data.model.deliveries.DeliveriesInsertEntity
import com.raltavex.edu.data.model.deliveries.address.AddressJsonDataCover
import com.raltavex.edu.databinding.UserAddressInsertActivityBinding

/**
 * 添加收货地址
 */
class InsertAddressActivity : CommonBaseActivity<InsertAddressViewModel, UserAddressInsertActivityBinding>() {

    companion object {

        fun start(context: Context) {
            context.startActivity(Intent(context, InsertAddressActivity::class.java))
        }
    }

    /**
     * The picker callback and the save handler share this one instance, so the region set earlier
     * is still there at save time. A save without a picked region is stopped by the region check
     * in checkNull.
     */
    private val deliveriesEntity: DeliveriesInsertEntity by lazy { DeliveriesInsertEntity() }

    override fun init() {

    }

    override fun bindViewEvent() {
        super.bindViewEvent()

        viewBinding.layoutDetail.tvAddress.setOnClickListener {
            KeyboardUtils.hideSoftInput(this)
            viewModel.getAddressInfo()
        }

        viewBinding.tvAddressSave.setOnClickListener {
            if (checkNull()) {
                viewBinding.layoutDetail.apply {
                    deliveriesEntity.name = getTextStr(etName)
                    deliveriesEntity.addressMobile = getTextStr(etTel)
                    deliveriesEntity.detailAddress = getTextStr(etDetailAddress)
                    deliveriesEntity.isDefaultAddress = deliveriesEntity.coverIsDefaultAddress(switchIsDefault.isChecked)

                    viewModel.insertAddress(deliveriesEntity)
                }
            }
        }
    }

    override fun registerObserve() {
        super.registerObserve()

        viewModel.addressPickerData.observe(this) { addressPickerResultBean ->
            AddressJsonDataCover.show(this, addressPickerResultBean) { province, city, region, address ->
                deliveriesEntity.province = province
                deliveriesEntity.city = city
                deliveriesEntity.region = region
                viewBinding.layoutDetail.tvAddress.text = address
            }
        }

        viewModel.finish.observe(this) {
            finish()
        }
    }

    /**
     * The checks run in a fixed order and stop at the first failure, showing one toast and
     * returning false. For example, an empty phone field gets the empty-phone message, not the
     * length message.
     */
    private fun checkNull(): Boolean {
        if (TextUtils.isEmpty(getTextStr(viewBinding.layoutDetail.etName))) {
            ToastUtils.showShort("请填写收货人的姓名")
            return false
        }

        if (TextUtils.isEmpty(getTextStr(viewBinding.layoutDetail.etTel))) {
            ToastUtils.showShort("请填写收货人的电话")
            return false
        }

        // Only the length is tested, so any 11-character input passes, such as "12345678901",
        // while the 10-character "1381234567" fails.
        if (getTextStr(viewBinding.layoutDetail.etTel).length != 11) {
            ToastUtils.showShort("请输入正确的手机号")
            return false
        }

        // Only the picker callback fills this text view, so this check fails until a region has
        // been picked.
        if (TextUtils.isEmpty(viewBinding.layoutDetail.tvAddress.text)) {
            ToastUtils.showShort("请填写收货人的地区")
            return false
        }

        if (TextUtils.isEmpty(getTextStr(viewBinding.layoutDetail.etDetailAddress))) {
            ToastUtils.showShort("请填写收货人的详细地址")
            return false
        }

        return true
    }

    private fun getTextStr(editText: EditText): String {
        return editText.text.toString()
    }
}
