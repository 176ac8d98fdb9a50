/*
 * Shows a translucent, centered overlay with two labels, one to replay and one to continue, and
 * continues on its own after a countdown. Both clicks and the countdown report through
 * onPlayLastLayerClickListener. Each path cancels the shared timer, so the countdown cannot call
 * onContinue after a click. The countdown runs on the Timer's background thread and posts every UI
 * change back to the view's thread.
 */
package com.aliyun.player.alivcplayerexpand.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.aliyun.player.alivcplayerexpand.R
import java.util.Timer
import java.util.TimerTask

class PlayLastLayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    private lateinit var tvRePlayView: TextView
    private lateinit var tvContinuePlayView: TextView
    /**
     * There is one Timer per view, and once cancelled it cannot be scheduled again, so the
     * countdown runs at most once per instance.
     */
    private val timer: Timer = Timer()
    interface OnPlayLastLayerClickListener{
        fun onReplay()
        fun onContinue()
    }
    var onPlayLastLayerClickListener:OnPlayLastLayerClickListener?=null

    init {
        setBackgroundColor(ContextCompat.getColor(context,R.color.alivc_common_bg_white))
        alpha=0.9f
        gravity = Gravity.CENTER
        orientation = LinearLayout.VERTICAL
        tvRePlayView = TextView(context)
        tvRePlayView.text = "重新学习"
        tvRePlayView.setBackgroundResource(R.drawable.shape_round_8dp)
        tvRePlayView.setTextColor(Color.parseColor("#D87676"))
        tvRePlayView.setOnClickListener{
            onPlayLastLayerClickListener?.onReplay()
            timer.cancel()
        }
        addView(tvRePlayView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        tvContinuePlayView = TextView(context)
        tvContinuePlayView.text = "继续上次学习，3秒后自动播放"
        tvContinuePlayView.setOnClickListener{
            onPlayLastLayerClickListener?.onContinue()
            timer.cancel()
        }
        val layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        layoutParams.setMargins(0,32.dp,0,0)
        addView(tvContinuePlayView,layoutParams)
        startTimeDown()
    }
    private fun startTimeDown() {
        // The first tick comes after 1000 ms, then one every 1000 ms. Ticks at 1, 2 and 3 s show
        // 3, 2 and 1 and count down to 0, and the tick at 4 s calls onContinue and cancels the
        // timer.
        timer.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                if (secondsRemaining > 0) {
                    // Copied before the decrement so the posted text shows this tick's value, not
                    // the next one.
                    val seconds = secondsRemaining
                    post {
                        tvContinuePlayView.text =
                            "继续上次学习，${seconds}秒后自动播放"

                    }
                    secondsRemaining--
                } else {
                    // 定时器停止
                    post {
                        onPlayLastLayerClickListener?.onContinue()
                    }
                    timer.cancel()
                }
            }
        }, 1000, 1000)
    }
    /**
     * This is assigned right after the init block, and the first tick is a second later, so that
     * tick reads 3.
     */
    private var secondsRemaining = 3

}
