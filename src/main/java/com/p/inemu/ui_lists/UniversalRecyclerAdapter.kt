package com.p.inemu.ui_lists

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * An adapter over a plain item count: the caller creates the views and binds them by position.
 * With hasStableIds an item's id is its position. With observable, setItemsCount reports the
 * changed ranges (so the item animator shows them) instead of a whole data-set change.
 * removeAnimation takes the item animator off the RecyclerView it is attached to.
 */
open class UniversalRecyclerAdapter(
    size: Int,
    hasStableIds: Boolean = false,
    private val observable: Boolean = false,
    private val viewCreate: (UniversalRecyclerAdapter, ViewGroup, Int) -> View,
    private val viewHolder: (UniversalRecyclerAdapter, RecyclerView.ViewHolder, Int) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var removeAnimation = false

    constructor(
        size: Int,
        removeAnimation: Boolean = false,
        hasStableIds: Boolean = false,
        getViewHolder: (ViewGroup, Int) -> View,
        bindViewHolder: (RecyclerView.ViewHolder, Int) -> Unit,
    ) : this(size, hasStableIds, false, { _, parent, type -> getViewHolder(parent, type) },
        { _, holder, position -> bindViewHolder(holder, position) }) {
        this.removeAnimation = removeAnimation
    }

    var itemsCount = size
        private set

    init {
        setHasStableIds(hasStableIds)
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view)

    fun setItemsCount(count: Int) {
        val old = itemsCount
        itemsCount = count
        if (!observable) {
            notifyDataSetChanged()
            return
        }
        val common = minOf(old, count)
        if (common > 0) notifyItemRangeChanged(0, common)
        if (count > old) notifyItemRangeInserted(old, count - old)
        if (count < old) notifyItemRangeRemoved(count, old - count)
    }

    override fun getItemCount() = itemsCount

    override fun getItemId(position: Int): Long = if (hasStableIds()) position.toLong() else RecyclerView.NO_ID

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = viewCreate(this, parent, viewType)
        if (view.layoutParams == null) {
            view.layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        return Holder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        viewHolder(this, holder, position)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        if (removeAnimation) recyclerView.itemAnimator = null
    }
}
