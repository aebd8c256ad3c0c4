/*
 * Shows one company action. onCreate reads the action id, the alias and a scroll flag from the
 * arguments. onActivityCreated creates the view model once and starts the load, and onResume asks
 * for a refresh each time. Each ActionForView the view model emits is bound to the views, and then
 * dismissViewAction is called with its id. Clicks on an address row or on the brand button
 * navigate to the address screen or the brand screen, passing the id in a bundle.
 */
package ru.norradex.android.kozirnaya.karta.fragment

import app.action.ActionForView
import app.actions.ui.AddressAdapter
import android.animation.LayoutTransition
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.ActionViewBinding
import imageloader.ImageLoaders
import app.map2.BaseMVVMFragment
import androidx.navigation.fragment.NavHostFragment
import ru.norradex.android.kozirnaya.karta.R
import ru.norradex.android.kozirnaya.karta.common.widget.system.WebViewKopilka
import ui.hideView
import ui.openUrl
import ui.showView
import util.toNullableLong
import app.viewmodel2.ViewActionViewModel
import app.viewmodels.ViewActionViewModelFactory
import javax.inject.Inject

@Suppress("DEPRECATION")
class ActionViewFragment : BaseMVVMFragment<ActionViewBinding>() {


    // === 1) ПОЛЯ ===
    // Тут только данные для связи со вью, переданные из другого Activity, View Model, которую нужно использовать и т.д.
    private lateinit var viewModel: ViewActionViewModel
    /**
     * The adapter is created lazily and lives as long as the fragment, so it outlives each view.
     * It is detached in onDestroyView.
     */
    private val addressesAdapter by lazy { AddressAdapter() }
    private var actionId: Long?= null
    private var actionAlias: String? = null
    /**
     * This is a one-shot flag. After the first scroll it is set to false, so later emissions do
     * not scroll again.
     */
    private var scrollFlag: Boolean? = null
    @Inject lateinit var factory: ViewActionViewModelFactory


    private fun showAction(action: ActionForView) {
        bindAction(action)
    }

    // === 4) ОБРАБОТЧИКИ нажатий ===
    private fun openAddress(addressId: Long) {
        navigateSafe(R.id.action_discountViewFragment_to_addressViewFragment, buildArgsBundle("ADDRESS_ID", addressId))
    }

    private fun openBrand(brandId: Long) {
        navigateSafe(R.id.action_ActionViewFragment_to_brandFragment, buildArgsBundle("BRAND_ID", brandId))
    }


    // === 3) ВЬЮХА ===
    private fun bindAction(actionForView: ActionForView) {
        // A placeholder is shown when the brand or the title is null.
        binding.brandName.text = actionForView.brand?.name ?: " . . . "
        binding.actionText.text = actionForView.companyAction.title ?: " . . . "

        binding.durationLabel.text = actionForView.duration
        // The brand button and view4 are shown or hidden together. A click does nothing if the
        // brand or its id is null.
        if (actionForView.showBrandButton) {
            showView(binding.buttonBrand)
            showView(binding.view4)
            binding.buttonBrand.setOnClickListener { actionForView.brand?.id?.let { openBrand(it) } }
        } else {
            hideView(binding.buttonBrand)
            hideView(binding.view4)
        }

        // The download button appears only when fileUrl is not null, and it opens that URL through
        // openUrl.
        actionForView.fileUrl?.let { url ->
            showView(binding.buttonDownloadAction)
            binding.buttonDownloadAction.setOnClickListener { openUrl(url, requireContext()) }
        } ?: run {
            hideView(binding.buttonDownloadAction)
        }
        // The description view is looked up with findViewById rather than through the binding. If
        // the fragment has no view, or the text is null, the existing content is left unchanged.
        actionForView.companyAction.text?.let { description ->
            val view = this@ActionViewFragment.view?.findViewById<WebViewKopilka>(R.id.textViewActionDescription)
            view?.setText(description)
        }
        // The image card is only ever shown here and never hidden, so once an image has been bound
        // the card stays visible.
        actionForView.actionImg?.let { path ->
            showView(binding.cardViewActionBackground)
            ImageLoaders.loadImage(binding.imageViewAction, path)
        }
        if (actionForView.addressesList.isEmpty()) {
            hideView(binding.recyclerViewAddresses)
            hideView(binding.textViewAddressesLabel)
        } else {
            showView(binding.recyclerViewAddresses)
            showView(binding.textViewAddressesLabel)
        }
        // Tapping share does nothing when shareText is null.
        binding.shareButton.setOnClickListener { actionForView.shareText?.let { shareText(it) } }
        // The address data is replaced on every bind, but the adapter is attached only once per
        // view.
        binding.recyclerViewAddresses.apply {
            addressesAdapter.setAddresses(actionForView.addressesList)
            if (adapter == null) {
                setAdapter(addressesAdapter)
            }
        }
        // The y position of the address list is read when the delayed block runs, 400 ms later,
        // not at bind time.
        if (scrollFlag == true) {
            scrollFlag = false
            binding.actionScroll.postDelayed({
                binding.actionScroll.scrollTo(0, binding.recyclerViewAddresses.y.toInt())
            }, 400)
        }
    }

    // === 2) ВНУТРЕННИИ СИСТМНЫХ ===

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bundle.getBoolean returns false for a missing key, so scrollFlag is never null after
        // this block when arguments are present.
        arguments?.let { bundle ->
            actionId = bundle.getLong("ACTION_ID").toNullableLong()
            actionAlias = bundle.getString("ACTION_ALIAS")
            scrollFlag = bundle.getBoolean("ACTION_SCROLL_FLAG")
        }
        // The subscription is made in onCreate, so there is one per fragment instance, and it is
        // disposed on destroy.
        addressesAdapter.clickSubject.subscribe { openAddress(it) }.disposeOnDestroy()
    }

    /**
     * The view model is created in onActivityCreated, which runs before onResume.
     */
    override fun onResume() {
        super.onResume()
        viewModel.refreshViewAction(actionId, actionAlias)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // CHANGING lets the container animate size changes caused by the views being shown and
        // hidden.
        binding.actionContainer.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
        binding.backButton.root.setOnClickListener { NavHostFragment.findNavController(this).popBackStack() }
    }

    override fun onDestroyView() {
        // The adapter outlives the view, so it is detached before the RecyclerView is destroyed.
        binding.recyclerViewAddresses.adapter = null
        super.onDestroyView()
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        ActionViewBinding.inflate(inflater, container, false)

    override fun isViewItemTracked(): Boolean = true
    override fun getContentType(): String = "Просмотр Акции"
    /**
     * The action id is added under the key "content" only when it is not null.
     */
    override fun addContentParams(bundle: Bundle): Bundle {
        actionId?.let { bundle.putLong("content", it) }
        return super.addContentParams(bundle)
    }

   // == 9) ИНИЦИАЛИЗАЦИЯ вьюмодели

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // When the view is recreated, this guard keeps the existing view model and skips
        // reloading. The observers are still attached again to the new viewLifecycleOwner.
        if (!::viewModel.isInitialized) {
            viewModel = factory.create(ViewActionViewModel::class.java)
            viewModel.loadViewAction(actionId, actionAlias)
        }
        // Each emitted action is shown first and then dismissed by its companyAction id.
        viewModel.viewActions.observe(viewLifecycleOwner) {
            showAction(it)
            viewModel.dismissViewAction(it.companyAction.id)
        }
        viewModel.events.observe(viewLifecycleOwner) { handleSnack(it) }
    }

    companion object
}
