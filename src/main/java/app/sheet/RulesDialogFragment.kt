/*
 * Shows purchase rules in an expanded bottom sheet whose height is fixed by
 * game_bottom_sheet_height. The HTML in the "rules_key" argument is parsed to plain text, and the
 * first occurrence of the subtitleCashback string is set in bold Montserrat through a span before
 * the text is displayed. onCreateDialog adds the show listener that sizes, expands and locks the
 * sheet, and the close icon only dismisses it.
 */
package app.sheet

import android.app.Dialog
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.os.Bundle
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.style.TypefaceSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import app.binding.BuyRulesBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ru.norradex.android.kozirnaya.karta.R

class RulesDialogFragment : BottomSheetDialogFragment() {
    companion object {}

    lateinit var binding: BuyRulesBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = BuyRulesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewInner = view.parent as View

        viewInner.backgroundTintMode = PorterDuff.Mode.CLEAR
        viewInner.backgroundTintList = ColorStateList.valueOf(Color.TRANSPARENT)
        viewInner.setBackgroundColor(Color.TRANSPARENT)

        binding.closeIcon.setOnClickListener(this::onCloseClicked)

        val subtitleCashback = requireContext().resources.getString(R.string.subtitleCashback)
        // toString drops the HTML styling and keeps the plain characters, so the indexOf below
        // searches the visible text rather than the markup. requireArguments throws when no
        // arguments were set.
        val rulesText = Html.fromHtml(
            requireArguments().getString("rules_key"),
            Html.FROM_HTML_MODE_COMPACT
        ).toString()
        // The bold style is requested on top of the bold font resource. The TypefaceSpan
        // constructor that takes a Typeface needs API 28 or higher.
        val typeface: Typeface = Typeface.create(
            ResourcesCompat.getFont(
                requireContext(),
                R.font.montserrat_bold
            ), Typeface.BOLD
        )

        val rulesFormatted = SpannableString(rulesText)

        // If the rules text contains subtitleCashback, only its first occurrence is bolded, for
        // example index 40 with length 12 spans 40 to 52.
        val start = rulesText.indexOf(subtitleCashback)
        val end = start + subtitleCashback.length

        // When subtitleCashback is absent, start is -1 and no span is set. Without this check,
        // setSpan would reject the negative range.
        if (start >= 0) rulesFormatted.setSpan(
            TypefaceSpan(typeface),
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        binding.rulesText.text = rulesFormatted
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

    private fun onCloseClicked(view: View) {
        dismiss()
    }

    private fun setBottomSheetHeight(view: View) {
        val layoutParams = view.layoutParams
        // Unlike the other sheets, the height here is a fixed dimension, so long rules do not make
        // the sheet grow beyond it.
        layoutParams.height = requireContext().resources.getDimensionPixelSize(R.dimen.game_bottom_sheet_height)
        view.layoutParams = layoutParams
    }
}
