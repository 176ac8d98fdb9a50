// Stand-in for BannerViewPager's BaseBannerAdapter (com.zhpan.bannerview), written from this app's
// callers (HomeBannerAdapter, HotBannerAdapter). It is the RecyclerView adapter that BannerViewPager
// hands to its ViewPager2: pages are inflated from getLayoutId (forced to fill the pager, as
// ViewPager2 requires), made into holders by createViewHolder and bound through onBind with the
// item's real index. When the banner loops, the adapter reports a very large count and maps every
// adapter position onto the list, so the pager can keep moving forward.
package com.zhpan.bannerview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class BaseBannerAdapter<T, VH : BaseViewHolder<T>> : RecyclerView.Adapter<VH>() {

    private val items = ArrayList<T>()

    /** Set by BannerViewPager: whether the pages repeat without end. */
    internal var canLoop = true

    internal fun setData(data: List<T>) {
        items.clear()
        items.addAll(data)
    }

    /** Number of real items (not adapter positions). */
    internal val listSize: Int get() = items.size

    internal fun isLooping(): Boolean = canLoop && items.size > 1

    internal fun getRealPosition(position: Int): Int = if (items.isEmpty()) 0 else position % items.size

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val itemView = LayoutInflater.from(parent.context).inflate(getLayoutId(viewType), parent, false)
        val params = itemView.layoutParams
        if (params == null) {
            itemView.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
        } else if (params.width != ViewGroup.LayoutParams.MATCH_PARENT ||
            params.height != ViewGroup.LayoutParams.MATCH_PARENT
        ) {
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.MATCH_PARENT
            itemView.layoutParams = params
        }
        return createViewHolder(itemView, viewType)
    }

    final override fun onBindViewHolder(holder: VH, position: Int) {
        val realPosition = getRealPosition(position)
        onBind(holder, items[realPosition], realPosition, items.size)
    }

    override fun getItemCount(): Int = if (isLooping()) LOOP_COUNT else items.size

    /** Wraps [itemView] (inflated from getLayoutId(viewType)) in a holder. */
    abstract fun createViewHolder(itemView: View, viewType: Int): VH

    /** Binds [data], item [position] of [pageSize] items, to [holder]. */
    abstract fun onBind(holder: VH, data: T, position: Int, pageSize: Int)

    /** Layout resource of a page. */
    abstract fun getLayoutId(viewType: Int): Int

    internal companion object {
        const val LOOP_COUNT = Int.MAX_VALUE
    }
}
