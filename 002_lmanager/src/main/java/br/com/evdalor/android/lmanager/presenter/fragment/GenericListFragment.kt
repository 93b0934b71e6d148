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
import br.com.evdalor.android.lmanager.presenter.adapter.GenericItemAdapter
import br.com.evdalor.kotlin_support.extensions.RecyclerViewOnItemClick
import br.com.evdalor.kotlin_support.extensions.initListItems
import br.com.evdalor.kotlin_support.extensions.log

import java.io.Serializable

/**
 * Fragment that displays a serializable data set in a list, using the given holder factory
 */
class GenericListFragment<T : Serializable> : Fragment() {

    private var mAdapter: GenericItemAdapter<T>? = null

    companion object {
        private val FRAG_ARG_DATA_SET = "dataset"
        private val FRAG_ARG_GENERIC_VIEW_HOLDER = "genericviewholder"
    }


    /**
     * Both values go into the arguments Bundle, so they must be Serializable and survive the
     * fragment being recreated.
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


    /**
     * This setup runs here because initializeRecyclerView reads view, which exists only after
     * onCreateView.
     */
    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This throws if the fragment was created without these arguments.
        @Suppress("UNCHECKED_CAST")
        val dataSet = arguments!!.getSerializable(FRAG_ARG_DATA_SET) as ArrayList<T>
        log("received dataset: $dataSet")

        @Suppress("UNCHECKED_CAST")
        val holderFactory = arguments!!.getSerializable(FRAG_ARG_GENERIC_VIEW_HOLDER) as GenericHolderFactory<T>

        initializeRecyclerView(dataSet, holderFactory)
    }


    private fun initializeRecyclerView(dataSet: MutableList<T>, holderFactory: GenericHolderFactory<in T>) {
        mAdapter = GenericItemAdapter(dataSet, holderFactory)

        // No list-level click callback is given, so clicks reach only each holder's onItemClicked
        // through the adapter.
        val click: RecyclerViewOnItemClick? = null
        // initListItems takes an adapter of plain ViewHolders, so the adapter is cast to that
        // wider type.
        @Suppress("UNCHECKED_CAST")
        (view!!.findViewById(R.id.list) as RecyclerView)
                .initListItems(activity as AppCompatActivity, 1, click, mAdapter as RecyclerView.Adapter<RecyclerView.ViewHolder>)
    }


}
