package br.com.evdalor.android.lmanager.model

/**
 * Describes the most basic interactions that can be performed upon a GenericAdapter
 */
interface IGenericAdapter<T> {

    /**
     * Obtain a reference to the item positioned in specified index of the data set
     *
     * @param index position of the item to be returned
     */
    fun getItem(index: Int): T


    /**
     * Add an item to dataset
     *
     * @param item item to be added
     * @param index position to be added into. -1 will add item in the end of collection
     */
    fun addItem(item: T, index: Int = -1)


    /**
     * Remove item from collection
     *
     * @param item object to be removed
     * @param index position to be notified as removed. -1 will notify the position item was removed from
     */
    fun removeItem(item: T, index: Int = -1)


    /**
     * Replaces current data set (if any) with given one
     *
     * @param dataSet new collection to be displayed
     */
    fun updateDataSet(dataSet: MutableList<T>)

}
