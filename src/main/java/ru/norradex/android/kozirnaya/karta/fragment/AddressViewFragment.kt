/*
 * Shows one address's details and keeps them in sync with an AddressViewModel: bonus header,
 * bonus-spending card, address text, footer widgets, gallery, action list and coupon pager.
 * Arguments are read in onCreate, the view model is created once in onActivityCreated, and each
 * new view re-registers its LiveData observers, which call bindAddress, scheduleItemsUpdate,
 * updateCoupons and setFavoriteState. onStart requests fresh data every time the fragment becomes
 * visible. The adapters are fields that outlive the view: their click streams are subscribed once
 * in onCreate, and they are detached in onDestroyView and attached again when the next view's data
 * arrives. Scroll position is saved and restored by hand, and an argument flag can auto-scroll
 * once to the action list.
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
import androidx.core.widget.NestedScrollView
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.actions.ui.AddressImagesAdapter
import app.actions.ui.CustomApiAdapter
import app.actions.ui.DotAdapter
import app.actions.ui.SimplifiedActionsAdapter
import app.map2.BaseMVVMFragment
import app.coupon.ui.CouponOnAddressAdapter
import app.binding.AddressViewBinding
import denis.android.norradex.coreapi.cache.ImagePath
import address.AddressForView
import address.SimplifiedAction
import app.viewmodels.AddressViewModelFactory
import format.formatDays
import ru.norradex.android.kozirnaya.karta.R.id as ViewIds
import app.items.CouponItem
import java.util.concurrent.TimeUnit
import app.network.isNetworkAvailable
import ru.norradex.android.kozirnaya.karta.R
import ru.norradex.android.kozirnaya.karta.activity.MainActivity
import ru.norradex.android.kozirnaya.karta.common.widget.GalleryWidget
import ru.norradex.android.kozirnaya.karta.common.widget.info.ActionConditions
import ru.norradex.android.kozirnaya.karta.common.widget.info.ActionConditionsPDFOnly
import timber.log.Timber
import app.ui.ViewActions
import app.ui.isFavorite
import app.ui.setFavorite
import app.ui.toggleFavorite
import app.viewmodel2.AddressViewModel

class AddressViewFragment : BaseMVVMFragment<AddressViewBinding>(), ViewActions {

    /**
     * Set from the "ADDRESS_ID" argument; getLong gives 0 when the key is absent, so this is
     * non-null whenever any arguments exist. When null, no load, refresh, favorite update or
     * analytics parameter happens.
     */
    private var addressId: Long? = null
    private lateinit var viewModel: AddressViewModel
    private var widgetInfoAdapter: CustomApiAdapter? = null
    /**
     * One-shot request to scroll to the action list; updateItemsList and openDiscount clear it, so
     * the scroll does not repeat after returning to this screen.
     */
    private var scrollToActionsFlag = false
    /**
     * Must be assigned before onActivityCreated, which reads it to build the view model the first
     * time.
     */
    lateinit var factory: AddressViewModelFactory
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The adapter's callback is bound to this fragment, so the reference is dropped in
        // onDestroy.
        widgetInfoAdapter = CustomApiAdapter(this::openWidgetInfo)
        arguments?.let {
            addressId = it.getLong("ADDRESS_ID")
            scrollToActionsFlag = it.getBoolean("ADDRESS_PAGE_ACTIONS_FLAG", false)
        }
        // Subscribed in onCreate rather than per view because the adapters are fields that survive
        // view recreation; the subscriptions are disposed with the fragment.
        actionAdapter.clickSubject.subscribe({
            openDiscount(it)
        }, {
            Timber.w(it)
        }).disposeOnDestroy()
        couponsAdapter.clicks.subscribe({ openCoupon(it) }, {
            Timber.w(it)
        }).disposeOnDestroy()

        galleryAdapter.imagesSubject
            .subscribe({ pair ->
                showGallery(pair.first
                    .mapNotNull {
                        // Images missing either src or srcThumb throw on !!, are logged and
                        // dropped by mapNotNull. The second value of the pair becomes the start
                        // index in the full-screen gallery.
                        try {
                            it.src!! to it.srcThumb!!
                        } catch (e: Exception) {
                            Timber.e(e)
                            null
                        }
                    }, pair.second.toInt())
            }, {
                Timber.e(it)
            }).disposeOnDestroy()
    }

    override fun onDestroy() {
        super.onDestroy()
        widgetInfoAdapter = null
    }

    @SuppressLint("SetTextI18n")
    fun updateAddress(addressForView: AddressForView) {
        bindAddress(addressForView)
    }

    @SuppressLint("SetTextI18n")
    fun bindAddress(addressForView: AddressForView) {
        // The header appears only with a positive bonus; otherwise it is hidden, along with the
        // delay line inside it.
        if (addressForView.bonusesForAddress?.hasPositiveBonus() == true) {
            binding.bonusesHeader.bonusesByStatus.layout
                .setAccumulationBonuses(addressForView.bonusesForAddress?.getBonuses())
            binding.bonusesHeader.root.showView()
            val bonusesDelayInSeconds =
                addressForView.company?.bonusesActivationDelay?.div(86400)?.toInt() ?: 0

            if (bonusesDelayInSeconds != 0) {
                binding.bonusesHeader.addressBonusesDelay.showView()

                binding.bonusesHeader.addressBonusesDelay.text =
                    "${resources.getString(R.string.addressBonusesDelayTitle)} ${
                        formatDays(bonusesDelayInSeconds)
                    }"
            } else {
                binding.bonusesHeader.addressBonusesDelay.hideView()
            }
        } else {
            binding.bonusesHeader.root.hideView()
        }

        if(addressForView.canSpendBonuses) {
            binding.middleCard.apply {
                // A null bonusesMaxPercent is shown as "-" in place of the percentage.
                setText(Html.fromHtml("Скидка в обмен на бонусы:<br><b>\nдо ${addressForView.company?.bonusesMaxPercent ?: "-"}% от суммы чека</b>"))
                showBaseCard()
            }
        } else {
            binding.middleCard.hideBaseCard()
        }

        binding.brandText.text = addressForView.brand?.name
        binding.trueAddress.text = addressForView.companyAddress.addressStr
        binding.trueAddress.geoClick(addressForView.companyAddress.latitude, addressForView.companyAddress.longitude
        )


        widgetInfoAdapter?.run {
            setItems(addressForView.customButtons)
        }

        // The custom-buttons adapter is handed over only when there are buttons; an empty list
        // passes null.
        binding.addressFooter.bindAddress(
            addressForView, if (addressForView.customButtons.isEmpty()) null else widgetInfoAdapter
        )
        // The review listener is set or cleared on every bind, so a rebind without a transaction
        // removes a listener left by an earlier bind.
        if (addressForView.transactionExist) {
            binding.addressFooter.findViewById<View>(ViewIds.buttonLeaveReview)
                .setOnClickListener {
                    (requireActivity() as MainActivity).showAddressRatingDialog(addressForView)
                }
        } else {
            binding.addressFooter.findViewById<View>(ViewIds.buttonLeaveReview)
                .setOnClickListener(null)
        }

        binding.addressFooter.findViewById<ActionConditions>(ViewIds.includePdf)
            .setupAddress(addressForView)
        binding.addressFooter.findViewById<ActionConditionsPDFOnly>(ViewIds.includePdfOnly)
            .setupAddress(addressForView)

        // The early return skips only the gallery setup, which is the last step of this method.
        if(addressForView.gallery.isEmpty()) {
            binding.addressFooter.findViewById<RecyclerView>(ViewIds.recyclerViewAddressGallery)
                ?.hideView()
            return
        } else {
            binding.addressFooter.findViewById<RecyclerView>(ViewIds.recyclerViewAddressGallery)
                ?.showView()
        }

        binding.addressFooter.findViewById<RecyclerView>(ViewIds.recyclerViewAddressGallery)?.run {

            galleryAdapter.submitImages(addressForView.gallery)
            // The adapter is attached only if missing, because onDestroyView detaches it and a new
            // view starts without one.
            if(adapter == null) {
                adapter = galleryAdapter
            }
        }

    }

    private val actionAdapter: SimplifiedActionsAdapter = SimplifiedActionsAdapter()
    private val couponsAdapter: CouponOnAddressAdapter =
        CouponOnAddressAdapter()
    private val pagesAdapter: DotAdapter = DotAdapter()
    private val galleryAdapter: AddressImagesAdapter = AddressImagesAdapter()

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        try {
            // Any exception while reading the scroll position is swallowed; the key is then absent
            // and restore falls back to 0.
            outState.putInt("ADDRESS_PAGE_SCROLL", binding.scrollView.scrollY)
        } catch (e: Exception) {

        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, after onActivityCreated has created the view model, so returning to
        // this screen refreshes the address.
        addressId?.run { viewModel.sendSingleRequest(this) }
    }

    override fun onViewCreated(view: View,
                               savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
        binding.addressFooter.layoutTransition?.apply {
            enableTransitionType(LayoutTransition.CHANGING)
        }
        binding.mainAddressContainer.layoutTransition?.apply {
            enableTransitionType(LayoutTransition.CHANGING)
        }
        binding.addressFooter.findViewById<LinearLayoutCompat>(ViewIds.linearLayoutDividerWrap)?.run {
            layoutTransition?.apply {
                enableTransitionType(LayoutTransition.CHANGING)
            }
        }
        binding.mainAddressContainer.layoutTransition?.apply {
            enableTransitionType(LayoutTransition.CHANGING)
        }
        // The coupon pager and its dot indicator get their adapters here, and the page callback
        // keeps the selected dot in step with the swiped page.
        binding.addressFooter.binding.coupons.couponsPager
            .adapter = couponsAdapter
        binding.addressFooter.binding.coupons.dotsIndicator
            .adapter = pagesAdapter
        binding.addressFooter.binding.coupons.couponsPager
            .registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    pagesAdapter.setSelectedPosition(position)
                }
            })
    }

    override fun onDestroyView() {
        // Adapters outlive the view, so each is detached before the view goes away; bindAddress
        // and updateItemsList attach them again to the next view.
        binding.addressFooter.binding.coupons.couponsPager.adapter = null
        binding.addressFooter.binding.coupons.dotsIndicator.adapter = null
        binding.addressFooter.findViewById<RecyclerView>(ViewIds.recyclerViewAddressGallery)?.adapter = null
        binding.addressFooter.findViewById<RecyclerView>(ViewIds.recyclerSimpleActions)?.adapter = null
        binding.addressFooter.binding.customsWidgets.adapter = null
        super.onDestroyView()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        savedInstanceState?.run {
            // Falls back to 0 when no scroll was saved, which leaves the view at the top.
            getInt("ADDRESS_PAGE_SCROLL", 0).run {
                binding.scrollView?.scrollTo(0, this)
            }
        }
    }

    override fun isViewItemTracked(): Boolean {
        return true
    }

    override fun getContentType(): String {
        return "Просмотр Адреса"
    }

    override fun addContentParams(bundle: Bundle): Bundle {
        // Adds the address id under "content" only when it is known, then lets the base class add
        // its own parameters.
        addressId?.run { bundle.putLong("content", this) }
        return super.addContentParams(bundle)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): AddressViewBinding {
        return AddressViewBinding.inflate(inflater, container, false)
    }

    override fun showMessage(s: String) {
        super.showMessage(s)
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The view model is created and the address loaded only once per fragment instance. The
        // observers below are registered again for each view, tied to viewLifecycleOwner so they
        // stop when that view is destroyed.
        if(!this::viewModel.isInitialized) {
            viewModel = factory.create(AddressViewModel::class.java)
            addressId?.let(viewModel::loadAddress)
        }

        viewModel.addresses
            .observe(viewLifecycleOwner) { scheduleItemsUpdate(it) }

        viewModel.currentAddress
            .observe(viewLifecycleOwner) { updateAddress(it) }

        viewModel.brands
            .observe(viewLifecycleOwner) { updateCoupons(it) }

        viewModel.checkResult
            .observe(viewLifecycleOwner) { setFavoriteState(it) }

        viewModel.events
            .observe(viewLifecycleOwner) { handleSnack(it) }
    }

    private fun setupListeners() {
        binding.buttonBack.backButton.setOnClickListener {
            findNavController().popBackStack()
        }

        binding.buttonFavorite.root.setOnClickListener {
            // Offline, the icon is left untouched and only a message is shown.
            if(isNetworkAvailable(requireContext()))  {
                toggleFavorite(binding.buttonFavorite.image)
                // The toggle runs first, so updateFavorite reads the new state back from the icon
                // and sends that value to the view model.
                addressId?.run { updateFavorite(this) }
            }
            else showMessage("Отсутствует подключение к Интернету")
        }
    }

    private fun updateFavorite(addressId: Long) {
        val favState = isFavorite(binding.buttonFavorite.image)
        viewModel.updateAddressFlag(addressId, favState)
    }

    private fun openCoupon(couponId: Long) {
        navigateSafe(
            R.id.action_addressViewFragment_to_couponViewFragment,
            buildArgsBundle("PARAM_COUPON_ID", couponId)
        )
    }

    private fun openDiscount(actId: Long) {
        // Cleared before leaving so the auto-scroll does not fire when this screen is shown again.
        scrollToActionsFlag = false
        navigateSafe(
            R.id.action_addressViewFragment_to_discountViewFragment,
            buildArgsBundle("ACTION_ID", actId)
        )
    }

    private fun showGallery(images: List<Pair<ImagePath, ImagePath>>, index: Int) {
        // Opens the gallery layout as an overlay at the tapped image; tapping its cover image
        // hides it.
        showLayoutMessage(R.layout.layout_address_big_gallery) { galleryViewPager ->
            galleryViewPager.findViewById<GalleryWidget>(ViewIds.galleryLayoutAddressOtherActionsGallery).setImages(images, index)
            galleryViewPager.findViewById<GalleryWidget>(ViewIds.galleryLayoutAddressOtherActionsGallery).coverImage.setOnClickListener {
                galleryViewPager.hide()
            }
        }
    }

    private fun updateItemsList(newItems: List<SimplifiedAction>) {
        val warn =
            this.binding.addressFooter.binding.root.findViewById<TextView>(ViewIds.textViewActionsForAddressLabel)

        warn?.run {
            // INVISIBLE rather than GONE, so the label keeps its space when there are no actions.
            visibility =
                    if(newItems.isEmpty()) View.INVISIBLE
                    else View.VISIBLE
        }
        this.binding.addressFooter.binding.root.findViewById<RecyclerView>(ViewIds.recyclerSimpleActions)
            ?.run {
                actionAdapter.updateActions(newItems)
                if(adapter == null)
                    adapter = actionAdapter
            }
        if (scrollToActionsFlag) {
            // The 410 ms delay is posted after the list update. The target offset is the bonus
            // header height plus the footer height plus 20; for example a 300 px header and a 1200
            // px footer scroll to 1520.
            binding.scrollView.postDelayed({
                view
                    ?.findViewById<NestedScrollView>(R.id.addressPageNestedScroll)
                    ?.apply {
                        smoothScrollTo(
                            0,
                            binding.bonusesHeader.root.height + binding.addressFooter.height + 20
                        )
                    }
            }, 410)
            // Cleared right after posting, so only the first non-cancelled list update scrolls.
            scrollToActionsFlag = false
        }
    }

    private fun scheduleItemsUpdate(newItems: List<SimplifiedAction>) {
        // Each emission starts its own 400 ms timer and applies its list on the main thread;
        // earlier timers are not cancelled, and all of them are disposed when the view is
        // destroyed.
        io.reactivex.Completable.timer(
            400,
            TimeUnit.MILLISECONDS
        ).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({ updateItemsList(newItems) }, {
                Timber.e(it)
            })
            .disposeOnDestroyView()
    }

    private fun updateCoupons(coupons: List<CouponItem>) {
        // An empty list hides the whole coupon block without touching the adapters, so they keep
        // their previous contents.
        if(coupons.isEmpty()) {
            binding.addressFooter.findViewById<View>(ViewIds.includeCoupons)
                .hideView()
            return
        }
        couponsAdapter.submitCoupons(coupons)
        // The dot count follows the coupon count, one dot per pager page.
        pagesAdapter.setCount(coupons.size)
        binding.addressFooter.findViewById<View>(ViewIds.includeCoupons)
            .showView()
    }

    private fun setFavoriteState(state: Boolean) {
        // Applies the favorite state reported by checkResult to the icon; the click handler later
        // reads that icon back as the current state.
        setFavorite(binding.buttonFavorite.image,
            state)
    }
    companion object {

    }
}
