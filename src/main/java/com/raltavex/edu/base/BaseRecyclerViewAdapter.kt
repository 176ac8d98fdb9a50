/*
 * Base adapter that keeps the item list and passes each create and bind call from RecyclerView to
 * two abstract hooks, one given an inflater and one given the item. It can also attach an item
 * click callback, and it rebuilds every row when the list is replaced.
 */
package com.raltavex.edu.base

import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.raltavex.edu.base.ext.singleClick

abstract class BaseRecyclerViewAdapter<T, VH : RecyclerView.ViewHolder>(var data: List<T>  = mutableListOf()) :
    RecyclerView.Adapter<VH>() {

    var onItemClick: ((t : T,position: Int) -> Unit)? = null

    abstract fun onBindViewHolder(data: T, holder: VH, position: Int)

    abstract fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): VH

    /**
     * Builds the inflater from the parent's context, so subclasses get it ready to use.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val inflater = LayoutInflater.from(parent.context)
        return onCreateViewHolder(inflater, parent, viewType)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        onBindViewHolder(data[position], holder, position)
        // The click handler is attached only when the subclass opts in and a listener already
        // exists at bind time, so a listener set later reaches only holders bound after that.
        if(registerItemClick() && onItemClick != null){
            holder.itemView.singleClick {
                try {
                    // The item is read from the current list when the click happens, using the
                    // position captured at bind time. Any exception from the callback is printed
                    // instead of being thrown.
                    onItemClick?.invoke(data[position], position)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    // Every position gets its own view type.
    override fun getItemViewType(position: Int): Int {
        // Because the view type is the position, the viewType passed to onCreateViewHolder equals
        // the item's position.
        return position
    }

    override fun getItemCount(): Int {
        return data.size
    }

    open fun registerItemClick() : Boolean{
        return true
    }

    fun notifyData(data: List<T>){
        this.data = data
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(onItemClick: ((t : T,position: Int) -> Unit)?){
        this.onItemClick = onItemClick
    }

    // Forwards touch events on the list to the item view of the given holder.
    fun RecyclerView.fixClick(holder: RecyclerView.ViewHolder){
        setOnTouchListener { _, event ->
            holder.itemView.onTouchEvent(event)
        }
        // A View keeps one OnTouchListener, so this one replaces the lambda set above. Its result
        // tells the RecyclerView whether the item view consumed the event.
        setOnTouchListener(object :View.OnTouchListener{
            override fun onTouch(v: View, event: MotionEvent?): Boolean {
                return holder.itemView.onTouchEvent(event)
            }
        })
    }
}
