/*
 * Shows a bottom sheet with one message from the "message" argument, a button that returns to the
 * game and a close link. onCreateView inflates the layout, onViewCreated fills the text and
 * listeners, and the show listener from onCreateDialog wraps the sheet's height, expands it and
 * blocks hiding. The go-to-game path dismisses the sheet, then asks the current
 * BuyGameAttemptFragment to navigate back and the current GameFragment to load its game URL. Each
 * of those two calls happens only when its static accessor returns an instance.
 */
package app.sheet

import android.app.Dialog
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.BuyAttemptsSuccessBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ru.norradex.android.kozirnaya.karta.R
import ru.norradex.android.kozirnaya.karta.fragment.GameFragment
import ru.norradex.android.kozirnaya.karta.fragment.game.BuyGameAttemptFragment

class MessageDialogFragment : BottomSheetDialogFragment() {
    companion object {}

    lateinit var binding: BuyAttemptsSuccessBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = BuyAttemptsSuccessBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewInner = view.parent as View

        viewInner.backgroundTintMode = PorterDuff.Mode.CLEAR
        viewInner.backgroundTintList = ColorStateList.valueOf(Color.TRANSPARENT)
        viewInner.setBackgroundColor(Color.TRANSPARENT)

        // A null arguments bundle or an absent key shows an empty message instead of throwing.
        binding.message.text = this.arguments?.getString("message") ?: ""
        binding.goToGameButton.setOnClickListener(this::onConfirmClicked)
        binding.closeText.setOnClickListener(this::onCloseClicked)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        dialog.setOnShowListener { di -> setupBottomSheet(di) }
        return dialog
    }

    private fun setupBottomSheet(di: DialogInterface) {
        val sheetDialog = di as BottomSheetDialog
        val view = sheetDialog.findViewById<View>(R.id.design_bottom_sheet) ?: return

        val behavior = BottomSheetBehavior.from(view)
        setBottomSheetHeight(view)

        behavior.setHideable(false)
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
    }

    private fun onConfirmClicked(view: View) {
        dismiss()
        // The two calls are independent. If BuyGameAttemptFragment.get() returns null,
        // GameFragment still reloads its URL, and the reverse also holds.
        BuyGameAttemptFragment.get()?.navigateBack()
        GameFragment.getCurrent()?.loadGameUrl()
    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }

    private fun setBottomSheetHeight(view: View) {
        // The sheet's height follows its content through WRAP_CONTENT.
        val layoutParams = view.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        view.layoutParams = layoutParams
    }
}
