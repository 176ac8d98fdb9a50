/*
 * Backs a book-course screen by running network requests and handing results to the UI. Book
 * details load through requestWithStateChange with a LoadingConfigEntity(true), while the coupon,
 * group-buy and order calls go through requestWithDialog. Each success callback posts its result
 * into a LiveData for observers, except the coupon call, which only shows a toast.
 */
package com.raltavex.edu.ui.book

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ToastUtils
import com.raltavex.edu.base.CommonViewModel
import com.raltavex.edu.base.ladercallback.LoadingConfigEntity
import com.raltavex.edu.data.model.bookdetail.BookDetailEntity
import com.raltavex.edu.data.model.buygroup.CreateBuyGroupEntity
import com.raltavex.edu.data.model.order.OrderDetailEntity
import com.raltavex.edu.net.RetrofitUtils
import com.raltavex.edu.net.requestWithDialog
import com.raltavex.edu.net.requestWithStateChange

class BookCourseViewModel(application: Application) : CommonViewModel(application) {

    val bookDetail = MutableLiveData<BookDetailEntity>()
    val createBuyGroupData = MutableLiveData<CreateBuyGroupEntity?>()
    val orderDetailData = MutableLiveData<OrderDetailEntity?>()

    fun getBookDetail(id: String) {
        requestWithStateChange({ RetrofitUtils.mainApiService.getBookDetails(id) }, {
            // postValue delivers on the main thread from any calling thread; if several posts land
            // before delivery, only the last is kept.
            bookDetail.postValue(it)
        }, loadingConfigEntity = LoadingConfigEntity(true))
    }

    fun getShareCoupon() {
        requestWithDialog(
            { RetrofitUtils.mainApiService.getShareCoupon() },
            {
                // The coupon response is not stored; only its message reaches the user.
                ToastUtils.showLong(it.message)
            })
    }

    fun createBuyGroup(courseId: String) {
        requestWithDialog({ apiService.createBuyGroup(courseId) }, {
            createBuyGroupData.postValue(it)
        })
    }

    fun queryOrderInfo(orderId: String) {
        requestWithDialog({ apiService.getOrderDetail(orderId) }, {
            orderDetailData.postValue(it)
        })
    }
}
