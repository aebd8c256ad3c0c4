package ui

import android.content.Context
import android.view.View
import app.ui.hideView as hide
import app.ui.openUrl as open
import app.ui.showView as show

/** Shows [view]. */
fun showView(view: View) = view.show()

/** Hides [view]. */
fun hideView(view: View) = view.hide()

/** Opens [url] from [context]. */
fun openUrl(url: String, context: Context) = url.open(context)
