/*
 * Turns each RouterEntity into an image cell. Rows are inflated from the item binding, and each
 * bind sizes the image before handing the cover URL to ImageLoader.
 */
package com.raltavex.edu.ui.homecontent.binder.image

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ScreenUtils
import com.raltavex.edu.base.BaseRecyclerViewAdapter
import com.raltavex.edu.data.model.channel.RouterEntity
import com.raltavex.edu.databinding.HomeListItemImageItemBinding
import com.raltavex.lib_imageloader.ImageLoader

/**
 * 首页专题图片列表Adapter
 */
class ImageListAdapter : BaseRecyclerViewAdapter<RouterEntity, ImageListAdapter.Holder>() {

    /**
     * Inflates without attaching to the parent, because RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): Holder {
        var viewBinding =
            HomeListItemImageItemBinding.inflate(inflater, parent, false)
        return Holder(viewBinding)
    }

    override fun onBindViewHolder(data: RouterEntity, holder: Holder, position: Int) {
        // The height is a quarter of the screen width and is set before the load. For example, a
        // 1080 px wide screen gives 270 px cells.
        holder.viewBinding.imgIconCover.layoutParams.height = ScreenUtils.getScreenWidth() / 4
        ImageLoader.load(holder.viewBinding.imgIconCover, data.coverUrl)
    }

    class Holder(val viewBinding: HomeListItemImageItemBinding) :
        RecyclerView.ViewHolder(viewBinding.root)
}
