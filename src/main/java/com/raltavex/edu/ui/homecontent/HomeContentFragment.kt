/*
 * Shows a vertical list of home sections for either a channel or a section, picking the view-model
 * load from a type stored in the fragment arguments. newInstance packs the id and type into
 * arguments, which contentId and contentType read lazily. lazyInit starts the first load through
 * onPageReload, then sets up pull-to-refresh and the adapter. The observers in registerObserve
 * replace the adapter items and post a title event over EventBus. Each SectionEntity is drawn by
 * the binder matching its pivot section type.
 */
package com.raltavex.edu.ui.homecontent

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.drakeet.multitype.MultiTypeAdapter
import com.raltavex.edu.base.CommonBaseFragment
import com.raltavex.edu.data.enumtype.SectionType
import com.raltavex.edu.data.event.ChannelTitleEvent
import com.raltavex.edu.data.event.SectionTitleEvent
import com.raltavex.edu.data.model.channel.SectionEntity
import com.raltavex.edu.databinding.FragmentHomeContentBinding
import com.raltavex.edu.router.Router
import com.raltavex.edu.router.SectionParam
import com.raltavex.edu.ui.decoration.HomeListDecoration
import com.raltavex.edu.ui.homecontent.binder.CommonViewBinder
import com.raltavex.edu.ui.homecontent.binder.banner.HomeBannerBinder
import com.raltavex.edu.ui.homecontent.binder.book.BookListBinder
import com.raltavex.edu.ui.homecontent.binder.course.CourseListBinder
import com.raltavex.edu.ui.homecontent.binder.hot.HotBannerBinder
import com.raltavex.edu.ui.homecontent.binder.image.ImageListBinder
import com.raltavex.edu.ui.homecontent.sections.SectionsActivity
import org.greenrobot.eventbus.EventBus

class HomeContentFragment : CommonBaseFragment<HomeContentViewModel, FragmentHomeContentBinding>() {

    private lateinit var multiTypeAdapter: MultiTypeAdapter

    companion object {
        /**
         * Only these two values trigger a load: any other type string makes both onPageReload and
         * refresh do nothing.
         */
        const val CONTENT_TYPE_CHANNEL = "channel"
        const val CONTENT_TYPE_SECTION = "section"

        private const val BUNDLE_ID = "id"
        private const val BUNDLE_TYPE = "type"
        /**
         * Values go into arguments rather than constructor fields, so Android restores them when
         * it recreates the fragment.
         */
        fun newInstance(id: Int, type: String): HomeContentFragment {

            val bundle = Bundle().apply {
                putInt(BUNDLE_ID, id)
                putString(BUNDLE_TYPE, type)
            }
            return HomeContentFragment().apply {
                arguments = bundle
            }
        }
    }

    private val contentId: Int by lazy {
        // A missing arguments bundle or key yields -1, which is still passed on to the view-model
        // calls unchanged.
        arguments?.getInt(BUNDLE_ID, -1) ?: -1
    }

    private val contentType: String by lazy {
        arguments?.getString(BUNDLE_TYPE) ?: CONTENT_TYPE_CHANNEL
    }

    override fun lazyInit() {
        onPageReload()

        initSmartRefresh()
        initMultiTypeAdapter()
    }

    private fun initSmartRefresh() {
        // 不加载更多
        viewBinding.srlChannelContent.setEnableLoadMore(false)
        // The refresh layout itself (it) and false are passed to the same view-model calls used in
        // onPageReload, which the first load calls with their defaults instead.
        viewBinding.srlChannelContent.setEnableFooterFollowWhenNoMoreData(true)

        viewBinding.srlChannelContent.setOnRefreshListener {
            if (contentType == CONTENT_TYPE_CHANNEL) {
                viewModel.getChannelContentData(contentId, false, it)
            } else if (contentType == CONTENT_TYPE_SECTION) {
                viewModel.getSections(contentId, false, it)
            }
        }
    }

    private fun initMultiTypeAdapter() {
        multiTypeAdapter = MultiTypeAdapter()
        viewBinding.rlvChannelContent.layoutManager = LinearLayoutManager(context)
        viewBinding.rlvChannelContent.addItemDecoration(HomeListDecoration())
        viewBinding.rlvChannelContent.adapter = multiTypeAdapter

        // 子项
        val bannerBinder = HomeBannerBinder(lifecycle)
        val hotBannerBinder = HotBannerBinder(lifecycle)
        val imageListBinder = ImageListBinder()
        val courseListBinder = CourseListBinder()
        val bookListBinder = BookListBinder()

        // All five binders get the same click handlers before registration, so every section style
        // navigates the same way.
        bindItemClickEvent(
            arrayOf(
                bannerBinder,
                hotBannerBinder,
                imageListBinder,
                courseListBinder,
                bookListBinder
            )
        )

        // One entity class maps to several binders, so the linker must return a class that is
        // listed in to(...) for each item.
        multiTypeAdapter.register(SectionEntity::class)
            .to(
                bannerBinder,
                hotBannerBinder,
                imageListBinder,
                courseListBinder,
                bookListBinder
            )
            .withKotlinClassLinker { _, sectionEntity ->
                // channel section type
                when (SectionType.valueOfFromString(sectionEntity.pivot.sectionType)) {
                    SectionType.HOT -> HotBannerBinder::class
                    SectionType.IMAGE_LIST -> ImageListBinder::class
                    SectionType.COURSE_LIST -> CourseListBinder::class
                    SectionType.BOOK_LIST -> BookListBinder::class
                    else -> {
                        // Any type that is unknown or unmapped, such as a banner, falls back to
                        // the banner binder.
                        HomeBannerBinder::class
                    }
                }
            }
    }

    override fun onPageReload() {
        super.onPageReload()

        if (contentType == CONTENT_TYPE_CHANNEL) {
            viewModel.getChannelContentData(contentId)
        } else if (contentType == CONTENT_TYPE_SECTION) {
            viewModel.getSections(contentId)
        }
    }

    private fun bindItemClickEvent(binders: Array<CommonViewBinder<*>>) {
        binders.forEach {
            // Clicks go to Router with the entity's operation and params; with no attached context
            // the click is ignored.
            it.setOnItemClick { entity, _ ->
                if (context != null) {
                    Router.navigator(context ?: return@setOnItemClick,
                        entity?.operation, entity?.params)
                }
            }
            // Header clicks are accepted but do nothing.
            it.onHeaderClick = {
            }
            // Opens the sections screen for the id of the item whose more button was tapped.
            it.onMoreClick = {
                SectionsActivity.start(context, SectionParam(it.id))
            }
        }
    }

    override fun registerObserve() {
        super.registerObserve()
        // Observing with viewLifecycleOwner stops updates once the view is destroyed.
        viewModel.channelContentData.observe(viewLifecycleOwner) {
            // 通知活动标题改变事件
            EventBus.getDefault().post(ChannelTitleEvent(it.title))

            // The whole list is replaced, so notifyDataSetChanged redraws every row rather than
            // animating changes.
            multiTypeAdapter.items = it.sections
            multiTypeAdapter.notifyDataSetChanged()
        }

        viewModel.sectionContent.observe(viewLifecycleOwner) {
            // 通知活动标题改变事件
            EventBus.getDefault().post(SectionTitleEvent(it.sections[0].title))

            multiTypeAdapter.items = it.sections
            multiTypeAdapter.notifyDataSetChanged()
        }
    }
}
