package ru.norradex.android.kozirnaya.karta

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.Navigation
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import backend.BackendStub
import org.junit.AfterClass
import timber.log.Timber
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import com.google.firebase.messaging.RemoteMessage
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import ru.norradex.android.kozirnaya.karta.firebase.KKFirebaseService
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import ru.norradex.android.kozirnaya.karta.activity.MainActivity
import java.io.File
import java.time.Duration

/**
 * Not a test (surefire's default patterns don't pick the name): starts the backend stand-in, then
 * the app from its manifest (AppKK, MainActivity), optionally goes to a screen or opens a deep link,
 * and writes target/launch-<name>.png and target/launch-<name>.txt with the screen's visible texts.
 *   mvn -q -B -o install -DskipTests && mvn -q -B -o -pl app test -Dtest=LaunchScreen \
 *     -Dsurefire.failIfNoSpecifiedTests=false [-Dscreen=partnersFragment] [-Dlink=https://shop.example/faq]
 *     [-Dpush=new_id=1,title=Новость] (a push delivered to KKFirebaseService after the start)
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class LaunchScreen {
    @Test
    fun launch() {
        // The app's log (Timber) goes to the console.
        Timber.plant(object : Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) = System.err.println("app: $message")
        })
        val screen = System.getProperty("screen", "")
        val link = System.getProperty("link", "")
        val push = System.getProperty("push", "")
        val intent = Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java)
            .setAction(Intent.ACTION_MAIN)
        if (link.isNotEmpty()) intent.setAction(Intent.ACTION_VIEW).data = Uri.parse(link)
        ActivityScenario.launch<MainActivity>(intent).use { scenario ->
            settle()
            scenario.onActivity { activity ->
                if (screen.isNotEmpty()) {
                    val id = activity.resources.getIdentifier(screen, "id", activity.packageName)
                    Navigation.findNavController(activity, R.id.nav_host).navigate(id)
                }
            }
            settle()
            // -Dpush=key=value,key=value: the push Firebase would hand the app's messaging service.
            if (push.isNotEmpty()) {
                val data = push.split(Regex(",(?=\\w+=)")).associate { it.substringBefore("=") to it.substringAfter("=") }
                Robolectric.setupService(KKFirebaseService::class.java)
                    .onMessageReceived(RemoteMessage.Builder("kk@fcm.googleapis.com").setData(data).build())
                settle(2)
            }
            scenario.onActivity { activity -> save(activity.window.decorView, screen.ifEmpty { if (push.isNotEmpty()) "push" else if (link.isEmpty()) "start" else "link" }) }
        }
    }

    companion object {
        private var stub: BackendStub? = null

        /** Lets the backend calls, their main-thread callbacks and the splash's delays run. */
        fun settle(seconds: Int = 8) = repeat(seconds * 10) {
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }

        fun visibleTexts(view: View): List<String> = when {
            !view.isShown -> emptyList()
            view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
            view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
            else -> emptyList()
        }

        fun save(root: View, name: String) {
            val dir = File(System.getProperty("screenshotDir", "target")).apply { mkdirs() }
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            File(dir, "launch-$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            File(dir, "launch-$name.txt").writeText(visibleTexts(root).joinToString("\n"))
            println("screen '$name' -> ${File(dir, "launch-$name.png").absolutePath}")
        }

        @BeforeClass @JvmStatic
        fun startBackend() {
            stub = BackendStub.start(0)
            System.setProperty("backend.base.url", stub!!.baseUrl())
        }

        @AfterClass @JvmStatic
        fun stopBackend() {
            stub?.stop()
        }
    }
}
