/*
 * Binds a fixed list of titled entries to rows, and a tap on a row starts the Activity class
 * stored in that entry. Each entry added here points at AuditHolderActivity, so a tap opens the
 * list screen again. Row views come from view binding and are reused by the RecyclerView.
 */
package com.raltavex.edu.holder

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.raltavex.edu.databinding.AuditHolderListItemBinding

class FunListAdapter : RecyclerView.Adapter<FunListAdapter.Holder>() {

    class Holder(val viewBinding: AuditHolderListItemBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    /**
     * The list is public and mutable; the adapter is not told of changes, so callers must notify
     * it themselves.
     */
    var list = mutableListOf<ItemEntity>().apply {
        add(ItemEntity("近反义词查询", AuditHolderActivity::class.java))
        add(ItemEntity("成语查询", AuditHolderActivity::class.java))
        add(ItemEntity("狗屁不通文章生成", AuditHolderActivity::class.java))
        add(ItemEntity("Base64编码", AuditHolderActivity::class.java))
        add(ItemEntity("MD5摘要", AuditHolderActivity::class.java))
        add(ItemEntity("RC4加密解密", AuditHolderActivity::class.java))
        add(ItemEntity("绕口令", AuditHolderActivity::class.java))
        add(ItemEntity("古诗词", AuditHolderActivity::class.java))
    }

    /**
     * False leaves attaching the row view to the RecyclerView itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(
            AuditHolderListItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.viewBinding.content.text = list[position].title
        holder.viewBinding.root.setOnClickListener {
            // Uses the position captured at bind time, reading the list again when the row is
            // tapped.
            it.context.startActivity(Intent(it.context, list[position].cls))
        }
    }

    override fun getItemCount(): Int = list.size
}
