/*
 * Base screen fragment that ties RxJava subscriptions to the fragment and view lifecycles, turns
 * reference targets into navigation or URL handling, shows widget notices and floating web pages,
 * and maps ViewState values to the progress indicator, snackbar or toast. onCreate binds the
 * fragment-level disposable holder, and onActivityCreated binds the view-level one once the view
 * lifecycle exists. The snackbar reference in snackbarListener is set through showView and read
 * back through getSnackbarView. onDestroyView drops that reference and clears disposables before
 * calling super, then empties the view cache.
 */
package app.map2

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.CompositeDisposable as DisposableBag
import logging.Logger
import ru.norradex.android.kozirnaya.karta.R.id as ViewIds
import snackbar.SnackbarPresenter
import snackbar.SnackbarView
import app.stories2.AddressFragment
import app.ui.openUrl
import app.ui.hideView
import app.ui.scheduleAutoClose
import app.ui.state.ViewState
import app.ui2.ScreenFragment
import app.widget.WidgetInfo
import ru.norradex.android.domain.common.news.RefData
import ru.norradex.android.kozirnaya.karta.R
import ru.norradex.android.kozirnaya.karta.activity.MainActivity
import ru.norradex.android.kozirnaya.karta.common.widget.system.KKSnackbar
import ru.norradex.android.kozirnaya.karta.common.widget.web.KKWebView
import ru.norradex.android.kozirnaya.karta.fragment.AddressViewFragment
import ru.norradex.android.kozirnaya.karta.fragment.base.tools.AutoDisposable

abstract class BaseMVVMFragment<T : ViewBinding> : ScreenFragment<T>(), GridLayoutHost, SnackbarPresenter {
    /**
     * Set by showView and returned by getSnackbarView; it is reset to null in onDestroyView so
     * that no destroyed view is kept.
     */
    private var snackbarListener: SnackbarView? = null
    private val viewCache = mutableMapOf<Int, View>()

    /**
     * Bound to the fragment lifecycle in onCreate; subscriptions added through disposeOnDestroy
     * follow it.
     */
    private val viewDestroyDisposable = AutoDisposable()
    /**
     * Bound to the view lifecycle in onActivityCreated, so each new view gets its own binding.
     */
    private val viewLifecycleDisposable = AutoDisposable()

    /**
     * CompositeDisposable.clear in onDestroyView disposes the current subscriptions but leaves the
     * bag usable for the next view.
     */
    override val disposables: DisposableBag? = DisposableBag()

    /**
     * The getter has no backing field, so each read calls startAutoHideTimer again.
     */
    override val timer: Disposable?
        get() = startAutoHideTimer()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewDestroyDisposable.bind(lifecycle)
        setHasOptionsMenu(true)
    }

    override fun onDestroyView() {
        detachSnackbar()
        // Passing null clears the stored snackbar, so getSnackbarView returns null until a new one
        // is attached.
        showView(null)
        disposables?.clear()
        super.onDestroyView()
        // The view cache is emptied after super.onDestroyView has run.
        clearViews()
    }

    fun detachSnackbar() = detach()

    fun Disposable.disposeOnDestroy() {
        viewDestroyDisposable.addDisposable(this)
    }

    fun Disposable.disposeOnDestroyView() {
        viewLifecycleDisposable.addDisposable(this)
    }

    /**
     * Without a distinct JVM name this overload and the extension above would compile to the same
     * JVM signature, because an extension receiver becomes the first parameter.
     */
    @JvmName("disposeOnDestroyOf")
    fun disposeOnDestroy(disposable: Disposable) = disposable.disposeOnDestroy()

    @JvmName("disposeOnDestroyViewOf")
    fun disposeOnDestroyView(disposable: Disposable) = disposable.disposeOnDestroyView()

    /** Screens that kept views of their own clear them here. */
    open fun clearFindViewByIdCache() {}

    /**
     * Returns early when refData is null or its target is null or empty, so the require below only
     * narrows refData to non-null. A target with no matching branch does nothing. For example,
     * target "brand_page" with targetParamValue "42" puts BRAND_ID=42 into the bundle and
     * navigates to brandFragment.
     */
    fun navigateByRef(refData: RefData?) {
        if (refData?.target.isNullOrEmpty()) return
        require(refData != null)
        // One bundle serves every branch; only the pages that carry an ID put a value into it.
        val bundle = Bundle()

        try {
            refData.apply {
                when (target) {
                    "main_page" -> navigateSafe(
                        R.id.mainScreenFragment,
                        bundle,
                        slideNavOptions()
                    )
                    "brands_categories_page" -> navigateSafe(
                        R.id.partnersFragment,
                        bundle,
                        slideNavOptions()
                    )
                    "brands_list_page" -> {
                        // A null or non-numeric targetParamValue throws here, and the catch below
                        // logs the exception without navigating.
                        bundle.putLong("CATEGORY_ID", targetParamValue!!.toLong())
                        navigateSafe(
                            R.id.certainCategoryFragment,
                            bundle,
                            slideNavOptions()
                        )
                    }
                    "brand_page" -> {
                        bundle.putLong("BRAND_ID", targetParamValue!!.toLong())
                        navigateSafe(
                            R.id.brandFragment,
                            bundle,
                            slideNavOptions()
                        )
                    }
                    "action_page" -> {
                        bundle.putLong("ACTION_ID", targetParamValue!!.toLong())
                        navigateSafe(
                            R.id.ActionViewFragment,
                            bundle,
                            slideNavOptions()
                        )
                    }
                    "coupons_page" -> navigateSafe(
                        R.id.couponsFragment,
                        bundle,
                        slideNavOptions()
                    )
                    "coupon_page" -> {
                        bundle.putLong("PARAM_COUPON_ID", targetParamValue!!.toLong())
                        navigateSafe(
                            R.id.couponViewFragment,
                            bundle,
                            slideNavOptions()
                        )
                    }
                    "gifts_page" -> navigateSafe(
                        R.id.giftsFragment,
                        bundle,
                        slideNavOptions()
                    )
                    "gift_page" -> {
                        bundle.putLong("GIFT_ID", targetParamValue!!.toLong())
                        navigateSafe(
                            R.id.giftViewFragment,
                            bundle,
                            slideNavOptions()
                        )
                    }
                    "address_page" -> {
                        bundle.putLong("ADDRESS_ID", targetParamValue!!.toLong())
                        navigateSafe(
                            R.id.addressViewFragment,
                            bundle,
                            slideNavOptions()
                        )
                    }
                    "url" -> {
                        var link = targetParamValue!!
                        if (!link.startsWith("https://") && !link.startsWith("http://"))
                            link = "http://$link"

                        // openInBrowser is nullable, so only an explicit true opens an external
                        // ACTION_VIEW intent; null or false keep the link inside the app.
                        if (openInBrowser == true) {
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
                            startActivity(intent)
                        } else {
                            // The host activity must be a MainActivity; any other host throws here
                            // and the exception is logged below.
                            val handledBySpecialPage = (activity as MainActivity).handleUrl(link)

                            if (!handledBySpecialPage) {
                                showWebPageDialog("КК", link)
                            }
                        }
                    }
                }
            }
        } catch (ex: Exception) {
            // Every exception from the branches above, including parse failures and navigation
            // errors, ends here and is not rethrown.
            Logger.logError(ex)
        }
    }

    /**
     * Only checks the current grant state at the time of the call; it does not request the
     * permission.
     */
    protected fun hasCameraPermission() =
        ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) ==
                PackageManager.PERMISSION_GRANTED

    fun attachSnackbar(snack: SnackbarView) =
        showViewDefaults(snack)

    /**
     * Delegates to setupGridLayout with this RecyclerView as the target.
     */
    fun RecyclerView.setupRecyclerView(context: Context, spanCount: Int) =
        setupGridLayout(this, context, spanCount)

    protected fun showWebPageDialog(title: String, link: String?) =
        showLayoutMessage(R.layout.floating_custom_webivew) { floating ->
            floating.findViewById<KKWebView>(R.id.customFloatingWebView).loadUrl(link)
            floating.show()
            floating.findViewById<TextView>(R.id.textFloatingTableReserveTitle).text = title
            floating.findViewById<ImageView>(R.id.imageAddressReserveClose).setOnClickListener { floating.hide() }
        }

    /**
     * Uses the same layout as showWebPageDialog, but a null title falls back to the
     * reserveTableLabel string resource.
     */
    private fun showFloatingWebPage(title: String?, link: String?) =
        showLayoutMessage(content = R.layout.floating_custom_webivew) { floating ->
            floating.findViewById<KKWebView>(R.id.customFloatingWebView).loadUrl(link)
            floating.show()
            if(title!=null){
                floating.findViewById<TextView>(R.id.textFloatingTableReserveTitle).text = title
            }else{
                floating.findViewById<TextView>(R.id.textFloatingTableReserveTitle).setText(resources.getString(R.string.reserveTableLabel))
            }
            floating.findViewById<ImageView>(R.id.imageAddressReserveClose).setOnClickListener { floating.hide() }
        }

    fun openWidgetInfo(widgetInfo: WidgetInfo) {
        // On the two address screens the widget title is always used, even for highlighted
        // widgets.
        val isAddressScreen = (this is AddressViewFragment) or (this is AddressFragment)
        // A notice widget shows its text first and opens the link only when the scheduled close
        // fires; otherwise the link opens at once.
        if (widgetInfo.isNotice) {
            showLayoutMessage(R.layout.layout_success_notice) { inflatedMessageReserved ->
                inflatedMessageReserved.show {
                    inflatedMessageReserved.findViewById<TextView>(ViewIds.messageText).text = widgetInfo.notice
                    // After the notice time the notice closes and the widget link is opened
                    inflatedMessageReserved.scheduleAutoClose(duration = widgetInfo.noticeTime) {
                        inflatedMessageReserved.hide()
                        // isInBrowser with a null url does nothing after the notice closes.
                        if (widgetInfo.isInBrowser) {
                            widgetInfo.url?.let {
                                it.openUrl(requireContext())
                            }
                        } else {
                            // For example, a highlighted widget shown on a non-address screen is
                            // titled with brandName; in every other case its title is used.
                            showFloatingWebPage(
                                if (widgetInfo.isHighlighted && !isAddressScreen) widgetInfo.brandName
                                else
                                    widgetInfo.title, widgetInfo.url
                            )
                        }
                    }
                }
            }
        } else {
            if (widgetInfo.isInBrowser) {
                widgetInfo.url?.let {
                    it.openUrl(requireContext())
                }
            } else {
                // A null url is passed to handleUrl as an empty string; if that is not handled,
                // the ?: return below leaves without showing a page.
                if (!(activity as MainActivity).handleUrl(widgetInfo.url ?: "")) {
                    showFloatingWebPage(
                        if (widgetInfo.isHighlighted && !isAddressScreen) widgetInfo.brandName else widgetInfo.title, widgetInfo.url ?: return
                        )
                }
            }
        }
    }

    fun showMessage2(message: String) =
        showError(message)

    /**
     * Any KKSnackbar in the current view is hidden first, and the progress indicator is shown only
     * for Loading; the chain below then picks a single reaction for each state.
     */
    fun handleSnack(snack: ViewState) {
        Logger.logDebug(snack.toString())
        // The view may be null once it is destroyed, and then no hide happens.
        view?.findViewById<KKSnackbar>(R.id.ksnackbar)?.hideView()
        if (snack is ViewState.Loading) {
            (activity as? MainActivity)?.setProgressVisible(true)
        } else {
            (activity as? MainActivity)?.setProgressVisible(false)
        }
        // Loading and any state not listed here only affect the progress indicator.
        if (snack is ViewState.Idle) {
            hideSnackbar()
        } else if (snack is ViewState.Error) {
            showMessage2(snack.error)
        } else if (snack is ViewState.Success) {
            showSnackbarDataUpdated()
        } else if (snack is ViewState.Toast) {
            // When the fragment has no activity, the toast is skipped.
            activity?.let {
                Toast.makeText(it, snack.text, Toast.LENGTH_LONG).show()
            }
        }
    }

    override fun clearViews() = viewCache.clear()

    override fun showView(snackbar: SnackbarView?) {
        this.snackbarListener = snackbar
    }

    override fun hideSnackbar() = scheduleDismiss()

    override fun showMessage(title: String) = showSnackbarDataUpdated(title)

    override fun getSnackbarView(): SnackbarView? = snackbarListener

    /**
     * A snackbar is attached from the view only when none is stored, so an already attached one is
     * kept.
     */
    override fun cancelTimers() {
        if (getSnackbarView() == null) {
            view?.findViewById<KKSnackbar>(R.id.ksnackbar)
                ?.let { attachSnackbar(snack = it) }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // viewLifecycleOwner is available here because the view has already been created, so
        // view-scoped subscriptions are bound to this view's lifecycle.
        viewLifecycleDisposable.bind(viewLifecycleOwner.lifecycle)
    }
}
