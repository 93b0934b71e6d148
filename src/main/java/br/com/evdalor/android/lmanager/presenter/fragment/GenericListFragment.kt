/*
 * Shows a serializable list in a RecyclerView and lets callers edit it. getInstance packs the list
 * and a holder factory into the arguments bundle, and onViewCreated reads them back to build a
 * GenericItemAdapter that asks the factory for each row's holder. The IListControl methods forward
 * to that adapter, so they need the view to exist first.
 */
package br.com.evdalor.android.lmanager.presenter.fragment

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import br.com.evdalor.android.lmanager.R
import br.com.evdalor.android.lmanager.model.GenericHolderFactory
import br.com.evdalor.android.lmanager.model.IListControl
import br.com.evdalor.android.lmanager.presenter.adapter.GenericItemAdapter
import br.com.evdalor.kotlin_support.extensions.RecyclerViewOnItemClick
import br.com.evdalor.kotlin_support.extensions.initListItems
import br.com.evdalor.kotlin_support.extensions.log

import java.io.Serializable

/**
 *
 * Fragment that implements [RecyclerView] behavior and accepts any type of object
 */
class GenericListFragment<T : Serializable> : Fragment(), IListControl<T> {

    companion object {
        private const val FRAG_ARG_DATA_SET: String = "dataset"
        private const val FRAG_ARG_GENERIC_VIEW_HOLDER: String = "genericviewholder"
    }

    private var mAdapter: GenericItemAdapter<T>? = null

    /**
     * Builds and returns a new fragment rather than configuring the receiver; both values must be
     * Serializable to go into the arguments bundle.
     */
    fun getInstance(dataSet: ArrayList<T>, factory: GenericHolderFactory<in T>): GenericListFragment<T> {
        val frag = GenericListFragment<T>()
        val bundle = Bundle()
        bundle.putSerializable(FRAG_ARG_DATA_SET, dataSet)
        bundle.putSerializable(FRAG_ARG_GENERIC_VIEW_HOLDER, factory)
        frag.arguments = bundle
        return frag
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_generic_list, container, false)
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Expects both keys set by getInstance; the element type is not checked by these casts.
        val dataSet: ArrayList<T> = arguments.getSerializable(FRAG_ARG_DATA_SET) as ArrayList<T>
        log("received dataset: $dataSet")
        val holderFactory: GenericHolderFactory<T> = arguments.getSerializable(FRAG_ARG_GENERIC_VIEW_HOLDER) as GenericHolderFactory<T>
        initializeRecyclerView(dataSet, holderFactory)
    }

    private fun initializeRecyclerView(dataSet: MutableList<T>, holderFactory: GenericHolderFactory<in T>) {
        mAdapter = GenericItemAdapter(dataSet, holderFactory)

        // No click handler is given here; item clicks come from the listeners the adapter sets on
        // each holder.
        val click: RecyclerViewOnItemClick? = null
        @Suppress("UNCHECKED_CAST")
        (view!!.findViewById(R.id.list) as RecyclerView)
                .initListItems(activity as AppCompatActivity, 1, click, mAdapter as RecyclerView.Adapter<RecyclerView.ViewHolder>)
    }

    /**
     * Until onViewCreated sets mAdapter, this and the calls below throw on the null adapter.
     */
    override fun getItem(index: Int): T = mAdapter!!.getItem(index)

    /**
     * An index of -1 appends at the end; any other index inserts there.
     */
    override fun addItem(item: T, index: Int) = mAdapter!!.addItem(item, index)

    override fun removeItem(item: T, index: Int) = mAdapter!!.removeItem(item, index)

    override fun updateDataSet(dataSet: MutableList<T>) = mAdapter!!.updateDataSet(dataSet)
}
