/*
 * Checks custom views inside a Robolectric Host activity themed with AppTheme, passing XML
 * attributes built by Robolectric to their constructors. Each test gets a new activity, because
 * JUnit makes a new test instance per method. The message tests attach the view with
 * setContentView before calling show or hide, then look at the inflated children and the
 * callbacks.
 */
package ru.norradex.android.kozirnaya.karta

import android.app.Application
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import messages.CustomMessageLayer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.norradex.android.kozirnaya.karta.common.widget.message.FloatingMessage
import ru.norradex.android.kozirnaya.karta.common.widget.system.SimpleHeaderWidget

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WidgetsTest {

    /**
     * A bare AppCompatActivity that exists only to host the widgets.
     */
    class Host : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            // The theme must be set before super.onCreate, because AppCompat reads it there. The
            // widgets' styled attributes resolve against it.
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
        }
    }

    /**
     * setup takes the activity through create, start and resume, so views added later attach to a
     * live window.
     */
    private val activity = Robolectric.buildActivity(Host::class.java).setup().get()

    /** The header shows the title given by its XML attribute. */
    @Test
    fun headerShowsItsTitleAttribute() {
        // The attribute set stands in for headerTitle in a layout file. The string is passed as
        // is, with no resource lookup.
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.headerTitle, "Избранное").build()
        val header = SimpleHeaderWidget(activity, attrs)
        assertEquals("Избранное", header.binding.headerLabel.text.toString())
    }

    /** The floating message inflates its content layout once on show, and hide closes it and calls back. */
    @Test
    fun floatingMessageOpensAndCloses() {
        // The value is a layout reference string that Robolectric resolves to the resource id,
        // just as an XML attribute would be resolved.
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.contentLayout, "@layout/floating_code_message").build()
        val message = FloatingMessage(activity, attrs)
        activity.setContentView(message)
        var hidden = 0
        message.onHideCallback = { hidden++ }
        var shown = 0
        // The second show while already open still runs its callback (shown becomes 2), but the
        // holder check below shows the content is inflated only once.
        message.show { shown++ }
        message.show { shown++ }
        assertTrue(message.opened)
        assertEquals(2, shown)
        val holder = message.findViewById<FrameLayout>(R.id.floatingContent)
        assertEquals(1, holder.childCount)
        assertTrue(message.isContentResource(R.layout.floating_code_message))
        // A single hide runs onHideCallback once and clears opened.
        message.hide()
        assertFalse(message.opened)
        assertEquals(1, hidden)
    }

    /** A layer that clears after hide drops its content, and the next show inflates the content set then. */
    @Test
    fun customLayerClearsAfterHide() {
        val layer = CustomMessageLayer(activity)
        activity.setContentView(layer)
        // Called before the content is set and shown, so the hide below empties the holder.
        layer.enableClearAfterHide()
        layer.setCustomContent(R.layout.floating_code_message)
        // A null callback is accepted.
        layer.show(null)
        assertEquals(1, layer.holder.childCount)
        assertNotNull(layer.holder.findViewById<TextView>(R.id.codeText))
        layer.hide()
        assertEquals(0, layer.holder.childCount)
        // After the clearing hide, the new layout is only stored. The following show inflates it
        // into the empty holder.
        layer.setCustomContent(R.layout.floating_go_to_my_coupons)
        layer.show(null)
        assertNotNull(layer.holder.findViewById(R.id.goToCouponsText))
    }
}
