package launcher

import android.content.Context
import me.leolin.shortcutbadger.ShortcutBadger

/**
 * The number on the launcher icon.
 */
object AppBadge {

    fun set(context: Context, count: Int) {
        if (count > 0) ShortcutBadger.applyCount(context, count) else ShortcutBadger.removeCount(context)
    }
}
