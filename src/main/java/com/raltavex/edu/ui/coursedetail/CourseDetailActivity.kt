/*
 * Shows one course's detail screen. It reads a CoursePageParam from the launching intent, requests
 * the course detail from the view model, and fills the header, buy bar, group-buy info and a
 * two-tab pager each time courseDetailData emits. The latest detail is kept in courseDetailEntity,
 * and every click handler reads it, so buying, sharing, contacting and group actions do nothing
 * until a detail has arrived. Group creation and order lookup come back through LiveData values
 * that are reset to null once handled. Login, successful payment and play record uploads each
 * trigger a new detail request.
 */
package com.raltavex.edu.ui.coursedetail

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import com.umeng.socialize.bean.SHARE_MEDIA
import com.raltavex.edu.base.CommonBaseActivity
import com.raltavex.edu.data.model.coursedetail.CourseDetailEntity
import com.raltavex.edu.databinding.CourseDetailActivityBinding
import com.raltavex.edu.delegate.CourseDelegate
import com.raltavex.edu.dialog.BuyGroupInfoDialog
import com.raltavex.edu.dialog.ShareGroupDialog
import com.raltavex.edu.helper.JoinQGroupHelper
import com.raltavex.edu.observer.PayResultObserver
import com.raltavex.edu.observer.PlayRecordUploadObserver
import com.raltavex.edu.observer.UserLoginStateChangeObserver
import com.raltavex.edu.router.CoursePageParam
import com.raltavex.edu.ui.pay.result.PayResult
import com.raltavex.lib_base.fixOverScrollMode
import com.raltavex.lib_base.ratioHeight
import com.raltavex.lib_imageloader.ImageLoader
import com.raltavex.lib_magic_tab.ViewPager2Helper
import com.raltavex.lib_magic_tab.YKCommonNavigatorAdapter
import com.zy.lib_umeng.share.ShareCallBackAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

/**
 *  课程详情页
 */
class CourseDetailActivity : CommonBaseActivity<CourseDetailViewModel, CourseDetailActivityBinding>() {

    /**
     * Resolved on first use, in init. If the intent has no "params" extra, or it holds another
     * type, the cast throws, so the screen should be opened through start().
     */
    private val param by lazy {
        intent.getSerializableExtra("params") as CoursePageParam
    }

    /**
     * Read once from param and reused for every detail request and purchase.
     */
    private val courseId by lazy { param.courseId }

    /**
     * Null until the first detail arrives; each observer and click handler checks it before
     * acting.
     */
    private var courseDetailEntity: CourseDetailEntity? = null

    private val pagerAdapter by lazy { CoursePagerAdapter(this) }

    /**
     * Built when the activity is constructed and shared by the toolbar handling, purchases,
     * contact and sharing.
     */
    val courseDelegate = CourseDelegate(this)

    companion object {
        @JvmStatic
        fun start(context: Context?, param: CoursePageParam) {
            val intent = Intent(context, CourseDetailActivity::class.java)
            intent.putExtra("params", param)
            context?.startActivity(intent)
        }
    }

    override fun init() {
        // Only starts the request. The result is applied in the courseDetailData observer
        // registered in registerObserve.
        viewModel.getCourseDetail(courseId)

        viewBinding.vpContent.adapter = pagerAdapter
        viewBinding.vpContent.fixOverScrollMode()

        val commonNavigatorAdapter =
            YKCommonNavigatorAdapter(viewBinding.vpContent).apply {
                // The tab titles are the catalog at position 0 and the details at position 1.
                dataSource = arrayListOf(
                    "课程目录",
                    "课程详情"
                )
            }
        val commonNavigator = CommonNavigator(this).apply {
            isAdjustMode = true
            adapter = commonNavigatorAdapter
        }
        viewBinding.magicTab.navigator = commonNavigator
        ViewPager2Helper.bind(viewBinding.magicTab, viewBinding.vpContent)

        // The ratio 0.5625 equals 9 divided by 16.
        viewBinding.imgCover.ratioHeight(0.5625f)
    }

    override fun onPageReload() {
        super.onPageReload()
        viewModel.getCourseDetail(courseId)
    }

    override fun registerObserve() {
        super.registerObserve()

        viewModel.apply {
            courseDetailData.observe(this@CourseDetailActivity) { detail ->
                courseDetailEntity = detail
                viewBinding.toolBar.setToolbarTitle(detail.title)
                ImageLoader.load(viewBinding.imgCover, detail.coverUrl)
                viewBinding.tvTitle.text = detail.title
                viewBinding.tvSubTitle.text = detail.subTitle
                viewBinding.tvValidTime.text = detail.validStr
                viewBinding.buyBar.setPrice(
                    detail.price,
                    detail.originPrice,
                    detail.courseGroup
                )
                viewBinding.buyGroupInfo.setBuyInfo(lifecycle, detail.isBought, detail.courseBuyGroups)
                viewBinding.learnProgress.setProgress(detail.record)
                // Tells the pager its pages may change, now that a detail has loaded.
                pagerAdapter.notifyDataSetChanged()

                // A bought course shows the join-group entry and hides the buy bar, and an
                // unbought one does the reverse.
                viewBinding.joinQqGroup.visibility =
                    if (detail.isBought) View.VISIBLE else View.GONE
                viewBinding.buyBar.visibility = if (detail.isBought) View.GONE else View.VISIBLE
            }

            createBuyGroupData.observe(this@CourseDetailActivity) { buyGroup ->
                // Cleared once taken, so a recreated screen does not start the purchase again.
                buyGroup ?: return@observe
                createBuyGroupData.value = null
                // If no detail is loaded yet, the group is dropped, because the value was already
                // cleared.
                courseDetailEntity?.run {
                    courseDelegate.buyCourse(
                        courseId,
                        title,
                        coverUrl,
                        originPrice,
                        buyGroup.id
                    )
                }
            }

            orderDetailData.observe(this@CourseDetailActivity) {
                it ?: return@observe
                // Reset before the dialog is shown, so a re-delivered value does not open a second
                // dialog.
                orderDetailData.value = null
                ShareGroupDialog().show(this@CourseDetailActivity, it)
            }

            UserLoginStateChangeObserver.subscribe(this@CourseDetailActivity) {
                // Only the LOGIN state triggers a reload, and other states are ignored.
                if (it == UserLoginStateChangeObserver.LoginState.LOGIN) {
                    onPageReload()
                }
            }
            PayResultObserver.subscribe(this@CourseDetailActivity) { status, orderNo ->
                if (status == PayResult.SUCCESS) {
                    onPageReload()
                    queryOrderInfo(orderNo)
                }
            }
            PlayRecordUploadObserver.subscribe(this@CourseDetailActivity) {
                // Unlike the other reloads, this request passes false as its second argument.
                getCourseDetail(courseId, false)
            }
        }
    }

    override fun bindViewEvent() {
        super.bindViewEvent()
        viewBinding.run {
            courseDelegate.handleToolBar(appbar, toolBar)
            buyBar.setBuyCourseEvent {
                courseDetailEntity?.run {
                    // No group id is passed here, unlike the group paths, which add one.
                    courseDelegate.buyCourse(courseId, title, coverUrl, originPrice)
                }
            }

            buyBar.setContactServiceEvent {
                courseDetailEntity?.run {
                    courseDelegate.contactService(coverUrl, title, price, subTitle)
                }
            }

            joinQqGroup.setOnClickListener {
                courseDetailEntity?.run {
                    // If the detail has no groups, the click does nothing.
                    groups?.let {
                        JoinQGroupHelper.join(this@CourseDetailActivity, it)
                    }
                }
            }

            buyBar.setBuyCourseGroupEvent {
                courseDetailEntity?.run {
                    // Does not buy directly. The created group comes back through
                    // createBuyGroupData, whose observer calls buyCourse with the new group id.
                    viewModel.createBuyGroup(courseId)
                }
            }

            buyGroupInfo.setBuyCourseGroupEvent {
                courseDetailEntity?.run {
                    BuyGroupInfoDialog(this@CourseDetailActivity).apply {
                        // Only the first group is shown. Its first member is flagged by idx == 0.
                        // For example, with a number of 3 and two members, setNumber receives 3 -
                        // 2 = 1.
                        courseBuyGroups.firstOrNull()?.let {
                            val users = it.groupInfos.mapIndexed { idx, info ->
                                BuyGroupInfoDialog.BuyGroupUser(
                                    info.user.userId,
                                    info.user.avatar,
                                    idx == 0
                                )
                            }
                            setUsersInfo(it.number, users.toMutableList())
                            setBuyGroupFrom(it.groupInfo.mobile)
                            setNumber(it.number - users.size)
                            setTimeDown(this@CourseDetailActivity.lifecycle, it.endTime)
                        }
                        buyGroupStart {
                            courseDelegate.buyCourse(
                                courseId,
                                title,
                                coverUrl,
                                originPrice,
                                courseBuyGroups.firstOrNull()?.id
                            )
                        }
                        show()
                    }
                }
            }
        }
    }

    override fun createViewModel(): CourseDetailViewModel {
        // viewModels() ties the view model to this activity, so it is kept across configuration
        // changes.
        return viewModels<CourseDetailViewModel>().value
    }

    override fun endFlClick() {
        super.endFlClick()
        courseDetailEntity?.run {
            courseDelegate.share(
                this@CourseDetailActivity,
                this@CourseDetailActivity,
                share,
                supportFragmentManager,
                object : ShareCallBackAdapter() {
                    override fun onResult(platform: SHARE_MEDIA?) {
                        super.onResult(platform)
                        // A share coupon is requested on every result callback, whatever the
                        // platform.
                        viewModel.getShareCoupon()
                    }
                })
        }
    }
}
