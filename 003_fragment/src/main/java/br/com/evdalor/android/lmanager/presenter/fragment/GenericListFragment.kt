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
import br.com.evdalor.kotlin_support.extensions.initListItems
import java.io.Serializable

/**
 * This fragment was created to be generic and handle a RecyclerView
 */
class GenericListFragment<T: Serializable> constructor(
        mViewHolderFactory: GenericHolderFactory<in T>,
        mDataSet: MutableList<T>
) : Fragment(), IListControl<T> {

    private var mAdapter: GenericItemAdapter<T>? = null
    /**
     * The cast narrows the `in T` factory to the exact GenericHolderFactory<T> type that
     * GenericItemAdapter is built with.
     */
    val mViewHolderFactory: GenericHolderFactory<T> = mViewHolderFactory as GenericHolderFactory<T>
    val mDataSet: MutableList<T> = mDataSet

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // False leaves attaching the view to the container to the fragment manager.
        return inflater.inflate(R.layout.fragment_generic_list, container, false)
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs here, not in onCreateView, because initializeRecyclerView reads `view`, which is
        // set only after onCreateView returns.
        initializeRecyclerView()

    }

    private fun initializeRecyclerView() {
        mAdapter = GenericItemAdapter(mDataSet, mViewHolderFactory)
        initListItems(view.findViewById(R.id.list) as RecyclerView,
                activity as AppCompatActivity,
                1,
                null,
                mAdapter as RecyclerView.Adapter<RecyclerView.ViewHolder>)
    }

    /**
     * mAdapter is null until onViewCreated, so these list operations throw if called earlier.
     */
    override fun getItem(index: Int): T {
        return mAdapter!!.getItem(index) as T
    }

    override fun addItem(item: T, index: Int) {
        mAdapter!!.addItem(item, index)
    }

    override fun removeItem(item: T, index: Int) {
        mAdapter!!.removeItem(item, index)
    }

    override fun updateDataSet(dataSet: MutableList<T>) {
        mAdapter!!.updateDataSet(dataSet)
    }

}
