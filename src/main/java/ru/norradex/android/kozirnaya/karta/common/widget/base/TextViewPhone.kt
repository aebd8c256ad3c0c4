/*
 * Centered 12sp black text with a leading icon that opens the dialer for whatever number it
 * currently displays. The click listener is installed in the constructor, so every instance is
 * tappable without further setup.
 */
package ru.norradex.android.kozirnaya.karta.common.widget.base

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.net.Uri
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import ru.norradex.android.kozirnaya.karta.R

class TextViewPhone @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatTextView(context, attrs, defStyleAttr){
    private fun dialPhone(phoneNumber: TextViewPhone, context: Context, typedView: View) {
        // The text is read at click time, so changing the text later changes the number that is
        // dialed.
        context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:${phoneNumber.text}")));
    }

    init {
        setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_phone_small_gold, 0, 0, 0)
        gravity = Gravity.CENTER
        // Four density-independent pixels, used only as the gap between the icon and the text.
        val padding = (Resources.getSystem().displayMetrics.density * 4).toInt()
        textAlignment = View.TEXT_ALIGNMENT_CENTER
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        includeFontPadding = false
        compoundDrawablePadding = padding
        setTextColor(Color.BLACK)
        // Font loading is skipped in the layout editor preview.
        if (!isInEditMode) run {
            typeface = ResourcesCompat.getFont(context, R.font.roboto_r)
        }
        setOnClickListener {
            dialPhone(this, context, it)
        }
    }
}
