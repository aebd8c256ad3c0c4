/*
 * Lists company actions. onCreate subscribes to adapter clicks, which navigate to the detail
 * screen with ACTION_ID. onActivityCreated creates the view model once and observes its action
 * list and its events, and onResume calls refresh each time the screen comes back. The adapter
 * outlives each view and is detached in onDestroyView.
 */
package ru.norradex.android.kozirnaya.karta.fragment

import app.action.ActionsPageAction
import app.actions.ui.ActionsPageAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.ActionsBinding
import app.map2.BaseMVVMFragment
import ru.norradex.android.kozirnaya.karta.R
import app.viewmodel2.ActionsViewModel
import app.viewmodels.ActionsViewModelFactory
import javax.inject.Inject

@Suppress("DEPRECATION")
class ActionsFragment : BaseMVVMFragment<ActionsBinding>() {


    // === 1) ПОЛЯ ===
    // Тут только данные для связи со вью, переданные из другого Activity, View Model, которую нужно использовать и т.д.
    private lateinit var viewModel: ActionsViewModel
    private val adapterActions by lazy { ActionsPageAdapter() }
    @Inject lateinit var factory: ActionsViewModelFactory


    // === 4) ОБРАБОТЧИКИ нажатий ===

    private fun openViewAction(actionId: Long) {
        navigateSafe(R.id.action_discountsFragment_to_discountViewFragment, buildArgsBundle("ACTION_ID", actionId))
    }


    // === 3) ВЬЮХА ===
    private fun showActions(actions: List<ActionsPageAction>) {
        binding.actionsRecycler.apply {
            // The new list is submitted first, and the adapter is attached only on the first
            // emission for each view.
            adapterActions.submitActions(actions)
            if (adapter == null) {
                setAdapter(adapterActions)
            }
        }
    }


    // === 2) ВНУТРЕННИИ СИСТМНЫХ ===

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The subscription is made once per fragment instance and disposed on destroy.
        adapterActions.clickSubject.subscribe { openViewAction(it) }.disposeOnDestroy()
    }

    override fun onResume() {
        super.onResume()
        viewModel.refresh()
    }

    override fun onDestroyView() {
        // The adapter is detached so that the destroyed view's RecyclerView no longer holds it.
        binding.actionsRecycler.adapter = null
        super.onDestroyView()
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        ActionsBinding.inflate(inflater, container, false)

    override fun getContentType(): String = "Акции"

    // == 9) ИНИЦИАЛИЗАЦИЯ вьюмодели

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The view model survives view recreation. Only the observers are attached again, to the
        // current viewLifecycleOwner.
        if (!::viewModel.isInitialized) {
            viewModel = factory.create(ActionsViewModel::class.java)
        }
        viewModel.getActions().observe(viewLifecycleOwner) { showActions(it) }
        viewModel.events.observe(viewLifecycleOwner) { handleSnack(it) }
    }
}
