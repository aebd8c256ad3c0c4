package ru.norradex.android.kozirnaya.karta

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File
import java.lang.reflect.InvocationTargetException

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BindingsTest {

    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    // the activity's inflater (cloned under the theme) keeps its fragment factory, which FragmentContainerView needs
    private val inflater = activity.layoutInflater.cloneInContext(ContextThemeWrapper(activity, R.style.AppTheme))

    /** Every binding in the build that names a layout inflates it through its own inflate and finds all its views. */
    @Test
    fun everyBindingInflatesItsLayout() {
        val out = File("../build-excludes.txt").readLines().toSet()
        val names = File("../src/main/java/app/binding").list()!!.sorted()
            .filter { "app/binding/$it" !in out }
            // fragment_frame_layout hosts a NavHostFragment: it inflates only as an activity's content view
            .filter { it != "FrameLayoutBinding.java" }.map { it.removeSuffix(".java") }
        val failures = mutableListOf<String>()
        var inflated = 0
        for (name in names) {
            val cls = Class.forName("app.binding.$name")
            val parent = FrameLayout(activity)
            val binding = try {
                val three = cls.methods.find { it.name == "inflate" && it.parameterTypes.size == 3 }
                val two = cls.methods.find { it.name == "inflate" && it.parameterTypes.size == 2 }
                when {
                    three != null -> three.invoke(null, inflater, parent, false)
                    two != null -> two.invoke(null, inflater, parent as ViewGroup)
                    else -> continue
                }
            } catch (e: InvocationTargetException) {
                failures += "$name: ${e.targetException}"
                continue
            }
            assertTrue(binding is ViewBinding)
            inflated++
        }
        assertEquals(emptyList<String>(), failures)
        assertEquals(64, inflated) // the bindings in the build that have an inflate, less FrameLayoutBinding
    }

    /** The main screen's binding wraps its two cards in their own bindings. */
    @Test
    fun mainScreenBindsItsCards() {
        val binding = databinding.MainScreenBinding.inflate(inflater, FrameLayout(activity), false)
        assertTrue(binding.motionLayout === binding.root)
        assertTrue(binding.notRegistered.root.id == R.id.notRegistered)
        assertTrue(binding.registeredCardLayout.root.id == R.id.registeredCardLayout)
    }
}
