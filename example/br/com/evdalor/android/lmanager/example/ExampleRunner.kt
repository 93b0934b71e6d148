package br.com.evdalor.android.lmanager.example

import android.os.Looper
import android.support.v7.widget.RecyclerView
import android.view.ViewGroup
import android.widget.TextView

import br.com.evdalor.android.lmanager.R

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * Starts the example under Robolectric, which stands in for Android: prints the rows on screen,
 * clicks one and prints its toast. Run by `mvn test -Pexample`; it asserts nothing.
 */
@RunWith(RobolectricTestRunner::class)
class ExampleRunner {
    @Test
    fun start() {
        val activity = Robolectric.buildActivity(ExampleActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val list = activity.findViewById<RecyclerView>(R.id.list)
        for (i in 0 until list.childCount) {
            val row = list.getChildAt(i) as ViewGroup
            println("row $i: " + (0 until row.childCount).joinToString(" | ") { (row.getChildAt(it) as TextView).text })
        }
        list.getChildAt(1).performClick()
        println("clicked row 1, toast: " + ShadowToast.getTextOfLatestToast())
    }
}
