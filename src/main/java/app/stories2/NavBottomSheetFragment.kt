/*
 * A bottom sheet dialog that hosts nested navigation in the NavHostFragment found at
 * R.id.workaround. The caller sets destinationId and navArguments before showing it. onViewCreated
 * navigates there, or dismisses when either is missing. When the dialog shows, the sheet is
 * stretched to full height, expanded and made non-hideable. The back key pops the nested back
 * stack. While resumed, the sheet listens for destination changes and dismisses itself on the
 * splash or main screen.
 */
package app.stories2

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.NavHostFragment
import app.binding.FrameLayoutBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ru.norradex.android.kozirnaya.karta.R

class NavBottomSheetFragment : BottomSheetDialogFragment() {

    lateinit var binding: FrameLayoutBinding

    /**
     * The listener is held in a field so that onPause removes the same instance that onResume
     * added.
     */
    private val destinationListener = NavController.OnDestinationChangedListener { controller, destination, arguments -> onDestinationChanged(controller, destination, arguments) }

    private fun onDestinationChanged(
            controller: NavController,
            destination: NavDestination,
            arguments: Bundle?
    ) {
        when (destination.id) {
            R.id.splashScreenFragment,
            R.id.mainScreenFragment      -> return dismissAllowingStateLoss()
        }
    }

    /**
     * Read only in onViewCreated, so it must be set before the view is created.
     */
    var destinationId: Int? = null
    var navArguments: Bundle? = null

    val viewCache = mutableMapOf<Int, View>()

    /**
     * This runs from the show listener, after the dialog's views exist. If design_bottom_sheet is
     * not found, the sheet keeps its default height and state.
     */
    private fun expandBottomSheet(dialogInterface: DialogInterface) {
        val bottomSheetDialog = dialogInterface as BottomSheetDialog
        val bottomSheet = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)

        if (bottomSheet != null) {
            val behavior = BottomSheetBehavior.from(bottomSheet)
            setFullHeight(bottomSheet)
            behavior.isHideable = false // пользователь не сможет скрыть Bottom Sheet
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * The view must be focusable and focused for its key listener to receive the back key.
     */
    private fun setupFocusAndBackKey() {
        view?.apply {
            isFocusableInTouchMode = true
            requestFocus()
            setOnKeyListener { v, keyCode, event -> handleBackKey(v, keyCode, event) }
        }
    }

    private fun handleBackKey(
            v: View,
            keyCode: Int,
            event: KeyEvent
    ): Boolean {
        // Only ACTION_UP is handled, so one press acts once. With two back stack entries it pops
        // to one and consumes the key. The next press returns false and leaves the key to default
        // handling. If there is no nav host, the key is consumed and nothing else happens.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            findNavHostFragment()?.apply {
                if (childFragmentManager.backStackEntryCount > 1) {
                    navController.popBackStack()
                    return true
                }
            } ?: return true
        }
        return false
    }

    private fun setFullHeight(bottomSheet: View) {
        val layoutParams = bottomSheet.layoutParams
        // MATCH_PARENT lets STATE_EXPANDED cover the whole parent rather than the content height.
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        bottomSheet.layoutParams = layoutParams
    }

    fun findNavHostFragment(): NavHostFragment? {
        // The safe cast yields null when the fragment is absent or of another type, and each
        // caller checks for that null.
        return childFragmentManager.findFragmentById(R.id.workaround) as? NavHostFragment
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = FrameLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    override fun onPause() {
        // The listener is detached before super, so destination changes while paused cannot
        // dismiss the sheet.
        findNavHostFragment()?.navController?.removeOnDestinationChangedListener(destinationListener)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        findNavHostFragment()?.navController?.addOnDestinationChangedListener(destinationListener)
    }

    override fun onViewCreated(
            view: View,
            savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Without a start destination or a nav host there is nothing to show
        destinationId
                ?.takeIf { findNavHostFragment() != null }
                ?.let { findNavHostFragment()?.navController?.navigate(it, navArguments) }
                ?: dismissAllowingStateLoss()

        // This is called after super because it needs the fragment's view.
        setupFocusAndBackKey()

        findNavHostFragment()?.navController
    }

    /** The game page may ask for a page while this sheet still shows; adding it twice would throw. */
    override fun show(manager: FragmentManager, tag: String?) {
        if (!isAdded) super.show(manager, tag)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = BottomSheetDialog(requireContext(), theme)

        // Expansion is deferred until the dialog shows, because the sheet view does not exist
        // earlier.
        bottomSheetDialog.setOnShowListener { dialogInterface -> expandBottomSheet(dialogInterface) }

        return bottomSheetDialog
    }

    fun clearViewCache() {
        viewCache.clear()
    }
}
