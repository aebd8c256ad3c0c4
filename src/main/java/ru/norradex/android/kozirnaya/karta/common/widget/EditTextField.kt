package ru.norradex.android.kozirnaya.karta.common.widget

import android.content.Context
import android.text.TextWatcher
import android.util.AttributeSet
import android.widget.EditText

class EditTextField @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyle: Int = 0
) : EditText(context, attr, defStyle) {

    /**
     * Created on the first listener. It holds every added, not yet removed watcher on top of the list EditText
     * keeps itself.
     */
    private var textWatchers: ArrayList<TextWatcher>? = null

    override fun addTextChangedListener(watcher: TextWatcher) {
        if (textWatchers == null) textWatchers = ArrayList()
        textWatchers?.add(watcher)
        super.addTextChangedListener(watcher)
    }

    override fun removeTextChangedListener(watcher: TextWatcher) {
        textWatchers?.remove(watcher)
        super.removeTextChangedListener(watcher)
    }

}
