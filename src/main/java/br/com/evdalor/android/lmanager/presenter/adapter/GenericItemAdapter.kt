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
    val holderFactory: GenericHolderFactory<T> = holderFactory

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
        // position the holder is at when clicked, which moves without a rebind when rows change above.
        holder.getClickableItem().setOnClickListener {
            val position = holder.adapterPosition
            if (position == RecyclerView.NO_POSITION) return@setOnClickListener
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
        // An item not in the list is neither removed nor notified.
        if (item !in mDataSet) return
        if (index != -1) {
            // Removal goes by equality, dropping the first match. The index is used only for the
            // notification.
            mDataSet.remove(item)
            notifyItemRemoved(index)
        } else {
            // The position of the first match, which is the one removed, is notified.
            val position = mDataSet.indexOf(item)
            mDataSet.remove(item)
            notifyItemRemoved(position)
        }
    }

    override fun updateDataSet(dataSet: MutableList<T>) {
        // The adapter keeps the caller's list itself.
        mDataSet = dataSet
        notifyDataSetChanged()
    }

}
