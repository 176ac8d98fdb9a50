/*
 * Binds one home-list section to a nested list of books. Each Holder makes one BookListAdapter
 * with a linear layout when it is created. Every later bind only pushes the section's entries into
 * that adapter. A null entry list leaves the previous books in place.
 */
package com.raltavex.edu.ui.homecontent.binder.book

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.raltavex.edu.data.model.channel.RouterEntity
import com.raltavex.edu.data.model.channel.SectionEntity
import com.raltavex.edu.databinding.HomeListItemBookBinding
import com.raltavex.edu.ui.homecontent.binder.CommonViewBinder

class BookListBinder : CommonViewBinder<BookListBinder.Holder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder {
        val binding = HomeListItemBookBinding.inflate(inflater, parent, false)
        return Holder(binding)
    }

    override fun onBindViewHolder(holder: Holder, item: SectionEntity) {
        super.onBindViewHolder(holder, item)
        item.data?.let { holder.setData(it) }
    }

    inner class Holder(val viewBinding: HomeListItemBookBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {

        /**
         * One adapter per holder, reused on every bind, so the nested list is never rebuilt.
         */
        val adapter = BookListAdapter()

        init {
            viewBinding.rlvBookList.layoutManager = LinearLayoutManager(itemView.context)
            viewBinding.rlvBookList.adapter = adapter
            // itemClick is read once, when the holder is created. A callback set on the binder
            // after that does not reach this adapter.
            adapter.setOnItemClickListener(itemClick)
        }

        fun setData(item: List<RouterEntity>) {
            adapter.notifyData(item)
        }
    }
}
