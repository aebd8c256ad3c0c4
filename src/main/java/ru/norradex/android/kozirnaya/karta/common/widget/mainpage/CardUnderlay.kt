/*
 * A ConstraintLayout that inflates the KopilkaUnderlayBinding layout into itself when built and
 * exposes the binding, so callers reach its child views directly.
 */
package ru.norradex.android.kozirnaya.karta.common.widget.mainpage

import app.binding.KopilkaUnderlayBinding

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

class CardUnderlay @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    val binding = KopilkaUnderlayBinding.inflate(LayoutInflater.from(context), this, true)
}
