/*
 * Adds screen-level helpers on top of FloatingFragment: dialogs passed to the hosting
 * BaseActivity, a system share chooser for plain text, and slide-in navigation options.
 */
package app.ui2

import android.content.Intent
import androidx.appcompat.app.AlertDialog
import androidx.navigation.NavOptions
import androidx.viewbinding.ViewBinding
import feedback.BaseActivity
import ru.norradex.android.kozirnaya.karta.R

abstract class ScreenFragment<T : ViewBinding> : FloatingFragment<T>() {
    /**
     * Returns null and shows nothing when the activity is not a BaseActivity.
     */
    fun showMessageLayer(
        d: AlertDialog
    ) = (activity as? BaseActivity)?.showDialog(d)

    fun dismissMessageLayer() = (activity as? BaseActivity)?.dismissDialogs()

    fun shareText(text: String) {
        val sendIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, text)
            type = "text/plain"
        }
        val shareIntent = Intent.createChooser(sendIntent, null)
        startActivity(shareIntent)
    }

    fun slideNavOptions(): NavOptions {
        // launchSingleTop keeps a second copy of the target from being stacked when it is already
        // on top.
        return NavOptions.Builder()
            .setEnterAnim(R.anim.slide_in_right)
            .setExitAnim(R.anim.slide_out_left)
            .setPopEnterAnim(R.anim.slide_in_left)
            .setPopExitAnim(R.anim.slide_out_right)
            .setLaunchSingleTop(true)
            .build()
    }
}
