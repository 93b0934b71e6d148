/*
 * Robolectric tests that host a GenericListFragment of Strings in HostActivity, where TextHolders
 * shows each string in a TextView. Each test gets a newly set-up activity through the host field.
 * list() runs pending main-looper work so rows are laid out before they are read, and rows() reads
 * the text of each laid-out child in order. The tests cover row order and layout, click positions,
 * the add, remove and update calls, restoring after recreation, the positions the adapter
 * notifies, and failures.
 */
package br.com.evdalor.android.lmanager

import android.os.Bundle
import android.os.Looper
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.RecyclerView
import android.view.ViewGroup
import android.widget.TextView

import br.com.evdalor.android.lmanager.model.GenericHolderFactory
import br.com.evdalor.android.lmanager.model.GenericViewHolder
import br.com.evdalor.android.lmanager.presenter.adapter.GenericItemAdapter
import br.com.evdalor.android.lmanager.presenter.fragment.GenericListFragment

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Shows each String in a TextView and records the last click. */
class TextHolders : GenericHolderFactory<String>() {
    override fun getViewHolder(view: ViewGroup): GenericViewHolder<String> = object : GenericViewHolder<String>(TextView(view.context)) {
        override fun onBindViewHolder(item: String) { (rootView as TextView).text = item }
        override fun getClickableItem() = rootView
        override fun onItemClicked(item: String, index: Int) { clicked = item to index }
    }

    /**
     * The last click is kept in a companion field, so its value outlives a single holder and test.
     */
    companion object { var clicked: Pair<String, Int>? = null }
}

class HostActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.Theme_AppCompat_Light)
        super.onCreate(savedInstanceState)
        // The tag lets fragment() find this fragment again.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction()
                .add(android.R.id.content, GenericListFragment<String>().getInstance(arrayListOf("a", "b", "c"), TextHolders()), "list")
                .commit()
    }
}

@RunWith(RobolectricTestRunner::class)
class GenericListFragmentTest {
    private val host: ActivityController<HostActivity> = Robolectric.buildActivity(HostActivity::class.java).setup()

    @Suppress("UNCHECKED_CAST")
    private fun fragment() = host.get().supportFragmentManager.findFragmentByTag("list") as GenericListFragment<String>

    private fun list(): RecyclerView {
        shadowOf(Looper.getMainLooper()).idle()
        return host.get().findViewById(R.id.list)
    }

    private fun rows() = list().let { list -> (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() } }

    @Test
    fun showsEachItemInOrderInOneColumn() {
        assertEquals(listOf("a", "b", "c"), rows())
        // All three rows share one left edge, which means they sit in a single column.
        assertEquals(1, (0 until 3).map { list().getChildAt(it).left }.distinct().size)
    }

    @Test
    fun rowClickReachesItsHolder() {
        list().getChildAt(1).performClick()
        assertEquals("b" to 1, TextHolders.clicked)
        fragment().addItem("x", 0)
        assertEquals(listOf("x", "a", "b", "c"), rows())
        // After "x" is inserted at 0, "b" is at position 2 without a rebind; the listener reads
        // the holder's position at click time and reports 2.
        list().getChildAt(2).performClick()
        assertEquals("b" to 2, TextHolders.clicked)
    }

    @Test
    fun listCallsChangeTheRowsShown() {
        fragment().addItem("x", 1)
        fragment().addItem("z")
        assertEquals(listOf("a", "x", "b", "c", "z"), rows())
        // Removal matches by equality, and 2 is the place of "b" in [a, x, b, c, z].
        fragment().removeItem("b", 2)
        assertEquals(listOf("a", "x", "c", "z"), rows())
        fragment().updateDataSet(mutableListOf("q", "r"))
        assertEquals(listOf("q", "r"), rows())
        assertEquals("r", fragment().getItem(1))
    }

    @Test
    fun recreatedActivityShowsTheRowsAgain() {
        // After recreation the activity does not add a fragment, so the rows come from the
        // restored fragment's arguments.
        host.recreate()
        assertEquals(listOf("a", "b", "c"), rows())
    }

    @Test
    fun adapterNotifiesTheChangedPositions() {
        val adapter = GenericItemAdapter(mutableListOf("a", "b", "c"), TextHolders())
        val seen = mutableListOf<String>()
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(start: Int, count: Int) { seen += "+$start" }
            override fun onItemRangeRemoved(start: Int, count: Int) { seen += "-$start" }
        })
        adapter.addItem("x", 1)
        adapter.addItem("y")
        adapter.removeItem("a", 0)
        adapter.removeItem("y")
        adapter.removeItem("b")
        adapter.removeItem("q")
        adapter.removeItem("q", 0)
        // Traced from [a, b, c]: "x" at 1 gives +1, and appending "y" gives +4. Removing "a" with
        // index 0 gives -0. Without an index, "y" is found at 3 and "b" at 1, which leaves [x, c].
        // "q" is not in the list, so neither call notifies.
        assertEquals(listOf("+1", "+4", "-0", "-3", "-1"), seen)
        assertEquals(listOf("x", "c"), adapter.mDataSet)
    }

    @Test
    fun listCallsFailBeforeTheViewExistsOrOutOfRange() {
        val detached = GenericListFragment<String>().getInstance(arrayListOf("a"), TextHolders())
        // A fragment that was never attached has no adapter yet, so the list calls throw.
        assertThrows(NullPointerException::class.java) { detached.getItem(0) }
        assertThrows(NullPointerException::class.java) { detached.addItem("b") }
        // The list holds three items, so index 3 is past its end.
        assertThrows(IndexOutOfBoundsException::class.java) { fragment().getItem(3) }
    }
}
