/*
 * Serializable row contract of four read-only strings: a thumbnail, a header and two sub-headers.
 */
package br.com.evdalor.android.search_interface.model.intf

import java.io.Serializable

interface IResultRow : Serializable {
    val thumbnail: String
    val header: String
    val subHeader1: String
    val subHeader2: String
}
