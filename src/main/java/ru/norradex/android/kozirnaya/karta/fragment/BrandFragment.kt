/*
 * Shows one brand's page, found by a numeric id or a text alias read from the fragment arguments.
 * onCreate reads those arguments and subscribes to the click streams of the field-held adapters.
 * onActivityCreated builds the BrandViewModel once through factory, then observes its LiveData
 * with viewLifecycleOwner. Each emission is routed to a bind or update method that fills the
 * layout. onResume asks for fresh data on every return to the screen, and onDestroyView detaches
 * the adapters, which outlive each view.
 */
package ru.norradex.android.kozirnaya.karta.fragment

import android.animation.LayoutTransition
import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.actions.ui.AddressImagesAdapter
import app.actions.ui.CustomApiAdapter
import app.actions.ui.DotAdapter
import app.actions.ui.SimplifiedActionsAdapter
import databinding.BrandBinding
import app.brand.BrandForView
import app.items.CouponItem
import app.coupon.ui.CouponOnAddressAdapter
import app.map2.BaseMVVMFragment
import app.network.isNetworkAvailable
import app.ui.hideView
import app.ui.isFavorite
import app.ui.setFavorite
import app.ui.showView
import app.ui.toggleFavorite
import app.viewmodel2.BrandViewModel
import app.viewmodels.BrandViewModelFactory
import address.AddressGalleryImages
import address.SimplifiedAction
import format.formatDays
import format.formatDaysForPlural
import denis.android.norradex.coreapi.cache.ImagePath
import ru.norradex.android.kozirnaya.karta.R
import ru.norradex.android.kozirnaya.karta.activity.MainActivity
import ru.norradex.android.kozirnaya.karta.common.widget.BonusesByStatusLayout
import ru.norradex.android.kozirnaya.karta.common.widget.GalleryWidget
import textutil.setAdaptiveText
import imageloader.ImageLoaders
import timber.log.Timber

class BrandFragment : BaseMVVMFragment<BrandBinding>() {
    /**
     * Must be assigned from outside before onActivityCreated runs, because reading an unset
     * lateinit throws UninitializedPropertyAccessException.
     */
    lateinit var factory: BrandViewModelFactory
    /**
     * Created once per fragment instance and kept when only the view is recreated; see the
     * isInitialized check in onActivityCreated.
     */
    private lateinit var viewModel: BrandViewModel
    /**
     * Stays null when only an alias was passed; both the data request and the address-list click
     * depend on it.
     */
    private var brandId: Long? = null
    private var brandAlias: String? = null
    /**
     * Cleared in onDestroy; bindBrand passes it to companyList only when the brand has custom
     * buttons.
     */
    private var widgetInfoCallback: CustomApiAdapter? = null
    /**
     * These adapters are fields, so they survive view recreation and must be detached from the
     * RecyclerViews and ViewPager2 in onDestroyView.
     */
    private val galleryAdapter = AddressImagesAdapter()
    private val actionAdapter = SimplifiedActionsAdapter()
    private val couponsAdapter = CouponOnAddressAdapter()
    private val pageIndicatorAdapter = DotAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        widgetInfoCallback = CustomApiAdapter(::openWidgetInfo)
        // Bundle.getLong returns 0 for a missing key, so takeIf maps both an absent id and an
        // explicit 0 to null.
        arguments?.run {
            // 0 means that no brand id was passed
            brandId = getLong("BRAND_ID")
                .takeIf { it != 0L }
            brandAlias = getString("BRAND_ALIAS")
        }
        // Subscriptions are made in onCreate rather than per view, so each stream is subscribed
        // once per fragment instance.
        couponsAdapter.clicks
            .subscribe(::openCouponView) {
                Timber.w(it)
            }
            .disposeOnDestroy()
        // Items that are not AddressGalleryImages, or that have a null src or srcThumb, throw
        // inside the try and are logged and dropped rather than stopping the stream.
        galleryAdapter.imagesSubject.subscribe({ (list, pos) ->
            val images = list.mapNotNull {
                try {
                    val img = (it as AddressGalleryImages)
                    img.src!! to img.srcThumb!!
                } catch (ce: Exception) {
                    Timber.e(ce)
                    null
                }
            }
            showGallery(images, pos.toInt())
        }, { Timber.e(it) })
            .disposeOnDestroy()
        actionAdapter.clickSubject
            .subscribe(::openAction) {
                Timber.w(it)
            }
            .disposeOnDestroy()
    }

    override fun onDestroy() {
        super.onDestroy()
        widgetInfoCallback = null
    }

    override fun getContentType() = "Бренд"

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        BrandBinding.inflate(inflater, container, false)

    @SuppressLint("SetTextI18n")
    fun bindBrand(brandForView: BrandForView) {
        // Posted to the view's queue, so the adaptive text is applied after the current call
        // returns rather than immediately.
        binding.textViewBrand.post {
            binding.textViewBrand.setAdaptiveText(brandForView.brandName.orEmpty())
        }
        binding.textViewCategories.text = brandForView.companyCategories
        if (brandForView.shareText.isNullOrEmpty()) {
            binding.buttonShareBrand.hideView()
        } else {
            binding.buttonShareBrand.showView()
            binding.buttonShareBrand.setOnClickListener {
                shareText(brandForView.shareText.orEmpty())
            }
        }
        // A null percent also passes this check and renders as "до -%"; 15 renders as "до 15% от
        // суммы чека".
        if (brandForView.bonusesMaxPercent != 0L) {
            binding.maxBonusWidget.showBaseCard()
            binding.maxBonusWidget.setText(
                Html.fromHtml(
                    "Скидка в обмен на бонусы:<br><b>\n" +
                            "до ${brandForView.bonusesMaxPercent ?: "-"}% от суммы чека</b>"
                ))
        } else {
            binding.maxBonusWidget.hideBaseCard()
        }
        // The else branch clears the listener, so a later bind without a transaction removes a
        // previously set rating click.
        if (brandForView.transactionExist) {
            requireView().findViewById<View>(R.id.buttonBrandRating)
                .setOnClickListener {
                    (requireActivity() as MainActivity).showBrandRatingDialog(brandForView)
                }
        } else {
            requireView().findViewById<View>(R.id.buttonBrandRating)
                .setOnClickListener(null)
        }
        if (brandForView.bonusHeaderFlag) {
            binding.bonusesHeader.root.showView()
            val textBonusesDelay = brandForView.maxBonusDelay
            // A null, zero or negative delay hides the delay row entirely.
            if (textBonusesDelay == null || textBonusesDelay <= 0) {
                requireView().findViewById<TextView>(R.id.brandMaxBonusesDelay).hideView()
            } else {
                val days: String = resources.getString(R.string.brandBonusesMaxDelayTitle)
                // Integer division by 86400 truncates: 259200 gives 3, and any positive value
                // below 86400 gives 0 while the row is still shown.
                val delayHours = (textBonusesDelay / 86400).toInt()
                val delay =
                    if (brandForView.plural) formatDaysForPlural(delayHours) else formatDays(
                        delayHours
                    )
                requireView().findViewById<TextView>(R.id.brandMaxBonusesDelay)
                    .text = "$days $delay"
                requireView().findViewById<TextView>(R.id.brandMaxBonusesDelay).showView()
            }
            requireView().findViewById<BonusesByStatusLayout>(R.id.layoutBonusesByStatus)
                .setWithdrawBonuses(brandForView.bonusesForCompaniesList?.getGroups())
        } else {
            binding.bonusesHeader.root.hideView()
        }
        // The callback's items are replaced on every bind, even when the list is empty and the
        // callback is not handed to companyList.
        widgetInfoCallback?.apply {
            setItems(brandForView.customButtons)
        }
        binding.companyList.bindBrand(brandForView, if (brandForView.customButtons.isNotEmpty()) widgetInfoCallback else null)
        // Skipped when the view no longer exists; otherwise the images are submitted and the
        // adapter reattached on each bind.
        view?.findViewById<RecyclerView>(R.id.recyclerViewGallery)?.let {
            galleryAdapter.submitImages(
                brandForView.gallery
            )
            it.adapter = galleryAdapter
        }
        // The click uses brandId from the arguments, not brandForView.brandId, so a page opened by
        // alias alone ignores the tap.
        if (brandForView.addressCount > 0) {
            binding.containerAddressCount.setOnClickListener {
                brandId?.let { it1 -> openBrandAddresses(it1) }
            }
            binding.containerAddressCount.showView()
            binding.view4.showView()
            binding.containerAddressCount.setCount(brandForView.addressCount.toLong())
        } else {
            binding.view4.hideView()
            binding.containerAddressCount.hideView()
        }
        brandForView.brandLogo?.let { path ->
            with(ImageLoaders) {
                binding.brandLogo.loadImage(path)
            }
        }
        // The button is toggled first, and updateFavorite then reads that toggled state to send to
        // the view model; offline, nothing is toggled and only an error is shown.
        binding.buttonFavorite.root.setOnClickListener {
            requireContext().run {
                if (isNetworkAvailable(this)) {
                    toggleFavorite(binding.buttonFavorite.buttonFavorite)
                    updateFavorite(brandForView.brandId, brandAlias)
                } else {
                    showError("Отсутствует подключение к Интернету")
                }
            }
        }
    }

    private fun openBrandAddresses(it: Long) {
        navigateSafe(R.id.action_brandFragment_to_brandAddressesFragment, buildArgsBundle("BRAND_ID", it))
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the page reloads after returning from the screens it opens;
        // either argument may be null.
        viewModel.sendSingleRequest(brandId, brandAlias)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.buttonBack.setOnClickListener {
            findNavController().navigateUp()
        }
        (requireView().findViewById<LinearLayoutCompat>(R.id.llParentLayout)?.layoutTransition)?.enableTransitionType(
            LayoutTransition.CHANGING
        )
        requireView().findViewById<ViewPager2>(R.id.viewPagerBrandCoupons)
            .adapter = couponsAdapter
        requireView().findViewById<RecyclerView>(R.id.recyclerPageIndicatorBrand)
            .adapter = pageIndicatorAdapter
        // Keeps the indicator dot in step with the coupon page the user swipes to.
        requireView().findViewById<ViewPager2>(R.id.viewPagerBrandCoupons)
            .registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    pageIndicatorAdapter.setSelectedPosition(position)
                }
            })
    }

    override fun onDestroyView() {
        // Adapters are detached before super so the dying views release the field-held adapters,
        // which are reused by the next view.
        view?.findViewById<ViewPager2>(R.id.viewPagerBrandCoupons)?.adapter = null
        view?.findViewById<RecyclerView>(R.id.recyclerPageIndicatorBrand)?.adapter = null
        view?.findViewById<RecyclerView>(R.id.recyclerViewGallery)?.adapter = null
        view?.findViewById<RecyclerView>(R.id.recyclerViewBrandOffers)?.adapter = null
        view?.findViewById<RecyclerView>(R.id.brandCustomWidgets)?.adapter = null
        super.onDestroyView()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Guards against creating a second view model and calling openBrand again when the view is
        // recreated while the fragment stays alive.
        if (!::viewModel.isInitialized) {
            viewModel = factory.create(BrandViewModel::class.java).apply {
                openBrand(brandId, brandAlias)
            }
        }
        // Observers are bound to the view lifecycle, so they are removed with each view and added
        // again here for the next one.
        viewModel.apply {
            brandInfo.observe(viewLifecycleOwner, ::bindBrand)
            isFavorite.observe(viewLifecycleOwner, ::setFavoriteState)
            events.observe(viewLifecycleOwner, ::handleSnack)
            products.observe(viewLifecycleOwner, ::updateOffers)
            brandList.observe(viewLifecycleOwner, ::updateCoupons)
        }
    }

    private fun openCouponView(it: Long) {
        navigateSafe(R.id.action_brandFragment_to_couponViewFragment, buildArgsBundle("PARAM_COUPON_ID", it))
    }

    private fun showGallery(images: List<Pair<ImagePath, ImagePath>>, pos: Int) {
        // Tapping the gallery's cover image hides the shown layout again.
        showLayoutMessage(R.layout.layout_address_big_gallery) { galleryViewPager ->
            galleryViewPager.findViewById<GalleryWidget>(R.id.galleryLayoutAddressOtherActionsGallery)
                .setImages(images, pos)
            galleryViewPager.findViewById<GalleryWidget>(R.id.galleryLayoutAddressOtherActionsGallery)
                .coverImage
                .setOnClickListener {
                    galleryViewPager.hide()
                }
        }
    }

    private fun openAction(it: Long) {
        navigateSafe(R.id.action_brandFragment_to_ActionViewFragment, buildArgsBundle("ACTION_ID", it))
    }

    private fun updateCoupons(newCouponList: List<CouponItem>) {
        // An empty list only hides the block; the adapter keeps the previous coupons and page
        // count.
        if (newCouponList.isEmpty()) {
            requireView().findViewById<View>(R.id.includeCoupons).hideView()
        } else {
            couponsAdapter.submitCoupons(newCouponList)
            pageIndicatorAdapter.setCount(newCouponList.size)
            requireView().findViewById<View>(R.id.includeCoupons).showView()
        }
    }


    private fun setFavoriteState(it: Boolean) {
        setFavorite(binding.buttonFavorite.buttonFavorite, it)
    }

    private fun updateOffers(list: List<SimplifiedAction>) {
        view?.findViewById<View>(R.id.constraintLayout8)?.apply {
            // INVISIBLE keeps the header's space in the layout, unlike hideView.
            visibility = if (list.isEmpty()) View.INVISIBLE else View.VISIBLE
        }
        view?.findViewById<RecyclerView>(R.id.recyclerViewBrandOffers)?.apply {
            actionAdapter.updateActions(list)
            // The adapter is attached on the first update for each view, since onDestroyView
            // clears it.
            if (adapter == null) {
                adapter = actionAdapter
            }
        }
    }

    private fun updateFavorite(brand: Long?, brandAlias: String?) {
        // Reads the button's state after bindBrand's click handler has toggled it, so the view
        // model receives the new value.
        isFavorite(binding.buttonFavorite.buttonFavorite).run {
            viewModel.setFavorite(brand, brandAlias, this)
        }
    }

    override fun showError(s: String) {
        showMessage(s)
    }

    companion object {

    }
}
