/*
 * Shows one address with its brand, location, bonus rules, coupons, simplified actions, gallery
 * and a favorite toggle. The fragment reads an address id and a scroll flag from its arguments,
 * creates an AddressViewModel once, asks it to load the address, and observes five LiveData
 * streams. Each stream passes through a small on...Changed handler into a bind or show method.
 * Clicks from the action and coupon adapters are forwarded to listeners that callers set with the
 * setOn... methods, and are dropped while those listeners are null. Adapters are detached from
 * their views in onDestroyView, and the custom-button adapter is released in onDestroy.
 */
package app.stories2

import address.AddressForView
import address.SimplifiedAction
import android.animation.LayoutTransition
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.actions.ui.AddressImagesAdapter
import app.actions.ui.CustomApiAdapter
import app.actions.ui.SimplifiedActionsAdapter
import app.binding.AddressViewMappedBinding
import app.coupon.ui.CouponOnAddressAdapter
import app.items.CouponItem
import app.map2.BaseMVVMFragment
import ru.norradex.android.kozirnaya.karta.R.id as ViewIds
import app.ui.ViewActions
import app.ui.setFavorite as setFavoriteIcon
import app.ui.isFavorite
import app.ui.state.ViewState
import app.viewmodel2.AddressViewModel
import app.viewmodels.AddressViewModelFactory
import app.widget.WidgetInfo
import javax.inject.Inject
import ru.norradex.android.kozirnaya.karta.activity.MainActivity
import ru.norradex.android.kozirnaya.karta.common.widget.WidgetMiddleMaxBonus
import ru.norradex.android.kozirnaya.karta.common.widget.info.ActionConditions
import ru.norradex.android.kozirnaya.karta.common.widget.info.ActionConditionsPDFOnly
import timber.log.Timber
import format.formatDays

class AddressFragment : BaseMVVMFragment<AddressViewMappedBinding>(), ViewActions {
    /**
     * Must be injected before onActivityCreated, which uses it to build the view model.
     */
    @Inject
    lateinit var factory: AddressViewModelFactory

    /**
     * The three listeners stay null until the matching setter is called, and a null listener
     * silently ignores the event.
     */
    private var onActionClick: ((Long) -> Unit)? = null
    private var onCouponClick: ((Long) -> Unit)? = null
    private var onAddressSelected: ((WidgetInfo) -> Unit)? = null

    /**
     * Null only when the fragment has no arguments at all.
     */
    private var addressId: Long? = null
    /**
     * When true, showCoupons schedules a scroll down to the content below the main section.
     */
    private var needScroll: Boolean? = null

    private val galleryAdapter = AddressImagesAdapter()

    /**
     * Assigned in onActivityCreated only if not yet initialized, so it survives view re-creation
     * for as long as this fragment instance lives.
     */
    private lateinit var viewModel: AddressViewModel

    /**
     * Nullable so that onDestroy can drop it. It is built in onCreate from whatever
     * onAddressSelected holds at that moment.
     */
    private var bonusAdapter: CustomApiAdapter? = null

    private val actionAdapter = SimplifiedActionsAdapter()

    private val couponsAdapter: CouponOnAddressAdapter = CouponOnAddressAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bonusAdapter = CustomApiAdapter(onAddressSelected)
        val bundle = arguments
        if (bundle != null) {
            // Bundle.getLong returns 0 for a missing key, so addressId is non-null whenever
            // arguments exist.
            addressId = bundle.getLong("ADDRESS_ID")
            needScroll = bundle.getBoolean("ADDRESS_NEED_SCROLL")
        }
        // These subscriptions are bound to the fragment's destruction, not the view's, so they
        // keep working across view re-creation.
        actionAdapter.clickSubject
            .subscribe(::dispatchActionClick)
            .disposeOnDestroy()
        // Stream errors go to logCouponError instead of reaching the caller unhandled.
        couponsAdapter.clicks
            .subscribe(
                ::dispatchCouponClick,
                ::logCouponError,
            )
            .disposeOnDestroy()
    }

    @SuppressLint("SetTextI18n")
    fun bindAddress(addressForView: AddressForView) {
        binding.brandText.text = addressForView.brand?.name
        binding.trueAddressText.run {
            text = addressForView.companyAddress.addressStr
            // Tapping the address text uses the address coordinates.
            geoClick(
                lat = addressForView.companyAddress.latitude,
                lon = addressForView.companyAddress.longitude,
            )
        }
        requireView().findViewById<ActionConditions>(ViewIds.includePdf).apply {
            (setupAddress(addressForView))
        }
        requireView().findViewById<ActionConditionsPDFOnly>(ViewIds.includePdfOnly).apply {
            (setupAddress(addressForView))
        }

        // delay
        val delaySeconds = addressForView.company?.bonusesActivationDelay ?: 0L
        // Converts seconds to whole days by integer division. For example, 172800 becomes 2,
        // 100000 becomes 1, and 80000 becomes 0.
        val delayDays = (delaySeconds / (60 * 60 * 24)).toInt()

        // A delay shorter than one day (0 days) hides the label instead of showing it.
        if (delayDays != 0) {
            requireView().apply {
                findViewById<TextView>(ViewIds.addressBonusesDelay).showView()
                findViewById<TextView>(ViewIds.addressBonusesDelay).let { delayBonusTitleTextView ->
                    delayBonusTitleTextView.text = this@AddressFragment.resources.getString(ru.norradex.android.kozirnaya.karta.R.string.addressBonusesDelayTitle) + " " + formatDays(delayDays)
                }
            }
        } else {
            requireView().findViewById<TextView>(ViewIds.addressBonusesDelay).hideView()
        }

        // The view parameter is unused. The cast requires the host activity to be MainActivity;
        // any other host throws ClassCastException.
        fun openAddressOnMap(address: AddressForView, view: View) {
            (requireActivity() as MainActivity).showAddressRatingDialog(address)
        }

        // The listener is cleared when there is no transaction, so a listener from an earlier bind
        // cannot linger.
        if (addressForView.transactionExist) {
            requireView().findViewById<View>(ViewIds.includeRatingAddress).setOnClickListener { view ->
                openAddressOnMap(addressForView, view)
            }
        } else {
            requireView().findViewById<View>(ViewIds.includeRatingAddress).setOnClickListener(null)
        }

        // A null bonus object counts as false here and hides the header.
        if (
            addressForView.bonusesForAddress?.hasPositiveBonus() == true
        ) {
            binding.bonusesHeader.bonusesByStatus.layout.setAccumulationBonuses(
                addressForView.bonusesForAddress?.getBonuses()
            )
            binding.bonusesHeader.showBinding()
        } else {
            binding.bonusesHeader.hideBinding()
        }
        // Each bind adds a one-shot listener that waits until the middle card has a nonzero size,
        // then removes itself before setting the card's state.
        val h: View = binding.middleCard
        h.viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Check if the view's size has been calculated
                    if (h.measuredWidth > 0 && h.measuredHeight > 0) {
                        // Remove the listener to prevent multiple callbacks
                        h.getViewTreeObserver().removeOnGlobalLayoutListener(this)

                        (h as WidgetMiddleMaxBonus).apply {
                            if (addressForView.canSpendBonuses) {
                                binding.middleCard.showBaseCard()
                                // The percent falls back to "-" when either the company or its
                                // maximum percent is null.
                                binding.middleCard.setText(
                                    "Скидка в обмен на бонусы:\nдо ${addressForView.company?.bonusesMaxPercent ?: "-"}% от суммы чека")
                            } else {
                                binding.middleCard.hideBaseCard()
                            }
                        }
                    }
                }
            },
        )

        // Items are always set, but the footer receives the adapter only when there is at least
        // one custom button; otherwise it receives null.
        bonusAdapter?.setItems(addressForView.customButtons)
        binding.addressFooter.bindAddress(
            addressForView = addressForView,
            customApiAdapter = if (addressForView.customButtons.isEmpty()) null else bonusAdapter,
        )
        // The coupon adapter is re-attached on every bind, and nothing happens if the view is
        // already gone.
        view?.findViewById<ViewPager2>(ViewIds.pagerCoupons)?.run {
            adapter = couponsAdapter
        }

        if (addressForView.gallery.isEmpty()) {
            requireView().findViewById<RecyclerView>(ViewIds.recyclerViewAddressGallery).hideView()
        } else {
            requireView().findViewById<RecyclerView>(ViewIds.recyclerViewAddressGallery).showView()
        }
        view?.findViewById<RecyclerView>(ViewIds.recyclerViewAddressGallery)?.run {
            galleryAdapter.submitImages(addressForView.gallery)
            // The gallery adapter is attached only once. Later binds just submit the new image
            // list.
            if (this.adapter == null) {
                this.adapter = galleryAdapter
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the adapter at the end of the fragment's life. onDestroyView runs earlier, so
        // the footer list has already let go of it.
        bonusAdapter = null
    }

    private fun dispatchActionClick(actionId: Long) {
        onActionClick?.invoke(actionId)
    }

    private fun dispatchCouponClick(actionId: Long) {
        onCouponClick?.invoke(actionId)
    }

    fun setOnActionClick(listener: (actionId: Long) -> Unit) {
        onActionClick = listener
    }

    fun setOnCouponClick(listener: (actionId: Long) -> Unit) {
        onCouponClick = listener
    }

    fun setOnAddressSelected(listener: (WidgetInfo) -> Unit) {
        onAddressSelected = listener
    }

    /**
     * Every resume sends a fresh request for the address. Without an id, no request is sent.
     */
    override fun onResume() {
        super.onResume()
        addressId?.also {
            viewModel.sendSingleRequest(it)
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        setupFavoriteClick()
        // Enables animation of size changes when sections are shown or hidden.
        binding.layoutCompat.layoutTransition?.enableTransitionType(LayoutTransition.CHANGING)
        (binding.bonusesHeader.root as? ViewGroup)?.layoutTransition?.enableTransitionType(
            LayoutTransition.CHANGING,
        )
        binding.addressFooter.layoutTransition?.enableTransitionType(LayoutTransition.CHANGING)
    }

    /**
     * Adapters are detached before the super call so the destroyed views stop referencing them.
     * The adapters themselves live on with the fragment.
     */
    override fun onDestroyView() {
        view?.findViewById<ViewPager2>(ViewIds.pagerCoupons)?.adapter = null
        view?.findViewById<RecyclerView>(ViewIds.recyclerViewAddressGallery)?.adapter = null
        view?.findViewById<RecyclerView>(ViewIds.recyclerSimpleActions)?.adapter = null
        binding.addressFooter.binding.customsWidgets.adapter = null
        super.onDestroyView()
    }

    override fun isViewItemTracked(): Boolean = true

    override fun getContentType(): String = "Просмотр Адреса на карте"

    /**
     * The address id is added under "content" before the base class handles the bundle. Without an
     * id, the bundle passes through unchanged.
     */
    override fun addContentParams(params: Bundle): Bundle {
        addressId?.let {
            params.putLong("content", it)
        }

        // Выполняем super.addContentParams(params) и возвращаем результат
        return super.addContentParams(params)
    }
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): AddressViewMappedBinding {
        // Passes false so the view is not attached here; the fragment attaches it itself.
        return AddressViewMappedBinding.inflate(
            inflater,
            container,
            false,
        )
    }

    private fun bindCoupons(items: List<CouponItem>) {
        // An empty list hides the section without submitting, so the adapter keeps its previous
        // coupons.
        if (items.isEmpty()) {
            requireView().findViewById<View>(ViewIds.includeCoupons).hideView()
        } else {
            couponsAdapter.submitCoupons(items)
            requireView().findViewById<View>(ViewIds.includeCoupons).showView()
        }
    }

    private fun showCoupons(actions: List<SimplifiedAction>) {
        actionAdapter.updateActions(actions)
        // INVISIBLE keeps the label's space in the layout, so the list does not shift up.
        view?.findViewById<TextView>(ViewIds.textViewActionsForAddressLabel)?.visibility = if (actions.isEmpty()) View.INVISIBLE else View.VISIBLE
        view?.findViewById<RecyclerView>(ViewIds.recyclerSimpleActions)?.also {
            // The adapter is set on every call. The scroll is only scheduled when the list view
            // exists.
            it.adapter = actionAdapter
            if (needScroll == true) {
                scheduleScrollToCoupons()
            }
        }
    }

    private fun scheduleCoupons(items: List<SimplifiedAction>) {
        // Waits 550 ms before showing actions. If the view is gone, nothing is posted.
        view?.postDelayed({ runShowCoupons(items) }, 550L)
    }

    private fun runShowCoupons(items: List<SimplifiedAction>) {
        showCoupons(items)
    }

    private fun setFavorite(isFavorite: Boolean) {
        setFavoriteIcon(binding.buttonFavorite.image, isFavorite)
    }

    private fun scheduleScrollToCoupons() {
        // Runs 200 ms after the actions are shown, so the scroll happens after the list has had
        // time to lay out.
        view?.findViewById<RecyclerView>(ViewIds.recyclerSimpleActions)?.postDelayed(
            {
                scrollInnerCard()
            },
            200,
        )
    }

    private fun scrollInnerCard() {
        view?.findViewById<NestedScrollView>(ru.norradex.android.kozirnaya.karta.R.id.innerCardScroll)
            ?.also {
                // Scrolls to a y offset equal to mainContent's height, bringing the content just
                // below the main section to the top.
                it.smoothScrollTo(0, binding.mainContent.height)
            }
    }

    private fun toggleFavorite(partnerId: Long) {
        val rootView = binding.buttonFavorite.root
        // The current state is read from the icon on screen, and the flipped value is sent to the
        // view model.
        val isFavorite = isFavorite(rootView)
        viewModel.updateAddressFlag(partnerId, !isFavorite)
    }

    private fun setupFavoriteClick() {
        binding.buttonFavorite.root.setOnClickListener { view ->
            onFavoriteClicked(
                view = view,
            )
        }
    }

    private fun onFavoriteClicked(
        view: View,
    ) {
        // Does nothing while there is no address id.
        addressId?.let {
            toggleFavorite(it)
        }
    }

    private fun logCouponError(error: Throwable) {
        // Logged as a warning; the error is not shown to the user.
        Timber.w(error)
    }

    private fun onCouponsChanged(items: List<SimplifiedAction>) {
        scheduleCoupons(items)
    }

    private fun onAddressChanged(address: AddressForView) {
        bindAddress(address)
    }

    private fun onBonusesChanged(items: List<CouponItem>) {
        bindCoupons(items)
    }

    private fun onFavoriteChanged(value: Boolean) {
        setFavorite(value)
    }

    private fun onStateChanged(value: ViewState) {
        // View-model events are handed to handleSnack.
        handleSnack(value)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The guard keeps the view model, and its single loadAddress call, from being re-created
        // when the view is rebuilt.
        if (!::viewModel.isInitialized) {
            viewModel = factory.create(AddressViewModel::class.java)
            addressId?.let {
                viewModel.loadAddress(it)
            }
        }
        // Observers are bound to viewLifecycleOwner, so they are removed with the view and
        // registered again for each new view. The addresses stream feeds the delayed action list,
        // brands feeds coupons, and checkResult feeds the favorite icon.
        viewModel.addresses.observe(viewLifecycleOwner, ::onCouponsChanged)
        viewModel.currentAddress.observe(viewLifecycleOwner, ::onAddressChanged)
        viewModel.brands.observe(viewLifecycleOwner, ::onBonusesChanged)
        viewModel.checkResult.observe(viewLifecycleOwner, ::onFavoriteChanged)
        viewModel.events.observe(viewLifecycleOwner, ::onStateChanged)
    }

    companion object {
        /**
         * The first value of the pair is the address id and the second is the scroll flag. The
         * keys written here must match the ones read in onCreate.
         */
        fun newInstance(info: Pair<Long, Boolean>): AddressFragment {
            val fragment = AddressFragment()
            val args = Bundle()
            args.putLong("ADDRESS_ID", info.first)
            args.putBoolean("ADDRESS_NEED_SCROLL", info.second)
            fragment.arguments = args
            return fragment
        }
    }
}
