package app.offers.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.actions.ui.OffersAdapter
import app.binding.FilteredOffersBinding
import app.offer.OfferDataModel
import io.reactivex.Observable

/**
 * One page of the nearby offers pager: the offers of one category as cards. The adapter lives as
 * long as the fragment, so offers and click subscriptions may come before the view exists.
 */
class OffersListFragment : Fragment() {

    private val offersAdapter = OffersAdapter()

    val clicks: Observable<OffersAdapter.OfferClick> get() = offersAdapter.offerClicks

    fun setOffers(offers: List<OfferDataModel>) = offersAdapter.setItems(offers)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FilteredOffersBinding.inflate(inflater, container, false).also {
            it.offersList.adapter = offersAdapter
        }.root

    companion object {
        fun newInstance() = OffersListFragment()
    }
}
