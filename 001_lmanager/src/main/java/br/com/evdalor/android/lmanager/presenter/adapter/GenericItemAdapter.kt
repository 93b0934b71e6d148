package br.com.evdalor.android.lmanager.presenter.adapter

import android.support.v7.widget.RecyclerView
import android.view.ViewGroup

import br.com.evdalor.android.lmanager.model.GenericHolderFactory
import br.com.evdalor.android.lmanager.model.GenericViewHolder
import br.com.evdalor.android.lmanager.model.IGenericAdapter

/**
 * A general adapter implementation used to wrap collections of T's
 *
 * @property holderFactory Given holderFactory will be used to supplied ViewHolders for every item inside dataSet.
 */
class GenericItemAdapter<T>(
        var mDataSet: MutableList<T>, holderFactory: GenericHolderFactory<in T>
) : RecyclerView.Adapter<GenericViewHolder<in T>>(), IGenericAdapter<T> {

    /**
     * Holder factory associated to current adapter
     */
    @Suppress("UNCHECKED_CAST")
    val holderFactory: GenericHolderFactory<T> = holderFactory as GenericHolderFactory<T>

    /**
     * Every row gets its holder from the single factory, and viewType is ignored.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GenericViewHolder<T> {
        return holderFactory.getViewHolder(parent)
    }

    override fun getItemCount(): Int = mDataSet.size

    override fun onBindViewHolder(holder: GenericViewHolder<in T>, position: Int) {
        holder.onBindViewHolder(getItem(position))
        // Binding replaces the click listener of the reused view, so a click reports the item and
        // position of the latest bind.
        holder.getClickableItem().setOnClickListener {
            holder.onItemClicked(getItem(position), position)
        }

    }

    @Throws(ArrayIndexOutOfBoundsException::class)
    override fun getItem(index: Int): T {
        return mDataSet[index]
    }

    override fun addItem(item: T, index: Int) {
        if (index != -1) {
            mDataSet.add(index, item)
            notifyItemInserted(index)
        } else {
            mDataSet.add(item)
            // After appending, the new item sits at size minus one. For example, 3 items become 4
            // and position 3 is notified.
            notifyItemInserted(itemCount - 1)
        }
    }

    @Throws(ArrayIndexOutOfBoundsException::class)
    override fun removeItem(item: T, index: Int) {
        if (index != -1) {
            // Removal goes by equality, dropping the first match. The index is used only for the
            // notification.
            mDataSet.remove(item)
            notifyItemRemoved(index)
        } else {
            mDataSet.remove(item)
            // After removal, itemCount equals the old last position. For example, 4 items become 3
            // and position 3 is notified.
            notifyItemRemoved(itemCount)
        }
    }

    override fun updateDataSet(dataSet: MutableList<T>) {
        // The adapter keeps the caller's list itself.
        mDataSet = dataSet
        notifyDataSetChanged()
    }

}
