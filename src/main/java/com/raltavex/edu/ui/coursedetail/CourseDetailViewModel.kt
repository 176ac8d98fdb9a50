/*
 * Loads course detail, share coupons, group-buy creation and order detail over the network, and
 * turns a chapter list into sections for a QMUI list. Each request hands a suspend call and a
 * success callback to requestWithStateChange or requestWithDialog. Results are published with
 * postValue into LiveData fields that the screen observes, so each callback may run off the main
 * thread.
 */
package com.raltavex.edu.ui.coursedetail

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ToastUtils
import com.qmuiteam.qmui.widget.section.QMUISection
import com.raltavex.edu.base.CommonViewModel
import com.raltavex.edu.base.ladercallback.LoadingConfigEntity
import com.raltavex.edu.data.model.buygroup.CreateBuyGroupEntity
import com.raltavex.edu.data.model.coursedetail.Chapter
import com.raltavex.edu.data.model.coursedetail.CourseDetailEntity
import com.raltavex.edu.data.model.coursedetail.HandleChapters
import com.raltavex.edu.data.model.order.OrderDetailEntity
import com.raltavex.edu.net.RetrofitUtils
import com.raltavex.edu.net.requestWithDialog
import com.raltavex.edu.net.requestWithStateChange
import com.raltavex.edu.ui.coursedetail.sectionlist.SectionHeader
import com.raltavex.edu.ui.coursedetail.sectionlist.SectionItem
import kotlinx.coroutines.launch

class CourseDetailViewModel(application: Application) : CommonViewModel(application) {
    //课程信息内容
    val courseDetailData = MutableLiveData<CourseDetailEntity>()

    /**
     * 获取课程详情
     */
    fun getCourseDetail(
        courseId: String, withLoading: Boolean = true,
    ) {
        // A fresh loading config is built on every call and sent together with the withLoading
        // flag, which defaults to true.
        val entity = LoadingConfigEntity(true)
        // 第三个参数使用默认值
        requestWithStateChange({
            RetrofitUtils.mainApiService.getCoursesDetails(courseId)
        }, {
            // postValue hands the value to the main thread, so if two posts come in before it is
            // delivered, observers see only the last one.
            courseDetailData.postValue(it)
        }, withLoading = withLoading, loadingConfigEntity = entity)

    }

    /**
     * 处理章节内容
     */
    val sectionsData = MutableLiveData<List<QMUISection<SectionHeader, SectionItem>>>()
    fun handleChapters(courseId: String, chapter: List<Chapter>) {
        // The conversion runs in viewModelScope, so if the ViewModel is cleared first the
        // coroutine is cancelled and sectionsData is never posted.
        viewModelScope.launch {
            //处理章节
            val entity = HandleChapters()
            val result =
                entity.handleChaptersForQMUI(getApplication(), courseId, chapter, true)
            sectionsData.postValue(result)
        }
    }

    /**
     * 获取分享优惠券，并提示返回信息
     */
    fun getShareCoupon() {
        requestWithDialog({
            RetrofitUtils.mainApiService.getShareCoupon()
        }, {
            // The server's message is shown as a long toast and no LiveData is updated, so nothing
            // here needs observing.
            ToastUtils.showLong(it.message)
        })
    }

    /**
     * 创建拼团
     */
    val createBuyGroupData = MutableLiveData<CreateBuyGroupEntity?>()
    fun createBuyGroup(courseId: String) {
        requestWithDialog({
            apiService.createBuyGroup(courseId)
        }, {
            // The LiveData type is nullable, so observers must handle a null group-buy result.
            createBuyGroupData.postValue(it)
        })
    }

    /**
     * 查询订单详情
     */
    val orderDetailData = MutableLiveData<OrderDetailEntity?>()
    fun queryOrderInfo(orderId: String) {
        requestWithDialog({
            apiService.getOrderDetail(orderId)
        }, {
            // Like createBuyGroupData, this can deliver null, and observers must check for it.
            orderDetailData.postValue(it)
        })
    }

}
