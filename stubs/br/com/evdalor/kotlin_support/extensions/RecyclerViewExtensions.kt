/*
 * Stand-in for the maker's kotlin_support library, which no registry serves: a small working
 * replacement with only the members this project calls, written from those calls.
 */
package br.com.evdalor.kotlin_support.extensions

import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.view.GestureDetector
import android.view.MotionEvent

/**
 * Called with the position of the row that was clicked.
 */
fun interface RecyclerViewOnItemClick {
    fun onItemClick(position: Int)
}

/**
 * Lays the rows out in [columns] columns (one column is a plain vertical list) and sets [adapter];
 * when [click] is given, a tap on a row calls it with that row's position.
 */
fun RecyclerView.initListItems(activity: AppCompatActivity, columns: Int, click: RecyclerViewOnItemClick?,
                               adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>) {
    layoutManager = GridLayoutManager(activity, columns)
    this.adapter = adapter
    if (click == null) return
    val taps = GestureDetector(activity, object : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapUp(e: MotionEvent): Boolean = true
    })
    addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {
        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            val row = rv.findChildViewUnder(e.x, e.y)
            if (row != null && taps.onTouchEvent(e)) click.onItemClick(rv.getChildAdapterPosition(row))
            return false
        }
    })
}

/**
 * Writes [message] to Android's log, tagged with the caller's class name.
 */
fun Any.log(message: String) {
    Log.d(javaClass.simpleName, message)
}
