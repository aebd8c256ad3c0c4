/*
 * Inflates the QR code layout as a plain fragment and empties its map of views whenever the view
 * is destroyed.
 */
package ru.norradex.android.kozirnaya.karta.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import ru.norradex.android.kozirnaya.karta.R

class QRCodeViewFragment : Fragment() {
    /**
     * Views keyed by id. It is cleared in onDestroyView so no entry outlives the view it came
     * from.
     */
    var viewsById: MutableMap<Int, View> = mutableMapOf()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_qrcode_view, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViews()
    }

    fun clearViews() {
        viewsById.clear()
    }

}
