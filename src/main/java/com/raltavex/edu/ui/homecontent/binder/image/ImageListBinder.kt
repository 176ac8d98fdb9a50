/*
 * Renders a SectionEntity as a four-column grid of images. Each Holder owns its own
 * ImageListAdapter, and binding a section pushes the section's RouterEntity list into that
 * adapter. Clicks in the inner grid go to the binder's itemClick listener, which is wired once
 * when the holder is created.
 */
package com.raltavex.edu.ui.homecontent.binder.image

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.raltavex.edu.data.model.channel.RouterEntity
import com.raltavex.edu.data.model.channel.SectionEntity
import com.raltavex.edu.databinding.HomeListItemImageBinding
import com.raltavex.edu.ui.homecontent.binder.CommonViewBinder

/**
 * 首页专题图片列表ItemBinder
 */
class ImageListBinder : CommonViewBinder<ImageListBinder.Holder>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): Holder {
        var viewBinding =
            HomeListItemImageBinding.inflate(inflater, parent, false)
        return Holder(viewBinding)
    }

    override fun onBindViewHolder(holder: Holder, item: SectionEntity) {
        // Base binding runs first. A section with null data skips setData, so a reused holder
        // keeps the list it last showed.
        super.onBindViewHolder(holder, item)
        val datas = item.data
        datas?.let {
            holder.setData(datas)
        }
    }

    /**
     * This is an inner class so that its init block can reach the binder's itemClick.
     */
    inner class Holder(val viewBinding: HomeListItemImageBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {

        private val imageTypeAdapter = ImageListAdapter()

        init {
            viewBinding.rlvImageList.layoutManager =
                GridLayoutManager(itemView.context, 4)
            viewBinding.rlvImageList.adapter = imageTypeAdapter
            imageTypeAdapter.setOnItemClickListener(itemClick)
        }

        fun setData(data: List<RouterEntity>) {
            imageTypeAdapter.notifyData(data)
        }
    }
}
