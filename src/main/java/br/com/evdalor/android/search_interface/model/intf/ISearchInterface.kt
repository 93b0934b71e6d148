package br.com.evdalor.android.search_interface.model.intf

/**
 * This interface describes the methods that must be implemented by Search Interface managers. In order
 * to perform the data search it is needed first to get access to the master data set. This data set depends of the nature
 * of the info you're trying to display:
 *      - API: if it must be retrived from an API
 *      - SQL: if it must be retrieved from a SQL-like DB
 *      - File: if it must be retrieved from a text/xml file
 *      - etc
 *
 * Then, as the user uses the search interface to filter the results, the filtered list must be received
 * by an implementation of this interface
 *
 * Note: the term 'master list' makes reference to the complete set of items that should be searched:
 *      - countries
 *      - cars
 *      - operating systems
 *      - etc
 *
 * Note 2: every developer is scoped inside a domain. So it is on its domain that he is asked to solve its problems
 * and even asked to develop new functionality. That said, the generic is meant to represent the specific class from
 * which the master list is composed. With our explained as follows:
 *      - countries: should be an object representing countries
 *      - cars: should be an object representing cars
 *      - etc
 *
 */

interface ISearchInterface<in T> {

    /**
     * Override this method in order to define how the master list has to be updated after a user performs a new search.
     *
     * @param results the list of elements that the user is looking for
     */

    fun updateResults(results: List<T>?)

}
