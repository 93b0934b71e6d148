/*
 * Defines a search result row, a factory that builds each row's view in code, and an activity that
 * shows three rows in a GenericListFragment. The activity passes the rows and the factory to
 * getInstance, which stores both in the fragment's arguments. The fragment's adapter asks the
 * factory for a holder per row and binds each Row to it. A click on a row calls onItemClicked,
 * which shows the header in a toast. The fragment is added only on first creation.
 */
package br.com.evdalor.android.lmanager.example

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.appcompat.R
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import br.com.evdalor.android.lmanager.model.GenericHolderFactory
import br.com.evdalor.android.lmanager.model.GenericViewHolder
import br.com.evdalor.android.lmanager.presenter.fragment.GenericListFragment
import br.com.evdalor.android.search_interface.model.intf.IResultRow

/**
 * An app using the library: a search result row type and a list of them.
 */
data class Row(override val header: String, override val subHeader1: String, override val subHeader2: String,
               override val thumbnail: String = "") : IResultRow

/**
 * Makes each row's view in code: the header over its two sub-headers.
 */
class RowHolderFactory : GenericHolderFactory<Row>() {
    override fun getViewHolder(view: ViewGroup): GenericViewHolder<Row> {
        val layout = LinearLayout(view.context).apply { orientation = LinearLayout.VERTICAL }
        // List(3) makes the TextViews in order and adds each one to the vertical layout, so index
        // 0 is the top line.
        val lines = List(3) { TextView(view.context).also { layout.addView(it) } }
        return object : GenericViewHolder<Row>(layout) {
            override fun onBindViewHolder(item: Row) {
                // The header goes to the top line and the sub-headers to the two below it; each
                // holder writes only to its own captured views.
                listOf(item.header, item.subHeader1, item.subHeader2).forEachIndexed { i, text -> lines[i].text = text }
            }

            override fun getClickableItem() = rootView

            override fun onItemClicked(item: Row, index: Int) {
                Toast.makeText(rootView.context, item.header, Toast.LENGTH_SHORT).show()
            }
        }
    }
}

class ExampleActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so the AppCompat activity starts with an
        // AppCompat theme.
        setTheme(R.style.Theme_AppCompat_Light)
        super.onCreate(savedInstanceState)
        // On recreation the fragment manager restores the saved fragment with its arguments, so
        // adding another would stack a second list.
        if (savedInstanceState != null) return
        val rows = arrayListOf(
                Row("Brazil", "South America", "Brasília"),
                Row("Portugal", "Europe", "Lisbon"),
                Row("Japan", "Asia", "Tokyo"))
        // getInstance ignores the fragment it is called on and returns a new one that carries the
        // rows and the factory.
        supportFragmentManager.beginTransaction()
                .add(android.R.id.content, GenericListFragment<Row>().getInstance(rows, RowHolderFactory()))
                .commit()
    }
}
