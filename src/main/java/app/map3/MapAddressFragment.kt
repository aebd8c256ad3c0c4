/*
 * Hosts the map address widget. setAddress stores an offer, and onStart makes the inflated view
 * transparent and binds the offer when the root view is a MapAddress. setAddress must run before
 * onStart for the offer to appear, since binding happens only there.
 */
package app.map3

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.offer.OfferDataModel
import ru.norradex.android.kozirnaya.karta.R
import ru.norradex.android.kozirnaya.karta.common.widget.map.MapAddress

class MapAddressFragment : Fragment() {

    private var addressModel: OfferDataModel? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.widget_map_address, container, false)
    }

    override fun onStart() {
        super.onStart()
        with (view) {
            this?.setBackgroundColor(Color.TRANSPARENT)
            if (addressModel != null && this is MapAddress) {
                bindOffer(addressModel as OfferDataModel)
            }
        }
    }

    fun setAddress(model: OfferDataModel?) {
        addressModel = model
    }
}
