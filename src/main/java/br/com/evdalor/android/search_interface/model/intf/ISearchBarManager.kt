/*
 * Requires implementers to expose one search string that callers can both read and replace.
 */
package br.com.evdalor.android.search_interface.model.intf

interface ISearchBarManager {
    var search: String
}
