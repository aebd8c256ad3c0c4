/*
 * Checks the app's resources under Robolectric through a FragmentActivity context themed with
 * AppTheme. One test inflates the navigation graph with only the graph and fragment navigators,
 * then checks its start destination and where a set of actions lead. The other test reads the
 * layout XML files from the source tree, keeps only those that plain accepts, inflates each one,
 * and requires more than 80 to succeed.
 */
package ru.norradex.android.kozirnaya.karta

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavGraphNavigator
import androidx.navigation.NavInflater
import androidx.navigation.NavigatorProvider
import androidx.navigation.fragment.FragmentNavigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResourcesTest {

    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    /**
     * Wrapping the activity in AppTheme lets theme attributes in layouts and in the graph resolve.
     */
    private val context = ContextThemeWrapper(activity, R.style.AppTheme)

    @Test
    fun navigationGraphHasStartAndActions() {
        // Only these two navigators are registered, so the graph inflates only if every one of its
        // nodes uses one of them.
        val provider = NavigatorProvider().apply {
            addNavigator(NavGraphNavigator(this))
            addNavigator(FragmentNavigator(context, activity.supportFragmentManager, R.id.nav_host))
        }
        val graph = NavInflater(context, provider).inflate(R.navigation.navigation)
        assertEquals(R.id.splashScreenFragment, graph.startDestinationId)
        assertEquals(
            "ru.norradex.android.kozirnaya.karta.fragment.SplashScreenFragment",
            (graph.findNode(R.id.splashScreenFragment) as FragmentNavigator.Destination).className
        )
        // Each triple is a source destination, an action id and the expected target. A missing
        // node or action gives null and fails the check, and global actions are looked up from the
        // source node as well.
        listOf(
            Triple(R.id.splashScreenFragment, R.id.action_splashScreenFragment_to_mainScreenFragment, R.id.mainScreenFragment),
            Triple(R.id.mainScreenFragment, R.id.action_mainScreenFragment_to_discountViewFragment, R.id.ActionViewFragment),
            Triple(R.id.mainScreenFragment, R.id.action_mainScreenFragment_to_localOffersFragment, R.id.nearbyOffersFragment),
            Triple(R.id.moreFragment, R.id.action_moreFragment_to_partners, R.id.partnersFragment),
            Triple(R.id.moreFragment, R.id.action_global_privacyPolicyFragment, R.id.privacyPolicyFragment),
            Triple(R.id.registerFragment, R.id.action_registerFragment_to_codeVerifyFragmnet, R.id.codeVerifyFragmnet),
            Triple(R.id.codeVerifyFragmnet, R.id.action_codeVerifyFragmnet_to_codeVerifyNewUserFragment, R.id.newUserFragment),
            Triple(R.id.promoCodeFragment, R.id.action_promoCodeFragment_to_giftMyViewFragment, R.id.giftMyViewFragment),
            Triple(R.id.giftsFragment, R.id.action_global_mainFragment_from_gifts, R.id.mainScreenFragment)
        ).forEach { (from, action, to) ->
            assertEquals(to, graph.findNode(from)?.getAction(action)?.destinationId)
        }
    }

    @Test
    fun layoutsOfLibraryViewsInflate() {
        // Tries two paths relative to the working directory; first throws if neither one is a
        // directory.
        val dir = listOf("src/main/res/layout", "../src/main/res/layout").map(::File).first { it.isDirectory }
        val inflater = LayoutInflater.from(context)
        var inflated = 0
        // Files are sorted so the order is stable, and layouts that plain rejects are skipped
        // rather than failed.
        dir.listFiles()!!.sorted().filter { plain(dir, it.nameWithoutExtension) }.forEach { file ->
            val id = context.resources.getIdentifier(file.nameWithoutExtension, "layout", context.packageName)
            val parent = FrameLayout(context)
            // A merge root can only be inflated into a parent with attachToRoot set to true, so
            // that flag follows whether the file contains a merge tag.
            val merge = file.readText().contains("<merge")
            val view = inflater.inflate(id, parent, merge)
            assertNotNull(file.name, view)
            inflated++
        }
        // The threshold makes the test fail if plain filters out nearly every layout.
        assertTrue("inflated only $inflated layouts", inflated > 80)
    }

    /**
     * True when the layout and the layouts it includes name no view class of the app itself (nor a
     * nav host, which would start the app's fragments).
     */
    private fun plain(dir: File, name: String): Boolean {
        val text = File(dir, "$name.xml").readText()
        if (text.contains("app:navGraph")) return false
        // Collects the fully qualified tag names, meaning names that start with a letter and
        // contain at least one dot; framework tags such as TextView have no dot and are not
        // matched.
        val tags = Regex("<([a-zA-Z][\\w.]*\\.[\\w.]+)").findAll(text).map { it.groupValues[1] }
        // Rejects tags in the app's own packages by prefix, along with any class that cannot be
        // loaded on the test classpath.
        if (tags.any { it.startsWith("ru.norradex.") || it.startsWith("app.") || !loadable(it) }) return false
        // Every layout named in a layout attribute must pass plain as well.
        return Regex("layout=\"@layout/(\\w+)\"").findAll(text).all { plain(dir, it.groupValues[1]) }
    }

    /**
     * The single-argument Class.forName both loads and initializes the class, and any failure
     * counts as not loadable.
     */
    private fun loadable(name: String) = runCatching { Class.forName(name) }.isSuccess
}
