/*
 * A fragment that copies two optional string arguments into fields when it is created, and shows
 * the layout_card_v2 layout as its view.
 */
package ru.norradex.android.kozirnaya.karta.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import ru.norradex.android.kozirnaya.karta.R

class BlankFragment : Fragment() {
    private var firstParam: String? = null
    private var secondParam: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments bundle, both fields stay null; a key missing from the bundle also
        // leaves its field null.
        arguments?.let {
            firstParam = it.getString("param1")
            secondParam = it.getString("param2")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.layout_card_v2, container, false)
    }
}
