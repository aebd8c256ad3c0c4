/*
 * Base activity that fills its Dagger fields before super.onCreate, passes each incoming intent to
 * the push center, and opens a Preferences store named after the concrete subclass. It also builds
 * navigation options with shared slide animations, tracks shown dialogs so they can be dismissed
 * together, and uses a timestamp in that store to decide when to call the subclass's
 * requestReview.
 */
package feedback

import android.content.Intent
import android.content.res.AssetManager
import android.os.Bundle
import android.os.PersistableBundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AlertDialog
import app.viewmodel2.MainViewModel
import app.viewmodels.MainActivityViewModelFactory
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.AndroidInjection
import dagger.android.HasAndroidInjector
import logging.Logger
import pushcenter.PushCenter
import ru.norradex.android.kozirnaya.karta.R
import app.prefs.Preferences
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import java.util.Vector
import javax.inject.Inject

abstract class BaseActivity : AppCompatActivity(), HasAndroidInjector {

    @Inject
    lateinit var pushCenter: PushCenter

    @Inject
    lateinit var activityVMFactory: MainActivityViewModelFactory

    lateinit var viewModel: MainViewModel

    lateinit var store: Preferences

    @Inject
    lateinit var firebaseAnalytics: FirebaseAnalytics

    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Any>

    protected var navController: NavController? = null

    private val dialogs = Vector<AlertDialog>()

    abstract fun requestReview()

    /**
     * Starts from the shared animations, single-top launch and popping back to the main screen
     * (which stays on the stack), then runs the caller's block on the builder; the block's
     * returned builder is ignored, so it only takes effect through setters it calls.
     */
    protected fun buildNavOptions(also: NavOptions.Builder.() -> NavOptions.Builder = { this }): NavOptions {
        val navigation = NavOptions.Builder().also {
            it.setEnterAnim(R.anim.slide_in_right)
            it.setExitAnim(R.anim.slide_out_left)
            it.setPopEnterAnim(R.anim.slide_in_left)
            it.setPopExitAnim(R.anim.slide_out_right)
            it.setLaunchSingleTop(true)
            it.setPopUpTo(R.id.mainScreenFragment, false)
        }
        navigation.also()

        return navigation.build()
    }

    /**
     * The first call stores the current time in seconds and returns; later calls ask for a review
     * once more than 14 days (1,209,600 seconds) have passed, e.g. stored 1,000,000 and now
     * 2,300,000 gives 1,300,000, which triggers it.
     */
    fun maybeRequestReview() {
        val lastReviewAt = store.getLong("review")
        if (lastReviewAt == null) {
            store.putLong("review", System.currentTimeMillis() / 1000L)
            return
        }
        if (System.currentTimeMillis() / 1000 - lastReviewAt > 86400 * 14L) {
            requestReview()
        }
    }

    override fun onSupportNavigateUp(): Boolean = androidx.navigation.Navigation.findNavController(this, R.id.nav_host).navigateUp()
    override fun androidInjector(): AndroidInjector<Any> = fragmentInjector

    fun dismissDialogs() {
        try {
            // Walks a copy so dismissing cannot disturb the Vector mid-iteration; afterwards every
            // entry is cleared, showing or not.
            dialogs.toList().forEach {
                if (it.isShowing) {
                    it.dismiss()
                }
            }
            dialogs.removeAllElements()
        } catch (e: Exception) {
            Logger.logException(e)
        }
    }

    fun showDialog(dialog: AlertDialog) {
        dialogs.add(dialog)
        dialog.show()
    }

    override fun getAssets(): AssetManager {
        return resources.assets
    }

    val isViewModelInitialized: Boolean
        get() = ::viewModel.isInitialized

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs first so pushCenter is set before it is used below.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        pushCenter.handleIntent(intent)

        store = Preferences(this, this::class.java.simpleName)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        pushCenter.handleIntent(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        super.onCreate(savedInstanceState, persistentState)
    }
}
