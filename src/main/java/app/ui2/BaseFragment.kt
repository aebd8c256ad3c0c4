/*
 * Supplies shared fragment plumbing: a view binding created in onCreateView and cleared in
 * onDestroy, Dagger injection and an options menu in onCreate, and Firebase screen and view-item
 * reporting in onResume. Subclasses provide createBinding and may override the tracking flags, the
 * content type and the extra parameters. Navigation goes through navigateSafe, which runs on the
 * UI thread, skips moves to the screen already shown and falls back to navigateUp after a repeated
 * failure.
 */
package app.ui2

import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.android.support.AndroidSupportInjection
import logging.Logger

abstract class BaseFragment<T : ViewBinding> : Fragment() {
    private var _binding: T? = null
    /**
     * Valid only from onCreateView until onDestroy; reading it outside that span throws because of
     * the non-null assertion.
     */
    protected val binding get() = _binding!!
    private val screenName = javaClass.simpleName
    private val screenTracking: Boolean = true
    private val contentTracking: Boolean = true
    /**
     * Also decides whether onCreate injects dependencies, so turning it off leaves
     * firebaseAnalytics unset.
     */
    open val startupEnabled: Boolean
        get() = screenTracking
    /**
     * False unless overridden, since trackViewItem starts false and nothing here changes it.
     */
    open fun isViewItemTracked(): Boolean =
        trackViewItem
    open val isScreenTracked: Boolean
        get() = contentTracking
    private var trackViewItem = false
    protected val navController: NavController
        get() {
            return findNavController()
        }
    open fun getContentType(): String =
        screenName
    /**
     * onResume ignores the returned Bundle, so overrides must add their values to the one passed
     * in.
     */
    open fun addContentParams(analyticsBundle: Bundle): Bundle {
        return analyticsBundle
    }

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): T

    /**
     * Filled by AndroidSupportInjection in onCreate; onResume reads it whenever isScreenTracked is
     * true, so it must be injected by then.
     */
    lateinit var firebaseAnalytics: FirebaseAnalytics

    init {
        Logger.log("Open fragment ${javaClass.simpleName}")
    }

    fun hasPermission(permission: String): Boolean {
        return ContextCompat.checkSelfPermission(
            requireContext(),
            permission
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Only Long, String and Int values are stored, and any other type gives an empty Bundle; for
     * example buildArgsBundle("id", 5L) puts a Long under "id".
     */
    fun buildArgsBundle(
        key: String,
        value: Any
    ): Bundle {
        val bundle = Bundle()
        when (value) {
            is Long -> bundle.putLong(key, value)
            is String -> bundle.putString(key, value)
            is Int -> bundle.putInt(key, value)
        }
        return bundle
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        if (startupEnabled) {
            // Injection comes before super.onCreate, as Dagger Android requires for fragments.
            AndroidSupportInjection.inject(this)
        }
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = createBinding(inflater, container)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        if (isScreenTracked) {
            firebaseAnalytics.setCurrentScreen(requireActivity(), getContentType(), null)
        }
        if (isViewItemTracked()) {
            val analyticsBundle = Bundle()
            analyticsBundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, getContentType())
            addContentParams(analyticsBundle)
            firebaseAnalytics.logEvent(
                FirebaseAnalytics.Event.VIEW_ITEM,
                analyticsBundle
            )
        }
    }

    private var retryCount = 0

    fun navigateSafe(
        resId: Int,
        args: Bundle? = null,
        navOptions: NavOptions? = null
    ) {
        try {
            // runOnUiThread runs the block at once on the main thread and posts it otherwise;
            // retryCount returns to 0 after a navigation that completes.
            requireActivity().runOnUiThread {
                navController.navigateSafe(resId, args, navOptions)
                retryCount = 0
            }
        } catch (e: Exception) {
            // The first failure makes the count 1 and retries; a second makes it 2 and calls navigateUp().
            // A failure only resets it if the retried navigation then succeeds.
            retryCount++
            Logger.logException(e)
            // One retry, then hand over to the controller
            if (retryCount < 2) {
                navigateSafe(resId, args, navOptions)
            } else {
                try {
                    navController.navigateUp()
                } catch (ex: Exception) {
                    Logger.logException(ex)
                }
            }
        }
    }

    fun NavController.navigateSafe(
        resId: Int,
        args: Bundle? = null,
        navOptions: NavOptions? = null,
        navExtras: Navigator.Extras? = null
    ) {
        // Looks the id up as an action on the current destination first, then on the graph; a null
        // result means resId is not an action and it is passed to navigate unchanged. Example:
        // with destination A shown, an action leading to A is only logged.
        val action = currentDestination?.getAction(resId)
            ?: graph.getAction(resId)
        // Skipped when the action leads to the destination already shown
        if (action == null || currentDestination?.id != action.destinationId) {
            navigate(resId, args, navOptions, navExtras)
        } else {
            Logger.log("Can't navigate $action")
        }
    }

}
