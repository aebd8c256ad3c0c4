/*
 * Shows a list of CompanyAddress items in a dropdown widget. The closed view and the dropdown rows
 * use different layouts. Each call inflates a new view and ignores convertView.
 */
package address2

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import app.model.CompanyAddress
import ru.norradex.android.kozirnaya.karta.R

class AddressAdapter(
    private val activity: Activity,
    resourceId: Int,
    textViewId: Int,
    addresses: MutableList<CompanyAddress>
) : ArrayAdapter<CompanyAddress>(activity, resourceId, textViewId, addresses) {

    /**
     * The view is inflated with attachToRoot false so that the parent can attach it. If the
     * layout's root is not a TextView, the view is returned without any text, and a null item or
     * null addressStr shows "-".
     */
    private fun createItemView(position: Int, layoutId: Int, parent: ViewGroup): View =
        activity.layoutInflater.inflate(layoutId, parent, false).apply {
            (this as? TextView)?.apply {
                text = getItem(position)?.addressStr ?: "-"
            }
        }

    override fun getCount(): Int {
        return super.getCount()
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View =
        createItemView(position, R.layout.dropdown_feedback_select_item, parent)

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
        createItemView(position, R.layout.dropdown_feedback_item, parent)
}
