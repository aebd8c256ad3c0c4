/*
 * Launches MainActivity as a new user who has not signed in, and checks the main screen. It checks
 * the destination, the card layout and the home list's partner, cashback percent, coupon and news
 * texts. The backend starts once for the class through LaunchScreen and stops after all its tests.
 */
package ru.norradex.android.kozirnaya.karta

import android.view.View
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import ru.norradex.android.kozirnaya.karta.activity.MainActivity

/** The start: the manifest's app and launcher activity against the stand-in, as a new user opens it. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class StartTest {
    @Test
    fun theSplashLeadsToTheMainScreenWithTheCardThePartnersAndTheNews() {
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            LaunchScreen.settle()
            scenario.onActivity { activity ->
                assertEquals(R.id.mainScreenFragment,
                    Navigation.findNavController(activity, R.id.nav_host).currentDestination?.id)
                assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.registeredCardLayout).visibility)
                val list = activity.findViewById<RecyclerView>(R.id.recycler)
                val texts = mutableSetOf<String>()
                // Each position is scrolled to and the list is laid out at its own size, so
                // off-screen rows get bound. The set gathers texts across all positions.
                for (position in 0 until list.adapter!!.itemCount) {
                    list.scrollToPosition(position)
                    list.measure(View.MeasureSpec.makeMeasureSpec(list.width, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(list.height, View.MeasureSpec.EXACTLY))
                    list.layout(list.left, list.top, list.right, list.bottom)
                    texts += LaunchScreen.visibleTexts(list)
                }
                assertTrue(texts.toString(), "Кофейня «Зерно»" in texts)
                // a new user's («Золотой») percent at «Зерно»; its promotion doubles it to the company's 10% cap on weekday mornings
                val now = java.time.LocalDateTime.now()
                // dayOfWeek 1–5 is Monday to Friday, and the hours run 8 through 11. For example,
                // Tuesday 09:30 expects "10%", while Tuesday 12:00 or Saturday 09:30 expects "5%".
                // The expected value follows the JVM's local clock at the moment of the check.
                assertTrue(texts.toString(), (if (now.dayOfWeek.value <= 5 && now.hour in 8 until 12) "10%" else "5%") in texts)
                assertTrue(texts.toString(), "Капучино" in texts) // a coupon
                assertTrue(texts.toString(), "Игра «Шанс»" in texts) // the newest news item
            }
        }
    }

    companion object {
        /**
         * Starting once per class means every test here shares one backend and its state.
         */
        @BeforeClass @JvmStatic
        fun startBackend() = LaunchScreen.startBackend()

        @AfterClass @JvmStatic
        fun stopBackend() = LaunchScreen.stopBackend()
    }
}
