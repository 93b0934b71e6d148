/*
 * Read and edit operations on a list; index -1 is the default position.
 */
package br.com.evdalor.android.lmanager.model

interface IListControl<T> {
    fun getItem(index: Int): T
    fun addItem(item: T, index: Int = -1)
    fun removeItem(item: T, index: Int = -1)
    fun updateDataSet(dataSet: MutableList<T>)
}
