/*
 * Inflates IntroBinding as this fragment's view through BaseFragment's createBinding hook and
 * reports a fixed string as its content type.
 */
package app.stories2

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.IntroBinding
import app.ui2.BaseFragment

class ContentBindingFragment : BaseFragment<IntroBinding>() {

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): IntroBinding {
        return IntroBinding.inflate(inflater, container, false)
    }

    override fun getContentType(): String = "Туториал"


}
