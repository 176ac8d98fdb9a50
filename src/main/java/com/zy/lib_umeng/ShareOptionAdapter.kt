/*
 * Binds a fixed list of share options to grid cells, each showing the option's icon and title. It
 * reports a tapped option to a single listener, and setting a new listener replaces the old one.
 */
package com.zy.lib_umeng

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zy.lib_umeng.databinding.ShareOptionItemBinding

class ShareOptionAdapter(
    private val shareOptions: List<CommonShareDialog.ShareOptionItem>
) : RecyclerView.Adapter<ShareOptionAdapter.Holder>() {

    /**
     * Null until setItemClickListener runs; taps before then are ignored.
     */
    private var clickListener: ((CommonShareDialog.ShareOptionItem) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val itemViewBinding = ShareOptionItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return Holder(itemViewBinding)
    }

    override fun getItemCount(): Int {
        return shareOptions.size
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        shareOptions[position].let { shareOptionItem ->
            holder.viewBinding.imgShareOptionIcon.setImageResource(shareOptionItem.icon)
            holder.viewBinding.tvShareOptionTitle.text = shareOptionItem.title

            // The lambda captures this bind's item, so a recycled holder reports the item it now
            // shows. The listener is read at tap time, so one set after binding still receives
            // taps.
            holder.itemView.setOnClickListener {
                clickListener?.invoke(shareOptionItem)
            }
        }
    }

    fun setItemClickListener(clickListener: (CommonShareDialog.ShareOptionItem) -> Unit) {
        this.clickListener = clickListener
    }

    class Holder(val viewBinding: ShareOptionItemBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

}
