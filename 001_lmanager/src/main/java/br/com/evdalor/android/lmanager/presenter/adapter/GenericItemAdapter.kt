package br.com.evdalor.android.lmanager.presenter.adapter

import android.support.v7.widget.RecyclerView
import android.view.ViewGroup

import br.com.evdalor.android.lmanager.model.GenericHolderFactory
import br.com.evdalor.android.lmanager.model.GenericViewHolder
import br.com.evdalor.android.lmanager.model.IListControl

/**
 *
 * Implementation of [RecyclerView.Adapter] that support the insertion of any type of View into
 * list
 */
class GenericItemAdapter<T>(var mDataSet: MutableList<T>, val holderFactory: GenericHolderFactory<T>) : RecyclerView.Adapter<GenericViewHolder<T>>(), IListControl<T> {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GenericViewHolder<T> = holderFactory.getViewHolder(parent)

    override fun getItemCount(): Int = mDataSet.size

    override fun onBindViewHolder(holder: GenericViewHolder<T>, position: Int) {
        holder.onBindViewHolder(getItem(position))
        // Rebinding replaces the listener, so a recycled holder keeps none from its earlier item.
        holder.getClickableItem().setOnClickListener { holder.onItemClicked(getItem(position), position) }
    }

    @Throws(ArrayIndexOutOfBoundsException::class)
    override fun getItem(index: Int): T = mDataSet[index]

    override fun addItem(item: T, index: Int) {
        if (index != -1) {
            mDataSet.add(index, item)
            notifyItemInserted(index)
        } else {
            mDataSet.add(item)
            // the appended item sits at the last position
            notifyItemInserted(itemCount - 1)
        }
    }

    @Throws(ArrayIndexOutOfBoundsException::class)
    override fun removeItem(item: T, index: Int) {
        if (index != -1) {
            // Removal goes by equality on item; index only names the row to notify.
            mDataSet.remove(item)
            notifyItemRemoved(index)
        } else {
            mDataSet.remove(item)
            // itemCount is already one lower here; a list of 5 shrinks to 4, which was the last
            // position.
            notifyItemRemoved(itemCount)
        }
    }

    override fun updateDataSet(dataSet: MutableList<T>) {
        // The list reference is kept, not copied; notifyDataSetChanged redraws every row.
        this.mDataSet = dataSet
        notifyDataSetChanged()
    }
}
