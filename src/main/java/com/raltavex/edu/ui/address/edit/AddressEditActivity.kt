/*
 * Edits one delivery address passed in as a serialized DeliveriesEntity. init fills the form from
 * it. Saving validates the fields, copies them back onto that same entity and sends it through the
 * view model's updateAddress. The region picker and the toolbar delete also go through the view
 * model, and observers write the picked region back onto the entity and close the screen when
 * finish emits. Without the extra, deliveriesEntity stays null, every write is skipped and save
 * sends nothing.
 */
package com.raltavex.edu.ui.address.edit

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.widget.EditText
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.raltavex.edu.base.CommonBaseActivity
import com.raltavex.edu.data.model.deliveries.DeliveriesEntity
import com.raltavex.edu.data.model.deliveries.address.AddressJsonDataCover
import com.raltavex.edu.databinding.UserAddressEditActivityBinding

class AddressEditActivity : CommonBaseActivity<AddressEditViewModel, UserAddressEditActivityBinding>() {
    companion object {
        /**
         * start and init must both use this key for the entity to arrive.
         */
        private const val EXTRA_ADDRESS = "address"
        fun start(context: Context, deliveriesEntity: DeliveriesEntity) {
            context.startActivity(Intent(context, AddressEditActivity::class.java).apply {
                putExtra(EXTRA_ADDRESS, deliveriesEntity)
            })
        }
    }

    private var deliveriesEntity: DeliveriesEntity? = null

    override fun init() {
        // The cast is to a nullable type, so a missing extra gives null instead of a crash, and
        // every later use goes through safe calls.
        deliveriesEntity = intent.getSerializableExtra(EXTRA_ADDRESS) as DeliveriesEntity?
        viewBinding.layoutDetail.apply {
            etName.setText(deliveriesEntity?.name)
            etDetailAddress.setText(deliveriesEntity?.detailAddress)
            etTel.setText(deliveriesEntity?.addressMobile)
            etTel.setText(deliveriesEntity?.addressMobile)
            tvAddress.setText(deliveriesEntity?.addressSampleStr)
            // The switch falls back to unchecked when there is no entity.
            switchIsDefault.isChecked = deliveriesEntity?.isDefaultAddress() ?: false
        }
    }

    override fun bindViewEvent() {
        super.bindViewEvent()

        viewBinding.tvAddressSave.setOnClickListener {
            viewBinding.layoutDetail.apply {
                // The entity is changed only after every check in checkNull passes, so a failed
                // check leaves it untouched.
                if (checkNull()) {
                    deliveriesEntity?.detailAddress = etDetailAddress.getTextStr()
                    deliveriesEntity?.addressMobile = etTel.getTextStr()
                    deliveriesEntity?.name = etName.getTextStr()
                    // coverIsDefaultAddress turns the switch state into the stored value; 0 is
                    // used only when the entity is null.
                    deliveriesEntity?.isDefaultAddress = deliveriesEntity?.coverIsDefaultAddress(switchIsDefault.isChecked) ?: 0
                    deliveriesEntity?.let {
                        viewModel.updateAddress(it)
                    }
                }
            }
        }

        viewBinding.layoutDetail.tvAddress.setOnClickListener {
            KeyboardUtils.hideSoftInput(this)
            // The picker data comes back through addressPickerData, which is observed in
            // registerObserve.
            viewModel.getAddressInfo()
        }

        toolbar?.setEndListener {
            viewModel.deleteAddress(deliveriesEntity?.id.toString())
        }
    }

    override fun registerObserve() {
        super.registerObserve()
        viewModel.addressPickerData.observe(this) {
            // Province, city and region are set on the entity right away but reach the server only
            // on the next save; the text view shows just the combined address.
            AddressJsonDataCover.show(this, it) { province, city, region, address ->
                deliveriesEntity?.province = province
                deliveriesEntity?.city = city
                deliveriesEntity?.region = region
                viewBinding.layoutDetail.tvAddress.text = address
            }
        }
        viewModel.finish.observe(this) {
            finish()
        }
    }

    private fun EditText.getTextStr(): String {
        return this.text.toString()
    }

    /**
     * The checks run in order and stop at the first failure with a short toast. For example, a
     * 10-digit phone passes the empty check but fails the next one, which needs exactly 11
     * characters.
     */
    private fun checkNull(): Boolean {
        if (TextUtils.isEmpty(viewBinding.layoutDetail.etName.getTextStr())) {
            ToastUtils.showShort("请填写收货人的姓名")
            return false
        }
        if (TextUtils.isEmpty(viewBinding.layoutDetail.etTel.getTextStr())) {
            ToastUtils.showShort("请填写收货人的电话")
            return false
        }
        // Only the length is tested here, so any 11 characters pass.
        if (viewBinding.layoutDetail.etTel.getTextStr().length != 11) {
            ToastUtils.showShort("请输入正确的手机号")
            return false
        }
        if (TextUtils.isEmpty(viewBinding.layoutDetail.tvAddress.text)) {
            ToastUtils.showShort("请填写收货人的地区")
            return false
        }
        if (TextUtils.isEmpty(viewBinding.layoutDetail.etDetailAddress.getTextStr())) {
            ToastUtils.showShort("请填写收货人的详细地址")
            return false
        }
        return true
    }
}
