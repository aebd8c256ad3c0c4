/*
 * Hosts a two-page pager of favourites with tab titles and turns row picks into navigation. The
 * pager adapter is created with the fragment, and its selection stream is subscribed in onCreate,
 * before any view exists, then disposed on destroy. Each new view rebinds the adapter and the
 * tabs, and onDestroyView unbinds the adapter. The view model is created and loaded once, its
 * three LiveData feed the adapter's two lists and the snackbars for each view, and it is refreshed
 * on every resume.
 */
package ru.norradex.android.kozirnaya.karta.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.binding.FavoritesBinding
import app.favorites2.FavoritesPagerAdapter
import app.map2.BaseMVVMFragment
import app.viewmodel2.FavoritesViewModel
import app.viewmodels.FavoritesViewModelFactory
import com.google.android.material.tabs.TabLayoutMediator
import ru.norradex.android.kozirnaya.karta.R

/**
 * Favourite addresses (page 0) and favourite brands (page 1); a row opens its address or brand page.
 */
class FavoritesFragment : BaseMVVMFragment<FavoritesBinding>() {

    lateinit var factory: FavoritesViewModelFactory
    private lateinit var viewModel: FavoritesViewModel

    private val pagerAdapter = FavoritesPagerAdapter()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FavoritesBinding =
        FavoritesBinding.inflate(inflater, container, false)

    override fun getContentType(): String
        = "Избранное"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each selection is a pair whose flag picks the screen and whose id goes into that
        // screen's argument; for example, (true, 5) opens addressViewFragment with ADDRESS_ID 5,
        // and (false, 5) opens brandFragment with BRAND_ID 5.
        pagerAdapter.selection.subscribe { (isAddress, id) ->
            if (isAddress) {
                navigateSafe(R.id.addressViewFragment, bundleOf("ADDRESS_ID" to id), slideNavOptions())
            } else {
                navigateSafe(R.id.brandFragment, bundleOf("BRAND_ID" to id), slideNavOptions())
            }
        }.disposeOnDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.header.setTitle(getString(R.string.nav_favorites))
        binding.header.binding.backButton.setOnClickListener { navController.navigateUp() }
        binding.favoritesPager.adapter = pagerAdapter
        // Position 0 gets the first title and every other position the second; the mediator is
        // attached only after the pager has its adapter.
        TabLayoutMediator(binding.favoritesToggle.tabLayout, binding.favoritesPager) { tab, position ->
            tab.text = if (position == 0) "Адреса" else "Заведения"
        }.attach()
    }

    override fun onDestroyView() {
        binding.favoritesPager.adapter = null
        super.onDestroyView()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The view model outlives view recreation; only the observers are attached again.
        if (!::viewModel.isInitialized) {
            viewModel = factory.create(FavoritesViewModel::class.java)
            viewModel.loadFavoritesAndSuggestions()
        }
        viewModel.suggestions.observe(viewLifecycleOwner) { pagerAdapter.setAddresses(it) }
        viewModel.favorites.observe(viewLifecycleOwner) { pagerAdapter.setBrands(it) }
        viewModel.events.observe(viewLifecycleOwner) { handleSnack(it) }
    }

    override fun onResume() {
        super.onResume()
        viewModel.refresh()
    }
}
