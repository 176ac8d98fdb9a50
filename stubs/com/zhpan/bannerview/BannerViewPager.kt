// Stand-in for BannerViewPager (com.zhpan.bannerview), written from this app's callers
// (HomeBannerBinder, HotBannerBinder and the home_list_item_banner / home_list_item_hot layouts).
// A FrameLayout hosting an androidx ViewPager2 and a row of indicator dots. The setters only record
// the options (each returns the banner, for chaining); create(data) builds the pages with them. With
// more than one item the pages loop, and with auto play on, the banner moves to the next page every
// `interval` ms, the move taking `scrollDuration` ms. Auto play runs only while the banner is
// attached to a window, not touched, and the lifecycle given to setLifecycleRegistry (if any) is
// resumed.
package com.zhpan.bannerview

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2

/**
 * Draws a fixed indicator of its own: dots of 3 dp radius, 6 dp apart, white for the current page
 * and half-transparent white for the rest, centred 10 dp above the bottom and hidden below two
 * items. The library instead lets callers set the indicator's style, colours, gravity and margins.
 */
class BannerViewPager<T> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val viewPager = ViewPager2(context)
    private val indicator = DotIndicatorView(context)

    private var bannerAdapter: BaseBannerAdapter<T, *>? = null
    private var lifecycle: Lifecycle? = null

    private var autoPlay = true
    private var interval = 3000
    private var scrollDuration = 500
    private var pageMargin = 0
    private var revealWidth = 0
    private var indicatorVisibility = View.VISIBLE

    private val loopHandler = Handler(Looper.getMainLooper())
    private var looping = false
    private var touching = false
    private var pageAnimator: ValueAnimator? = null

    private val loopRunnable = object : Runnable {
        override fun run() {
            if (!looping) return
            scrollToNextPage()
            loopHandler.postDelayed(this, interval.toLong())
        }
    }

    private val lifecycleObserver = object : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            when (event) {
                Lifecycle.Event.ON_RESUME -> startLoop()
                Lifecycle.Event.ON_PAUSE -> stopLoop()
                Lifecycle.Event.ON_DESTROY -> {
                    stopLoop()
                    source.lifecycle.removeObserver(this)
                    if (lifecycle === source.lifecycle) lifecycle = null
                }
                else -> {}
            }
        }
    }

    init {
        addView(viewPager, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        val density = resources.displayMetrics.density
        addView(indicator, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
            bottomMargin = (10 * density).toInt()
        })
        indicator.visibility = View.GONE
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                val adapter = bannerAdapter ?: return
                indicator.setCurrent(adapter.getRealPosition(position))
            }
        })
    }

    fun setAdapter(adapter: BaseBannerAdapter<T, *>): BannerViewPager<T> {
        bannerAdapter = adapter
        return this
    }

    /** Auto play follows [lifecycle]: it stops on pause and starts again on resume. */
    fun setLifecycleRegistry(lifecycle: Lifecycle): BannerViewPager<T> {
        if (this.lifecycle !== lifecycle) {
            this.lifecycle?.removeObserver(lifecycleObserver)
            this.lifecycle = lifecycle
            lifecycle.addObserver(lifecycleObserver)
        }
        return this
    }

    fun setAutoPlay(autoPlay: Boolean): BannerViewPager<T> {
        this.autoPlay = autoPlay
        if (autoPlay) startLoop() else stopLoop()
        return this
    }

    /** Gap in pixels between two pages. */
    fun setPageMargin(pageMargin: Int): BannerViewPager<T> {
        this.pageMargin = pageMargin
        applyPageStyle()
        return this
    }

    /** How many pixels of the neighbouring pages show on either side of the current one. */
    fun setRevealWidth(revealWidth: Int): BannerViewPager<T> {
        this.revealWidth = revealWidth
        applyPageStyle()
        return this
    }

    /** Time in ms that an automatic page change takes. */
    fun setScrollDuration(scrollDuration: Int): BannerViewPager<T> {
        this.scrollDuration = scrollDuration
        return this
    }

    /** Time in ms between two automatic page changes. */
    fun setInterval(interval: Int): BannerViewPager<T> {
        this.interval = interval
        return this
    }

    fun setIndicatorVisibility(visibility: Int): BannerViewPager<T> {
        indicatorVisibility = visibility
        updateIndicator()
        return this
    }

    /** ViewPager2.ORIENTATION_HORIZONTAL or ViewPager2.ORIENTATION_VERTICAL. */
    fun setOrientation(orientation: Int): BannerViewPager<T> {
        viewPager.orientation = orientation
        applyPageStyle()
        return this
    }

    /** Builds the pages from [data] with the adapter and options set before. */
    fun create(data: List<T>) {
        val adapter = bannerAdapter
            ?: throw NullPointerException("You must set adapter for BannerViewPager")
        stopLoop()
        // Looping is always switched on here, so any list of two or more items loops; the library
        // keeps the value set through its setCanLoop option instead.
        adapter.canLoop = true
        adapter.setData(data)
        if (viewPager.adapter === adapter) {
            adapter.notifyDataSetChanged()
        } else {
            viewPager.adapter = adapter
        }
        applyPageStyle()
        val size = adapter.listSize
        val start = if (adapter.isLooping()) {
            val middle = BaseBannerAdapter.LOOP_COUNT / 2
            middle - middle % size
        } else {
            0
        }
        viewPager.setCurrentItem(start, false)
        indicator.setCount(size)
        indicator.setCurrent(0)
        updateIndicator()
        startLoop()
    }

    private fun updateIndicator() {
        val size = bannerAdapter?.listSize ?: 0
        indicator.visibility = if (size > 1) indicatorVisibility else View.GONE
    }

    private fun applyPageStyle() {
        val recyclerView = viewPager.getChildAt(0) as? RecyclerView
        if (recyclerView != null) {
            val padding = if (revealWidth > 0) revealWidth + pageMargin else 0
            if (viewPager.orientation == ViewPager2.ORIENTATION_VERTICAL) {
                recyclerView.setPadding(0, padding, 0, padding)
            } else {
                recyclerView.setPadding(padding, 0, padding, 0)
            }
            recyclerView.clipToPadding = padding == 0
        }
        viewPager.setPageTransformer(if (pageMargin > 0) MarginPageTransformer(pageMargin) else null)
    }

    private fun canLoop(): Boolean {
        val adapter = bannerAdapter ?: return false
        val lifecycleResumed = lifecycle?.currentState?.isAtLeast(Lifecycle.State.RESUMED) ?: true
        return autoPlay && !touching && adapter.isLooping() && viewPager.adapter === adapter &&
            isAttachedToWindow && lifecycleResumed
    }

    private fun startLoop() {
        if (looping || !canLoop()) return
        looping = true
        loopHandler.postDelayed(loopRunnable, interval.toLong())
    }

    private fun stopLoop() {
        looping = false
        loopHandler.removeCallbacks(loopRunnable)
        pageAnimator?.cancel()
    }

    /** Moves one page forward: a fake drag over one page size taking scrollDuration ms. */
    private fun scrollToNextPage() {
        val adapter = bannerAdapter ?: return
        if (pageAnimator != null || adapter.itemCount == 0) return
        val next = viewPager.currentItem + 1
        if (next >= adapter.itemCount) {
            viewPager.setCurrentItem(0, false)
            return
        }
        val pageSize = if (viewPager.orientation == ViewPager2.ORIENTATION_VERTICAL) {
            viewPager.height
        } else {
            viewPager.width
        }
        if (scrollDuration <= 0 || pageSize <= 0 || !viewPager.beginFakeDrag()) {
            viewPager.setCurrentItem(next, true)
            return
        }
        var dragged = 0
        pageAnimator = ValueAnimator.ofInt(0, pageSize).apply {
            duration = scrollDuration.toLong()
            addUpdateListener {
                val value = it.animatedValue as Int
                if (viewPager.isFakeDragging) viewPager.fakeDragBy(-(value - dragged).toFloat())
                dragged = value
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    pageAnimator = null
                    if (viewPager.isFakeDragging) viewPager.endFakeDrag()
                }
            })
            start()
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                touching = true
                stopLoop()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                touching = false
                startLoop()
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startLoop()
    }

    override fun onDetachedFromWindow() {
        stopLoop()
        super.onDetachedFromWindow()
    }

    /** A row of dots, the one of the current page drawn opaque. */
    private class DotIndicatorView(context: Context) : View(context) {
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        private val radius = 3 * resources.displayMetrics.density
        private val gap = 6 * resources.displayMetrics.density
        private var count = 0
        private var current = 0

        fun setCount(count: Int) {
            this.count = count
            requestLayout()
            invalidate()
        }

        fun setCurrent(current: Int) {
            this.current = current
            invalidate()
        }

        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            val width = if (count > 0) count * 2 * radius + (count - 1) * gap else 0f
            setMeasuredDimension(Math.ceil(width.toDouble()).toInt(), Math.ceil(2.0 * radius).toInt())
        }

        override fun onDraw(canvas: Canvas) {
            for (i in 0 until count) {
                paint.color = if (i == current) Color.WHITE else 0x80FFFFFF.toInt()
                canvas.drawCircle(radius + i * (2 * radius + gap), radius, radius, paint)
            }
        }
    }
}
