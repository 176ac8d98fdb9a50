/*
 * Shows a book course page: it reads a BookCourseParam from the launching intent, asks the view
 * model for the course detail, and fills in the cover, titles, description images, buy bar and
 * group-buy panel when that detail arrives. The latest detail is kept in bookCourseDetailEntity,
 * and every click handler reads it, so clicks do nothing until the first load finishes. Buying,
 * contacting service, toolbar handling and sharing go through CourseDelegate. Creating a group
 * buy, querying an order and fetching a share coupon go through the view model, and their results
 * come back to the observers in registerObserve. A successful payment or a new login reloads the
 * detail.
 */
package com.raltavex.edu.ui.book

import android.content.Context
import android.content.Intent
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.umeng.socialize.bean.SHARE_MEDIA
import com.raltavex.edu.base.CommonBaseActivity
import com.raltavex.edu.data.model.bookdetail.BookDetailEntity
import com.raltavex.edu.databinding.BookCourseActivityMainBinding
import com.raltavex.edu.delegate.CourseDelegate
import com.raltavex.edu.dialog.BuyGroupInfoDialog
import com.raltavex.edu.dialog.BuyGroupInfoDialog.BuyGroupUser
import com.raltavex.edu.dialog.ShareGroupDialog
import com.raltavex.edu.helper.JoinQGroupHelper
import com.raltavex.edu.observer.PayResultObserver
import com.raltavex.edu.observer.UserLoginStateChangeObserver
import com.raltavex.edu.router.BookCourseParam
import com.raltavex.edu.ui.pay.result.PayResult
import com.raltavex.lib_base.ratioHeight
import com.raltavex.lib_imageloader.ImageLoader
import com.zy.lib_umeng.share.ShareCallBackAdapter

/**
 * 课程主页
 */
class BookCourseActivity : CommonBaseActivity<BookCourseViewModel, BookCourseActivityMainBinding>() {

    companion object {
        @JvmStatic
        fun start(context: Context?, param: BookCourseParam) {
            // The extra key "params" must match the key that param reads below.
            val intent = Intent(context, BookCourseActivity::class.java)
            intent.putExtra("params", param)
            context?.startActivity(intent)
        }
    }

    private val param: BookCourseParam by lazy {
        // The non-null cast throws if the activity was launched without a BookCourseParam under
        // "params", so callers should launch it through start.
        intent.getSerializableExtra("params") as BookCourseParam
    }

    val courseDelegate: CourseDelegate = CourseDelegate(this)

    private val courseId: String by lazy {
        param.courseId
    }

    private lateinit var bookCourseDescImageAdapter: BookCourseDescImageAdapter
    private var bookCourseDetailEntity: BookDetailEntity? = null

    override fun init() {

        // 0.5625 is 9/16, so the cover keeps a 16:9 proportion.
        viewBinding.imgCover.ratioHeight(0.5625f)

        bookCourseDescImageAdapter = BookCourseDescImageAdapter()
        viewBinding.rlvCourseImg.run {
            adapter = bookCourseDescImageAdapter
            layoutManager = LinearLayoutManager(context)
        }

        // The result is delivered to the bookDetail observer, not returned here.
        viewModel.getBookDetail(courseId)
    }

    /**
     * Called by the login and payment observers as well, and always refetches the same courseId.
     */
    override fun onPageReload() {
        super.onPageReload()
        viewModel.getBookDetail(courseId)
    }


    override fun bindViewEvent() {
        super.bindViewEvent()
        courseDelegate.handleToolBar(viewBinding.appbar, viewBinding.toolBar)

        viewBinding.buyBar.setBuyCourseEvent {
            bookCourseDetailEntity?.let {
                courseDelegate.buyCourse(
                    it.courseId,
                    it.title,
                    it.coverUrl,
                    it.originPrice
                )
            }
        }
        viewBinding.buyBar.setContactServiceEvent {
            bookCourseDetailEntity?.let {
                courseDelegate.contactService(it.coverUrl, it.title, it.price, it.subTitle)
            }
        }


        viewBinding.joinQqGroup.setOnClickListener {
            bookCourseDetailEntity?.let {
                it.groups?.let { groups -> JoinQGroupHelper.join(this, groups) }
            }
        }

        // The new group is delivered through createBuyGroupData, whose observer then starts the
        // purchase with that group's id.
        viewBinding.buyBar.setBuyCourseGroupEvent {
            bookCourseDetailEntity?.let {
                viewModel.createBuyGroup(it.courseId)
            }
        }
        viewBinding.buyGroupInfo.setBuyCourseGroupEvent {
            bookCourseDetailEntity?.let {
                val buyGroupInfoDialog = BuyGroupInfoDialog(this)

                // Only the first group buy is shown; if there is none, the dialog still opens, but
                // without member, count or timer data.
                val buyGroupEntity = it.courseBuyGroups.firstOrNull()
                buyGroupEntity?.let { buyGroup ->
                    val buyGroupUser = mutableListOf<BuyGroupUser?>()
                    for ((idx, groupInfo) in buyGroup.groupInfos.withIndex()) {
                        // Only the first member in groupInfos gets true as the third argument.
                        buyGroupUser += BuyGroupUser(groupInfo.user.userId, groupInfo.user.avatar, idx == 0)
                    }

                    buyGroupInfoDialog.setUsersInfo(buyGroup.number, buyGroupUser)
                    buyGroupInfoDialog.setBuyGroupFrom(buyGroup.groupInfo.mobile)
                    // The remaining places are the group size minus its members, e.g. number 3
                    // with 1 member shows 2.
                    buyGroupInfoDialog.setNumber(buyGroup.number - buyGroupUser.size)
                    buyGroupInfoDialog.setTimeDown(lifecycle, buyGroup.endTime)
                }

                buyGroupInfoDialog.buyGroupStart {
                    // Passing the first group's id joins that group, and null is passed when there
                    // is none.
                    val courseBuyGroup = it.courseBuyGroups.firstOrNull()
                    courseDelegate.buyCourse(
                        it.courseId,
                        it.title,
                        it.coverUrl,
                        it.originPrice,
                        courseBuyGroup?.id
                    )
                }
                buyGroupInfoDialog.show()
            }
        }
    }

    override fun registerObserve() {
        super.registerObserve()
        viewModel.bookDetail.observe(this) {
            bookCourseDetailEntity = it

            bookCourseDescImageAdapter.notifyData(it.descImg)

            ImageLoader.load(viewBinding.imgCover, it.coverUrl)
            viewBinding.tvTitle.text = it.title
            viewBinding.tvSubTitle.text = it.subTitle

            viewBinding.tvHeaderTitle.text = it.title
            viewBinding.tvHeaderSubTitle.text = it.subTitle

            viewBinding.toolBar.setToolbarTitle(it.title)

            viewBinding.buyBar.setPrice(it.price, it.originPrice)

            // The buy bar shows only before purchase, and the join-group button only after it.
            viewBinding.buyBar.isVisible = !it.isBought
            viewBinding.joinQqGroup.isVisible = it.isBought

            // setPrice is called a second time, here with courseGroup added.
            viewBinding.buyBar.setPrice(it.price, it.originPrice, it.courseGroup)

            viewBinding.buyGroupInfo.setBuyInfo(lifecycle, it.isBought, it.courseBuyGroups)

        }

        viewModel.createBuyGroupData.observe(this) {
            // Cleared once taken, so a recreated screen does not start the purchase again.
            it ?: return@observe
            viewModel.createBuyGroupData.value = null
            bookCourseDetailEntity?.let { detail ->
                courseDelegate.buyCourse(
                    detail.courseId,
                    detail.title,
                    detail.coverUrl,
                    detail.originPrice,
                    it.id
                )
            }
        }

        // This holds the result of queryOrderInfo after a successful payment, and it is cleared so
        // the share dialog opens once per order.
        viewModel.orderDetailData.observe(this) {
            it ?: return@observe
            viewModel.orderDetailData.value = null
            val shareDialog = ShareGroupDialog()
            shareDialog.show(this, it)
        }

        UserLoginStateChangeObserver.subscribe(this) { state ->
            if (state == UserLoginStateChangeObserver.LoginState.LOGIN) {
                onPageReload()
            }
        }

        // On success the page reloads so isBought and the bars update, and the order is then
        // queried to open the share dialog.
        PayResultObserver.subscribe(this) { result, orderNo ->
            if (result == PayResult.SUCCESS) {
                onPageReload()
                viewModel.queryOrderInfo(orderNo)

            }
        }

    }


    override fun endFlClick() {
        super.endFlClick()

        // Sharing is ignored until the detail has loaded.
        bookCourseDetailEntity?.let {

            courseDelegate.share(this, this, it.share,
                supportFragmentManager,
                object : ShareCallBackAdapter() {
                    override fun onResult(platform: SHARE_MEDIA?) {
                        super.onResult(platform)
                        // A share coupon is requested after any share result, whatever platform
                        // comes back.
                        viewModel.getShareCoupon()
                    }
                })
        }
    }

}
