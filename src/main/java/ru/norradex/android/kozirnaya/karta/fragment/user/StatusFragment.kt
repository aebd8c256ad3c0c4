/*
 * Shows the user's loyalty status: total bonuses, three status widgets, help text for the selected
 * status, and a list of bonus categories. The adapter passes the selected status to that list
 * through selectStatus. StatusViewModel is created once per fragment instance, and refreshStatus
 * runs each time the activity-created callback fires. The adapter is a field that outlives the
 * view: its click stream is subscribed in onCreate and disposed on destroy, while it is attached
 * to the list in onViewCreated and detached in onDestroyView. bindUser marks the user's own status
 * and sets widget clicks that move the selection and update the text and categories.
 */
package ru.norradex.android.kozirnaya.karta.fragment.user

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import app.actions.ui.BonusCategoryAdapter
import app.map2.BaseMVVMFragment
import app.binding.StatusBinding
import app.card.model.UserStatusModel
import app.companies.CategoryBonuses
import app.viewmodel.StatusViewModelFactory
import javax.inject.Inject
import ru.norradex.android.kozirnaya.karta.R
import ru.norradex.android.kozirnaya.karta.common.widget.StatusTypeWidget
import status.StatusData
import app.ui.getDrawableId
import app.ui.hideView
import app.ui.showView
import app.viewmodel2.StatusViewModel

class StatusFragment : BaseMVVMFragment<StatusBinding>() {

    /**
     * Held by the fragment, so its data and click subscription persist across view recreation.
     */
    private val categoryBonusesAdapter = BonusCategoryAdapter()

    @Inject
    lateinit var factory: StatusViewModelFactory
    private lateinit var viewModel: StatusViewModel

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): StatusBinding {
        return StatusBinding.inflate(inflater, container, false)
    }

    override fun getContentType(): String
        = "Статус"

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (!::viewModel.isInitialized) {
            viewModel = factory.create(StatusViewModel::class.java)
        }

        viewModel.status.observe(viewLifecycleOwner) { status ->
            bindUser(status)
        }

        viewModel.items.observe(viewLifecycleOwner) { categories ->
            setCategories(categories)
        }

        viewModel.events.observe(viewLifecycleOwner) { event ->
            handleSnack(event)
        }

        // Runs on every view creation, not only the first, so returning to the screen fetches the
        // status again.
        viewModel.refreshStatus()
    }

    private fun openCategory(categoryId: Long) {
        val bundle = Bundle()
        bundle.putLong("CATEGORY_ID", categoryId)
        navigateSafe(R.id.action_statusFragment_to_certainCategoryFragment, bundle)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Subscribing in onCreate gives one subscription per fragment instance rather than one per
        // view.
        categoryBonusesAdapter.clickSubject.subscribe { categoryId ->
            openCategory(categoryId)
        }.disposeOnDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.backButton.root.setOnClickListener {
            findNavController().navigateUp()
        }

        // After onDestroyView has cleared it, the same adapter is attached again to the new list.
        if (binding.categoryList.adapter == null) {
            binding.categoryList.adapter = categoryBonusesAdapter
        }
    }

    override fun onDestroyView() {
        binding.categoryList.adapter = null
        super.onDestroyView()
    }

    private fun setCategories(categories: List<CategoryBonuses>) {
        categoryBonusesAdapter.setCategories(categories)
    }

    @SuppressLint("SetTextI18n")
    fun bindUser(user: StatusData) {
        binding.allBonusesLabel.text = "Всего начислено бонусов: " + user.bonuses
        // The widgets get data only when there are more than two entries, and the first three are
        // used in order. With fewer entries the widgets keep whatever they held before.
        if (user.statusList.size > 2) {
            binding.goldStatus.setStatusData(user.statusList[0])
            binding.platinumStatus.setStatusData(user.statusList[1])
            binding.vipStatus.setStatusData(user.statusList[2])
        }

        // Requires an entry with isYou set; first throws NoSuchElementException otherwise.
        val userStatus = user.statusList.first { status -> status.isYou }
        // The drawable name comes from the alias, so alias "gold" gives "icon_card_gold_medium".
        // Without a context the id falls back to 0.
        binding.statusIcon.setImageResource(context?.getDrawableId("icon_card_" + userStatus.alias + "_medium") ?: 0)
        // Rebuilt on each bind. The click handlers below read this list.
        statusWidgets = listOf(binding.goldStatus, binding.platinumStatus, binding.vipStatus)
        binding.statusName.text = userStatus.name
        // The widget whose status id equals the user's own is marked selected, and the rest are
        // cleared.
        statusWidgets.forEach { statusWidget ->
            if (statusWidget != null && statusWidget.userStatus?.id == userStatus.id) {
                statusWidget.setIsSelected(true)
            } else {
                statusWidget?.setIsSelected(false)
            }
        }

        selectUserStatus(userStatus)

        statusWidgets.forEach { statusWidget ->
            if (statusWidget != null) {
                // A click passes the clicked widget's status to every widget's updateSelection,
                // then shows that status's text and categories.
                statusWidget.setOnClickListener {
                    statusWidgets.forEach { wg ->
                        wg?.updateSelection(statusWidget.userStatus)
                    }
                    statusWidget.userStatus?.let { status ->
                        selectUserStatus(status)
                    }
                }
            }
        }
    }

    private var statusWidgets = listOf<StatusTypeWidget?>()

    @SuppressLint("SetTextI18n")
    fun selectUserStatus(userStatus: UserStatusModel) {
        binding.statusHelpText.text = userStatus.text
        // The user's own status text is drawn at half opacity, and any other status at full
        // opacity.
        if (userStatus.isYou) {
            binding.statusHelpText.setAlpha(0.5f)
        } else {
            binding.statusHelpText.setAlpha(1f)
        }
        // Null or empty text hides the help view entirely.
        if (!userStatus.text.isNullOrEmpty())
            binding.statusHelpText.showView()
        else
            binding.statusHelpText.hideView()
        categoryBonusesAdapter.selectStatus(userStatus)
    }
}
