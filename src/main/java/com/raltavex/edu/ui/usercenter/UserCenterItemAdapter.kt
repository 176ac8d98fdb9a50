/*
 * Binds UserCenterItemData entries to grid cells, each showing an icon and a title. Every cell's
 * height is tied to the screen width so the four-column grid lays out evenly.
 */
package com.raltavex.edu.ui.usercenter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ScreenUtils
import com.raltavex.edu.base.BaseRecyclerViewAdapter
import com.raltavex.edu.databinding.UserCenterItemBinding

class UserCenterItemAdapter :
    BaseRecyclerViewAdapter<UserCenterItemData, UserCenterItemAdapter.Holder>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): Holder {
        val viewBinding = UserCenterItemBinding.inflate(inflater, parent, false)
        return Holder(viewBinding)
    }

    override fun onBindViewHolder(data: UserCenterItemData, holder: Holder, position: Int) {
        holder.viewBinding.imgItemIcon.setImageResource(data.icon)
        holder.viewBinding.tvItemTitle.text = data.title
        // Set on every bind, so recycled cells keep the size. A 1080 px wide screen gives 1080 / 4
        // = 270 px tall cells.
        holder.itemView.layoutParams.height = ScreenUtils.getScreenWidth() / 4
    }

    inner class Holder(val viewBinding: UserCenterItemBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

}
