/*
 * Default interface method that gives a RecyclerView a grid layout with the given span count, but
 * only when it has no layout manager yet, so repeated calls keep the existing one.
 */
package app.map2

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

interface GridLayoutHost {

  fun setupGridLayout(receiver: RecyclerView,
                      context: Context, horizontalSpanCount: Int) {

    if (receiver.layoutManager == null)
      receiver.layoutManager = GridLayoutManager(context, horizontalSpanCount)
  }

}//interface
