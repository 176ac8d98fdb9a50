/*
 * Binds a fixed list of share options to grid cells showing icon and title, and forwards a tapped
 * item to the one listener set through setItemClickListener. The list is only read by position
 * here.
 */
package com.zy.lib_umeng.share

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zy.lib_umeng.databinding.ShareOptionItemBinding

class ShareOptionAdapter(private val shareOptions: List<CommonShareDialog.ShareOptionItem>) : RecyclerView.Adapter<ShareOptionAdapter.Holder>() {
    /**
     * Null until setItemClickListener runs, so taps before that do nothing.
     */
    private var clickListener: ((CommonShareDialog.ShareOptionItem) -> Unit)? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder = Holder(
        ShareOptionItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    )

    override fun getItemCount(): Int = shareOptions.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = shareOptions[position]
        holder.viewBinding.imgShareOptionIcon.setImageResource(item.icon)
        holder.viewBinding.tvShareOptionTitle.text = item.title
        // The listener is read at tap time, so one set after binding still gets taps on rows
        // already shown.
        holder.itemView.setOnClickListener { clickListener?.invoke(item) }
    }

    fun setItemClickListener(clickListener: (CommonShareDialog.ShareOptionItem) -> Unit) {
        this.clickListener = clickListener
    }

    class Holder(val viewBinding: ShareOptionItemBinding) : RecyclerView.ViewHolder(viewBinding.root)
}
