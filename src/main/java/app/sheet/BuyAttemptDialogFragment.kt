/*
 * Shows a bottom sheet asking the user to confirm trading bonuses for game attempts, with the
 * counts read from the NUM_BONUSES and NUM_ATTEMPTS arguments. onCreateView inflates the binding,
 * and onViewCreated fills the text and wires the buttons. onCreateDialog registers a show listener
 * that sizes the sheet to its content, expands it and stops it from being hidden. Confirming
 * dismisses the sheet and then asks the current BuyGameAttemptFragment, if there is one, to
 * purchase; closing only dismisses.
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
import app.binding.BuyAttemptsRequestBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ru.norradex.android.kozirnaya.karta.R
import ru.norradex.android.kozirnaya.karta.fragment.game.BuyGameAttemptFragment

class BuyAttemptDialogFragment : BottomSheetDialogFragment() {
    companion object {}

    lateinit var binding: BuyAttemptsRequestBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = BuyAttemptsRequestBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The inflated root sits inside a parent view supplied by the dialog. Clearing that
        // parent's tint and background leaves only the layout's own drawing visible instead of the
        // default sheet background.
        val viewInner = view.parent as View

        viewInner.backgroundTintMode = PorterDuff.Mode.CLEAR
        viewInner.backgroundTintList = ColorStateList.valueOf(Color.TRANSPARENT)
        viewInner.setBackgroundColor(Color.TRANSPARENT)

        // Set bonuses and attempts
        val bonuses = requireArguments().getInt("NUM_BONUSES")
        // getInt returns 0 for a missing key, so an absent count shows as zero. requireArguments
        // throws if the fragment was created with no arguments at all.
        val attempts = requireArguments().getInt("NUM_ATTEMPTS")

        // Each count is joined with a plural form chosen by the same number. For example, 5
        // bonuses and 1 attempt give "5 " plus the plurals_bonuses string for 5 and "1 " plus the
        // tries_to_buy string for 1; both pieces are passed as arguments into change_bonuses_text.
        binding.amount.text =
            requireContext().resources.getString(
                R.string.change_bonuses_text,
                bonuses.toString() + " " + requireContext().resources.getQuantityString(
                    R.plurals.plurals_bonuses,
                    bonuses
                ),
                attempts.toString() + " " + requireContext().resources.getQuantityString(
                    R.plurals.tries_to_buy,
                    attempts
                ),
            )


        binding.buttonConfirm.setOnClickListener(this::onConfirmClicked)
        binding.close.setOnClickListener(this::onCloseClicked)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        dialog.setOnShowListener { di -> setupBottomSheet(di) }
        return dialog
    }

    private fun setupBottomSheet(di: DialogInterface) {
        val sheetDialog = di as BottomSheetDialog
        // If the dialog has no design_bottom_sheet view, setup is skipped and the sheet keeps its
        // default height and behaviour.
        val view = sheetDialog.findViewById<View>(R.id.design_bottom_sheet) ?: return

        val behavior = BottomSheetBehavior.from(view)
        setBottomSheetHeight(view)

        // Being not hideable while in the expanded state keeps the sheet fully open; a swipe down
        // cannot hide it.
        behavior.setHideable(false)
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
    }

    private fun onConfirmClicked(view1: View) {
        dismiss()
        // dismiss runs first. purchase is called only if BuyGameAttemptFragment.get() returns a
        // fragment; otherwise the tap just closes the sheet.
        BuyGameAttemptFragment.get()?.purchase()
    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }

    private fun setBottomSheetHeight(view: View) {
        val layoutParams = view.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        view.layoutParams = layoutParams
    }
}
