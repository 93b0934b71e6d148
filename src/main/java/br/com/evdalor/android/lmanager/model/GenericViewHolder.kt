/*
 * Row holder that draws an item, names the view taking clicks, and reacts to a click with item and
 * position.
 */
package br.com.evdalor.android.lmanager.model

import android.support.v7.widget.RecyclerView
import android.view.View

import java.io.Serializable

abstract class GenericViewHolder<in T>(val rootView: View) : RecyclerView.ViewHolder(rootView), Serializable {
    abstract fun onBindViewHolder(item: T)
    abstract fun getClickableItem(): View
    abstract fun onItemClicked(item: T, index: Int)
}
