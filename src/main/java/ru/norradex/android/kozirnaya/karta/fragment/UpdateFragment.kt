/*
 * Runs a blocking update screen that shows a message from the update checker and offers either to
 * close the app or to open its store listing. The subscription to interrupter.postActions keeps
 * only NeedUpdate actions, switches to the main thread and writes their text into the layout. The
 * subscription is registered through addDisposable from the base fragment. Both buttons reset the
 * checker state after they act. interrupter must be assigned before the view is created.
 */
package ru.norradex.android.kozirnaya.karta.fragment

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.map2.DisposableFragment
import app.binding.UpdateScreenBinding
import app.update.UpdateChecker
import app.update.UpdateChecker.UpdateAction

open class UpdateFragment : DisposableFragment<UpdateScreenBinding>() {

    /**
     * This is lateinit, so reading it in onViewCreated before injection throws
     * UninitializedPropertyAccessException.
     */
    lateinit var interrupter: UpdateChecker

    override fun getContentType(): String = "Блокирующее обновление"

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): UpdateScreenBinding {
        return UpdateScreenBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.buttonAppClose.setOnClickListener {
            activity?.finish()
            interrupter.resetState()
        }
        binding.buttonAppUpdate.setOnClickListener {
            openMarket()
            interrupter.resetState()
        }
        // The filter lets only NeedUpdate reach onStateChanged, which is why the require check
        // there holds.
        val disposable = interrupter.postActions
                .filter { it is UpdateAction.NeedUpdate }
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe({ onStateChanged(it) }, ::onStateError)
        disposable.addDisposable()
    }

    override fun onPause() {
        super.onPause()
        dismissMessageLayer()
    }

    private fun onStateChanged(action: UpdateAction) {
        require(action is UpdateAction.NeedUpdate)
        // A null updateText leaves whatever text the layout already shows.
        if(action.updateText != null) {
            binding.updateText.text = action.updateText
        }
    }

    private fun onStateError(e: Throwable) {

    }

    private fun openMarket() {
        // store id without the ".dev" suffix
        val name = "ru.examplegames.android.kozirnaya.karta".replace(".dev", "")
        try {
            // The market scheme targets an installed store app. If no activity handles it,
            // startActivity throws ActivityNotFoundException and the web listing URL is opened
            // instead.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$name")))
        } catch (e: ActivityNotFoundException) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$name")))
        }
    }

}
