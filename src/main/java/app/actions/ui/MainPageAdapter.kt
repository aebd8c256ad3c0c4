/*
 * Builds the home-screen list as one RecyclerView adapter whose rows are a banner, stories, a news
 * pager, a coupon pager, a sort header, offer cards and a footer. Each setter stores its input in
 * a field and calls rebuildItems, which turns the current fields into a list of ListItem values
 * and passes it to ListAdapter for diffing. Child adapters for stories, news and coupons live as
 * long as this adapter and are attached to whichever row holder binds them. Every user action,
 * from rows or child adapters, is sent as a Click value through the single clicks subject.
 */
package app.actions.ui

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.cardview.widget.CardView
import androidx.core.view.ViewCompat
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.binding.PlaceCardBinding2
import app.binding.ProfileBadgesBinding
import app.binding.RecyclerBinding
import app.coupon.ui.CouponsAdapter
import app.items.CouponItem
import app.news.model.NewsMainPageModel
import app.offer.OfferDataModel
import ru.norradex.android.kozirnaya.karta.R.id as ViewIds
import app.ui.hideView
import app.ui.resetImage
import app.ui.setVisible
import app.ui.showView
import app.viewmodel2.MainPageViewModel.SortOrder
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ru.norradex.android.domain.common.game.ChanceGameBanner
import ru.norradex.android.domain.common.story.StoryBundle
import ru.norradex.android.kozirnaya.karta.R
import ru.norradex.android.kozirnaya.karta.common.widget.BonusesInfoWidget
import io.reactivex.disposables.CompositeDisposable as DisposableBag
import io.reactivex.subjects.PublishSubject as Subject

/**
 * Rows are diffed by DIFF_CALLBACK and carry stable ids, so each ListItem id must be unique within
 * one submitted list.
 */
class MainPageAdapter : ListAdapter<MainPageAdapter.ListItem, MainPageAdapter.BaseViewHolder<in MainPageAdapter.ListItem>>(
    DIFF_CALLBACK
) {

    /**
     * Single output stream for all user actions; row holders and the forwarding subscriptions in
     * init all emit here.
     */
    val clicks = Subject.create<Click>()

    /**
     * Latest section data from the setters; null means the section is left out on the next
     * rebuildItems.
     */
    private var offers: List<OfferDataModel>? = null
    private var coupons: List<CouponItem>? = null
    private var news: List<NewsMainPageModel>? = null
    private var chanceGameBanner: ChanceGameBanner? = null
    private var stories: List<StoryBundle>? = null

    /**
     * Holds the subscriptions to the child adapters' click streams made in init.
     */
    private val disposables = DisposableBag()

    /**
     * Created once and reused by every CouponsVH bind, so pager position and data survive rebinds.
     */
    private val couponsPagerAdapter = CouponsAdapter(true)
    private val couponsIndicatorAdapter = DotAdapter()
    private val storiesAdapter = StoryAdapter()

    /**
     * Created once and reused by every NewsVH bind; its page field keeps the current page across
     * rebinds.
     */
    val newsPagerAdapter = MainPageAdapter2()
    private val newsIndicatorAdapter = DotAdapter()

    /**
     * Badge numbers shown by BannerVH; read at bind time, so setCounts must rebind the banner row
     * after changing them.
     */
    private var rouletteCount = 0
    private var couponCount = 0
    private var newsCount = 0
    private var offersCount = 0

    /**
     * One shared header instance placed in every rebuilt list, so the sort chosen in the spinner
     * is kept across rebuilds.
     */
    val sortHeader = ListItem.OffersHeader()

    /**
     * Turns the child adapters' raw id streams into typed Click events on clicks.
     */
    init {
        setHasStableIds(true)

        // an id of -1 stands for the "show all" element
        disposables.add(
            couponsPagerAdapter.couponClicks.subscribe {
                if (it == -1L) {
                    clicks.onNext(Click.CouponsClick)
                } else {
                    clicks.onNext(Click.Coupon(it))
                }
            }
        )

        // News pager clicks map the same way as coupon clicks: -1 goes to the header action, any
        // other id to a specific news item.
        disposables.add(
            newsPagerAdapter.getClickSubject().subscribe {
                if (it == -1L) {
                    clicks.onNext(Click.NewsHeaderClick)
                } else {
                    clicks.onNext(Click.News(it))
                }
            }
        )

        // Story clicks are forwarded with the whole StoryBundle.
        disposables.add(
            storiesAdapter.storyClicks.subscribe {
                clicks.onNext(Click.StoryClick(it))
            }
        )
    }

    /**
     * Rebuilds the full row list from the stored fields in a fixed order: banner, stories, news,
     * coupons, sort header, then offers and footer. For example, with no stories, empty news, 3
     * coupons and 2 offers the list is Banner, Coupons, OffersHeader, Offer, Offer,
     * OffersFooterItem. The banner and the sort header are always present, and the footer appears
     * only when there is at least one offer.
     */
    fun rebuildItems() {
        val list = mutableListOf<ListItem>()
        // With no banner data the count falls back to 0 and the game is treated as hidden.
        val chanceCount = chanceGameBanner?.count ?: 0
        list += ListItem.BannerWithButtons(chanceGameBanner?.visible == true, chanceCount)
        stories?.let { list += ListItem.StoryItem(it) }
        news?.takeIf { it.isNotEmpty() }?.let { list += ListItem.NewsItem(it) }
        coupons?.takeIf { it.isNotEmpty() }?.let { list += ListItem.CouponsItem(it) }
        list += sortHeader
        offers?.takeIf { it.isNotEmpty() }?.let {
            list += it.map { ListItem.Offer(it) }
            list += ListItem.OffersFooterItem
        }

        submitList(list)
        // Brings the story strip back to its first item after each rebuild, if a RecyclerView is
        // currently held by the stories adapter.
        storiesAdapter.recyclerViewRef.get()?.smoothScrollToPosition(0)
    }

    /**
     * Only the banner row shows these counts; rebuildItems always puts that row first, so position
     * 0 is the one to rebind.
     */
    fun setCounts(roulette: Int, coupon: Int, news: Int, offers: Int) {
        rouletteCount = roulette
        couponCount = coupon
        newsCount = news
        offersCount = offers
        notifyItemChanged(0)
    }

    fun setChanceGameBanner(bannerData: ChanceGameBanner) {
        chanceGameBanner = bannerData
        rebuildItems()
    }

    /**
     * A false flag hides the section. Otherwise at most 6 coupons are kept, and the indicator gets
     * one more dot than that, for example 6 coupons give 7 dots. The pager adapter is updated only
     * when the section is shown.
     */
    fun setCoupons(list: Pair<Boolean, List<CouponItem>>) {
        coupons = if (list.first) list.second.take(6) else null

        coupons?.let { list ->
            couponsPagerAdapter.submitCoupons(list)

            couponsIndicatorAdapter.setCount(list.size + 1)
        }

        rebuildItems()
    }

    /**
     * Same flag rule as setCoupons but without a cap: 4 news items give 5 indicator dots, and a
     * false flag leaves the news pager holding its old data.
     */
    fun setNews(news: Pair<Boolean, List<NewsMainPageModel>>) {
        this.news = if (news.first) news.second else null

        this.news?.let { list ->
            newsPagerAdapter.setNews(list)
            newsIndicatorAdapter.setCount(list.size + 1)
        }

        rebuildItems()
    }

    /**
     * An empty list is stored as is, but rebuildItems skips empty offers, so only the header
     * remains.
     */
    fun setOffers(list: List<OfferDataModel>) {
        offers = list

        rebuildItems()
    }

    /**
     * Uses the same id as DIFF_CALLBACK's areItemsTheSame, which keeps stable ids and diff
     * identity consistent.
     */
    override fun getItemId(position: Int): Long {
        return getItem(position).id.toLong()
    }

    /**
     * An empty list is stored as null, so the stories row disappears instead of showing an empty
     * strip.
     */
    fun setStories(list: List<StoryBundle>) {
        stories = list.takeIf { it.isNotEmpty() }

        rebuildItems()
    }

    /**
     * The layout resource id doubles as the view type, which lets onCreateViewHolder inflate it
     * directly; both when blocks must list the same layouts.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is ListItem.BannerWithButtons -> R.layout.card_game
            is ListItem.Offer -> R.layout.card_offer_item
            is ListItem.OffersFooterItem -> R.layout.widget_mainpage_item_offers_footer
            is ListItem.OffersHeader -> R.layout.widget_mainpage_item_offers_header
            is ListItem.CouponsItem -> R.layout.widget_mainpage_item_coupons
            is ListItem.NewsItem -> R.layout.widget_mainpage_item_news
            is ListItem.StoryItem -> R.layout.widget_mainpage_item_stories
            else -> throw IllegalArgumentException("getItemViewType")
        }
    }

    /**
     * Every layout here except offer cards appears at most once per list, so the pool keeps only
     * one spare holder of each.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        recyclerView.recycledViewPool.apply {
            setMaxRecycledViews(R.layout.widget_mainpage_item_offers_header, 1)
            setMaxRecycledViews(R.layout.widget_mainpage_item_offers_footer, 1)
            setMaxRecycledViews(R.layout.widget_mainpage_item_coupons, 1)
            setMaxRecycledViews(R.layout.widget_mainpage_item_news, 1)
            setMaxRecycledViews(R.layout.card_game, 1)
            setMaxRecycledViews(R.layout.widget_mainpage_item_stories, 1)
        }

        super.onAttachedToRecyclerView(recyclerView)
    }

    /**
     * Inflates the layout named by viewType, then wraps it in the holder that knows how to bind
     * that layout.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<in ListItem> {
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)

        return when (viewType) {
            R.layout.card_game -> BannerVH(view)

            R.layout.card_offer_item -> OfferVH(view)

            R.layout.widget_mainpage_item_stories -> StoriesVH(RecyclerBinding.bind(view))

            R.layout.widget_mainpage_item_coupons -> CouponsVH(view)

            R.layout.widget_mainpage_item_news -> NewsVH(view)

            R.layout.widget_mainpage_item_offers_footer -> OffersFooterVH(view)

            R.layout.widget_mainpage_item_offers_header -> OffersHeaderVH(view)

            else -> throw NullPointerException()
        }
    }

    /**
     * Each holder checks the item's subtype itself with require, so a wrong pairing throws
     * IllegalArgumentException at bind time.
     */
    override fun onBindViewHolder(holder: BaseViewHolder<in ListItem>, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * The holders are declared for ListItem and used through an in-projection, so any row item can
     * be passed to bind; each subclass narrows the type itself.
     */
    abstract class BaseViewHolder<T : ListItem>(
        open val containerView: View
    ) : RecyclerView.ViewHolder(containerView) {
        abstract fun bind(data: T)
    }

    /**
     * Sort row: a spinner over R.array.sort_types plus a show-all link.
     */
    inner class OffersHeaderVH(
        override val containerView: View
    ) : BaseViewHolder<ListItem>(containerView) {

        /**
         * Built once per holder and reused on every bind.
         */
        private val adapter = ArrayAdapter.createFromResource(
            containerView.context,
            R.array.sort_types,
            R.layout.dropdown_sort_item
        ).apply {
            setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        }

        private val itemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Spinner positions 0 to 2 map to POPULAR, ACTIONS and DISTANCE; any other
                // position gives NONE.
                val sort = when (position) {
                    0 -> SortOrder.POPULAR
                    1 -> SortOrder.ACTIONS
                    2 -> SortOrder.DISTANCE
                    else -> SortOrder.NONE
                }

                // Emits ChangeSort only on a real change, so reselecting the current sort,
                // including the selection set in bind, sends nothing.
                if (sortHeader.sort !== sort) {
                    sortHeader.sort = sort
                    clicks.onNext(Click.ChangeSort(sortHeader.sort))
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) = Unit
        }

        override fun bind(data: ListItem) {
            require(data is ListItem.OffersHeader)

            containerView.findViewById<TextView>(ViewIds.offersShowAll).setOnClickListener {
                clicks.onNext(Click.OffersHeaderClick)
            }

            val spinner = containerView.findViewById<AppCompatSpinner>(ViewIds.sortSpinner)
            spinner.adapter = adapter
            // Reverse of the listener's mapping; a header holding NONE cannot be shown and throws
            // here.
            val index = when (data.sort) {
                SortOrder.POPULAR -> 0
                SortOrder.ACTIONS -> 1
                SortOrder.DISTANCE -> 2
                else -> throw IllegalArgumentException("setSelection 3")
            }
            // The selection is set before the listener is attached, so the initial value is not
            // handled as a user choice when it is applied at once.
            spinner.setSelection(index)
            spinner.onItemSelectedListener = itemSelectedListener
        }
    }

    /**
     * Footer card that sends the same action as the header's show-all link.
     */
    inner class OffersFooterVH(
        override val containerView: View
    ) : BaseViewHolder<ListItem>(containerView) {

        override fun bind(data: ListItem) {
            containerView.findViewById<CardView>(ViewIds.offersShowAllCard).setOnClickListener {
                clicks.onNext(Click.OffersHeaderClick)
            }
        }
    }

    /**
     * Top banner with quick-action buttons, the chance game entry and count badges read from the
     * adapter's count fields.
     */
    inner class BannerVH(
        override val containerView: View
    ) : BaseViewHolder<ListItem>(containerView) {

        private val binding = ProfileBadgesBinding.bind(containerView)

        @SuppressLint("SetTextI18n")
        override fun bind(data: ListItem) {
            require(data is ListItem.BannerWithButtons)

            with(binding) {
                chance.setVisible(data.gameVisible)

                // Joins the number with the plural form for that number, for example count 3 gives
                // "3 " followed by the quantity text for 3.
                triesCount.text =
                    "${data.count} ${root.resources.getQuantityText(R.plurals.tries, data.count)}"

                giftsAndCoupons.setOnClickListener {
                    clicks.onNext(Click.GiftsClick)
                }

                // The gifts badge shows coupons plus news together, for example 2 and 3 give "5";
                // a total of 0 hides it.
                if (couponCount + newsCount == 0) {
                    badgeBannerGifts.visibility = View.GONE
                } else {
                    badgeBannerGifts.visibility = View.VISIBLE
                    badgeBannerGiftsCount.text = (couponCount + newsCount).toString()
                }

                scanner.setOnClickListener {
                    clicks.onNext(Click.ScannerClick)
                }

                chat.setOnClickListener {
                    clicks.onNext(Click.ChatClick)
                }

                // The chat badge shows offersCount and is hidden at 0.
                if (offersCount == 0) {
                    badgeBannerChat.visibility = View.GONE
                } else {
                    badgeBannerChat.visibility = View.VISIBLE
                    badgeBannerChatCount.text = offersCount.toString()
                }

                whereSpend.setOnClickListener {
                    clicks.onNext(Click.WhereSpendClick)
                }

                // The where-to-spend badge shows rouletteCount and is hidden at 0.
                if (rouletteCount == 0) {
                    badgeWhereSpend.visibility = View.GONE
                } else {
                    badgeWhereSpend.visibility = View.VISIBLE
                    badgeWhereSpendCount.text = rouletteCount.toString()
                }

                chance.setOnClickListener {
                    clicks.onNext(Click.ChanceClick)
                }
            }
        }
    }

    /**
     * Coupon carousel row driven by the shared couponsPagerAdapter and its dot indicator.
     */
    inner class CouponsVH(
        override val containerView: View
    ) : BaseViewHolder<ListItem>(containerView) {

        override fun bind(data: ListItem) {
            require(data is ListItem.CouponsItem)

            val viewPager = containerView.findViewById<ViewPager2>(ViewIds.couponsPager)
            viewPager.adapter = couponsPagerAdapter

            containerView.findViewById<RecyclerView>(ViewIds.couponsIndicator).adapter = couponsIndicatorAdapter

            // Restores the last viewed page only while it is still in range, for example position
            // 5 is skipped when the pager has 4 items.
            if (couponsPagerAdapter.itemCount > couponsPagerAdapter.currentPosition) {
                viewPager.setCurrentItem(couponsPagerAdapter.currentPosition, false)
                couponsIndicatorAdapter.setSelectedPosition(couponsPagerAdapter.currentPosition)
            }

            containerView.findViewById<ImageView>(ViewIds.couponsShowAll).setOnClickListener {
                clicks.onNext(Click.CouponsClick)
            }

            // Keeps the indicator and the saved position in step with swipes, so the next bind can
            // restore the page.
            viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    couponsIndicatorAdapter.setSelectedPosition(position)
                    couponsPagerAdapter.currentPosition = position
                }
            })
        }
    }

    /**
     * News carousel row driven by the shared newsPagerAdapter and its dot indicator.
     */
    inner class NewsVH(
        override val containerView: View
    ) : BaseViewHolder<ListItem>(containerView) {

        override fun bind(data: ListItem) {
            require(data is ListItem.NewsItem)

            val viewPager = containerView.findViewById<ViewPager2>(ViewIds.newsPager)
            viewPager.adapter = newsPagerAdapter

            containerView.findViewById<RecyclerView>(ViewIds.newsIndicator).adapter = newsIndicatorAdapter
            // When the news adapter reports its end, the pager scrolls back to the first page with
            // animation and the indicator resets to dot 0.
            newsPagerAdapter.onReachEnd = {
                containerView.findViewById<ViewPager2>(ViewIds.newsPager).let {
                    it.setCurrentItem(0, true)
                }
                newsIndicatorAdapter.setSelectedPosition(0)
            }

            // Restores the saved page when it is still within the adapter's item count.
            if (newsPagerAdapter.itemCount > newsPagerAdapter.page) {
                viewPager.setCurrentItem(newsPagerAdapter.page, false)
                newsIndicatorAdapter.setSelectedPosition(newsPagerAdapter.page)
            }

            containerView.findViewById<ImageView>(ViewIds.newsShowAll).setOnClickListener {
                clicks.onNext(Click.NewsHeaderClick)
            }

            // Writes each selected page back into newsPagerAdapter.page and the indicator.
            viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    newsIndicatorAdapter.setSelectedPosition(position)
                    newsPagerAdapter.page = position
                }
            })

            // Runs after the current layout pass, moving the pager to page 0 without animation.
            viewPager.post {
                containerView.findViewById<ViewPager2>(ViewIds.newsPager).let {
                    it.setCurrentItem(0, false)
                }
            }
        }
    }

    /**
     * The binding root is itself the horizontal RecyclerView that shows the shared storiesAdapter.
     */
    inner class StoriesVH(
        private val binding: RecyclerBinding
    ) : BaseViewHolder<ListItem>(binding.root) {

        override val containerView: View = binding.root

        init {
            // Set to false so the strip re-measures itself when its content changes size.
            binding.root.setHasFixedSize(false)
        }

        /**
         * Resubmits the stories on each bind and scrolls back to the start; clipChildren is turned
         * off so children may draw outside their bounds.
         */
        override fun bind(data: ListItem) {
            require(data is ListItem.StoryItem)

            binding.root.adapter = storiesAdapter
            storiesAdapter.submitStories(data.list)
            binding.root.setClipChildren(false)
            binding.root.scrollToPosition(0)
        }
    }

    /**
     * Offer card for one company address: title, current action, bonuses, rating, address and
     * schedule.
     */
    inner class OfferVH(
        override val containerView: View
    ) : BaseViewHolder<ListItem>(containerView) {

        private val binding = PlaceCardBinding2.bind(containerView)

        /**
         * The running schedule load and any pending attach listener are kept so a rebind can
         * cancel them before this recycled holder shows another offer.
         */
        private var scheduleJob: Job? = null
        private var scheduleAttachListener: View.OnAttachStateChangeListener? = null

        override fun bind(data: ListItem) {
            require(data is ListItem.Offer)

            with(data.offer) {
                with(binding) {
                    titlePlace.text = brandName
                    newLabel.setVisible(isNew)

                    // With a current action, its title, background and "more" buttons are shown;
                    // without one, all action views are hidden and the background image is reset.
                    currentAction?.let { currentAction ->
                        salesText.text = currentAction.title
                        salesText.showView()

                        // The button counts the other actions, for example 3 actions show 2. With
                        // a single action its click listener is cleared as well as hidden, so a
                        // recycled card cannot send the previous offer's click.
                        if (allActions > 1) {
                            buttonMoreOffersActions.showView()
                            buttonMoreOffersActions.setCount(allActions - 1)

                            buttonMoreOffersActions.setOnClickListener {
                                clicks.onNext(Click.AddressActions(companyAddress.id!!))
                            }
                        } else {
                            buttonMoreOffersActions.setOnClickListener {}
                            buttonMoreOffersActions.hideView()
                        }

                        cardBackground?.let { url ->
                            backgroundImage.loadWithPlaceholder(path = url, R.drawable.bg_card_placeholder)
                        } ?: backgroundImage.setImageResource(R.drawable.bg_card_placeholder)

                        // Shown only when the current action runs at more than one address, with
                        // that address count.
                        if (addressesCurrentAction > 1L) {
                            moreAddressesButton.showView()
                            moreAddressesButton.setCount(addressesCurrentAction)
                            moreAddressesButton.setOnClickListener {
                                clicks.onNext(Click.ActionAddress(currentAction.id))
                            }
                        } else {
                            moreAddressesButton.hideView()
                        }
                    } ?: run {
                        moreAddressesButton.hideView()
                        backgroundImage.resetImage()
                        salesText.hideView()
                        buttonMoreOffersActions.hideView()
                    }

                    containerView.findViewById<BonusesInfoWidget>(ViewIds.layoutBonus)
                        .setInfo(bonusesAccumulationText, bonusesSpendText, hasReceipts, hasCoupons)

                    labelTypePlace.text = companyCategoriesText

                    // A rating of 0 or less hides the label. Otherwise it is shown with one
                    // decimal and any comma replaced by a dot, so 4.0 prints "4.0" even in locales
                    // that use a comma.
                    companyAddress.rating.let { rating ->
                        binding.rating.setVisible(rating > 0f)
                        binding.rating.text = String.format("%1.1f", rating).replace(',', '.')
                    }


                    // The card click is sent only when the address has an id.
                    containerView.setOnClickListener {
                        companyAddress.id?.let { id ->
                            clicks.onNext(Click.Address(id))
                        }
                    }

                    with(binding.infoAddressBlock) {
                        setAddress(companyAddress.addressStr?.removeSurrounding(" "))
                        setDistance(data.offer.distanceText)
                        updateDistance(companyAddress.latitude, companyAddress.longitude)
                        setPhone(companyAddress.phonePublic)

                        val view = binding.root
                        // Cancels the previous bind's load and drops its listener first, so a late
                        // result from an old offer cannot overwrite this one's schedule.
                        scheduleJob?.cancel()
                        scheduleAttachListener?.let { view.removeOnAttachStateChangeListener(it) }
                        scheduleAttachListener = null
                        // The schedule load is tied to the view tree's lifecycle scope, which
                        // exists only once the view is attached; if it is not attached yet, the
                        // load waits for attachment.
                        if (ViewCompat.isAttachedToWindow(view)) {
                            with(view) {
                                view.findViewTreeLifecycleOwner()?.let { owner ->
                                    scheduleJob = owner.lifecycleScope.launch {
                                        setSchedule(data.offer.scheduleManager())
                                    }
                                }
                            }
                        } else {
                            scheduleAttachListener = object : View.OnAttachStateChangeListener {
                                override fun onViewAttachedToWindow(v: View) {
                                    // Removes itself first, so the load starts only once per bind.
                                    view.removeOnAttachStateChangeListener(this)
                                    v.findViewTreeLifecycleOwner()?.let { owner ->
                                        scheduleJob = owner.lifecycleScope.launch {
                                            setSchedule(data.offer.scheduleManager())
                                        }
                                    }
                                }

                                override fun onViewDetachedFromWindow(v: View) = Unit
                            }.also { view.addOnAttachStateChangeListener(it) }
                        }
                    }

                    brandLogoUrl?.let { logo ->
                        logoImage.loadWithPlaceholder(path = logo, R.drawable.icon_category_placeholder_big)
                    } ?: apply {
                        logoImage.showFallback(
                            R.drawable.icon_category_placeholder_big
                        )
                    }
                }
            }
        }
    }

    /**
     * Row models. Fixed rows use constant negative ids from -2 to -7, while offer rows use the
     * company address id, so areItemsTheSame can tell rows apart across lists.
     */
    sealed class ListItem {
        abstract val id: Int

        data class CouponsItem(val list: List<CouponItem>) : ListItem() {
            override val id: Int
                get() = -2
        }

        /**
         * The id is the address id narrowed to Int, so it is also the row's stable id.
         */
        data class Offer(var offer: OfferDataModel) : ListItem() {
            override val id: Int
                get() = offer.companyAddress.id!!.toInt()
        }

        /**
         * Mutable so the spinner can change the sort in place on the shared sortHeader.
         */
        data class OffersHeader(var sort: SortOrder = SortOrder.DISTANCE) : ListItem() {
            override val id: Int
                get() = -3
        }

        object OffersFooterItem : ListItem() {
            override val id: Int
                get() = -4
        }

        data class BannerWithButtons(val gameVisible: Boolean, var count: Int) : ListItem() {
            override val id: Int
                get() = -5
        }

        data class NewsItem(val list: List<NewsMainPageModel>) : ListItem() {
            override val id: Int
                get() = -6
        }

        data class StoryItem(val list: List<StoryBundle>) : ListItem() {
            override val id: Int
                get() = -7
        }
    }

    /**
     * Events emitted on clicks; the id-carrying variants hold the id of the address, action, news
     * item or coupon involved.
     */
    sealed class Click {
        data class Address(val id: Long) : Click()

        data class AddressActions(val id: Long) : Click()

        data class ActionAddress(val id: Long) : Click()

        object OffersHeaderClick : Click()

        object CouponsClick : Click()

        object GiftsClick : Click()

        object WhereSpendClick : Click()

        object ChanceClick : Click()

        data class News(val id: Long) : Click()

        object NewsHeaderClick : Click()

        data class Coupon(val id: Long) : Click()

        data class ChangeSort(val newSort: SortOrder) : Click()

        /**
         * Not a data class, so two StoryClick values are equal only when they are the same object.
         */
        class StoryClick(val story: StoryBundle) : Click()

        object ScannerClick : Click()

        object ChatClick : Click()
    }

    companion object {
        /**
         * Items match by id; contents are compared per type: the header by sort, the footer always
         * equal, offers by their models, lists element by element, and everything else by equals.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ListItem>() {
            @SuppressLint("DiffUtilEquals")
            override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
                if (oldItem is ListItem.OffersHeader && newItem is ListItem.OffersHeader) {
                    return oldItem.sort == newItem.sort
                }
                if (oldItem is ListItem.OffersFooterItem && newItem is ListItem.OffersFooterItem) {
                    return true
                }
                if (oldItem is ListItem.Offer && newItem is ListItem.Offer) {
                    return oldItem.offer == newItem.offer
                }
                if (oldItem is ListItem.BannerWithButtons && newItem is ListItem.BannerWithButtons) {
                    return oldItem == newItem
                }
                if (oldItem is ListItem.CouponsItem && newItem is ListItem.CouponsItem) {
                    return areListsEqual(oldItem.list, newItem.list)
                }
                if (oldItem is ListItem.StoryItem && newItem is ListItem.StoryItem) {
                    return areListsEqual(oldItem.list, newItem.list)
                }
                return oldItem == newItem
            }

            override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
                return oldItem.id == newItem.id
            }
        }

        /**
         * Returns false on a size difference, then compares elements in order with equals; for
         * example [a, b] and [b, a] are not equal.
         */
        fun <T> areListsEqual(list1: List<T>, list2: List<T>): Boolean {
            if (list1.size != list2.size) {
                return false
            }
            for (i in 0 until list1.size) {
                if (list1[i] != list2[i]) {
                    return false
                }
            }
            return true
        }
    }
}
