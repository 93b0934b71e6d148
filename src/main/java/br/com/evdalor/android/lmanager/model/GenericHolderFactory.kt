/*
 * Serializable source that creates a row holder for a given parent view.
 */
package br.com.evdalor.android.lmanager.model

import android.view.ViewGroup

import java.io.Serializable

abstract class GenericHolderFactory<in T> : Serializable {
    abstract fun getViewHolder(view: ViewGroup): GenericViewHolder<T>
}
