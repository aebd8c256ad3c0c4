/*
 * Runs the splash step: it starts auth through SplashViewModel and then either shows an ad or goes
 * straight to the main screen. Each SplashState from result is saved in adState and checked by
 * handleAdState. With no ad config it finishes at once. With a cached image it shows the ad and a
 * countdown. Otherwise it starts loading the image and finishes without waiting. Once the ad is
 * shown, later states only replace adState, and the timer's onFinish reads whatever state is
 * latest.
 */
package ru.norradex.android.kozirnaya.karta.fragment

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import app.map2.BaseMVVMFragment
import app.binding.SplashScreenBinding
import app.viewmodels.SplashViewModelFactory
import imageloader.ImageLoaders as ImageLoader
import imagecache.ImageCacheManager
import javax.inject.Inject
import ru.norradex.android.kozirnaya.karta.R
import ui.showView
import logging.Logger
import viewmodel.SplashViewModel

class SplashScreenFragment : BaseMVVMFragment<SplashScreenBinding>() {

    override fun getContentType(): String
        = "Сплеш"

    @set:Inject
    lateinit var factory: SplashViewModelFactory
    private lateinit var viewModel: SplashViewModel

    private var adState: SplashViewModel.SplashState? = null

    /**
     * Set once the ad is displayed. It makes handleAdState ignore later states, so the ad and
     * timer are not started twice.
     */
    private var adShown: Boolean = false

    /**
     * Stays null until an ad is shown, so onResume and onStop do nothing before then.
     */
    private var adTimer: AdCountdownTimer? = null

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): SplashScreenBinding {
        return SplashScreenBinding.inflate(inflater, container, false)
    }

    override fun onResume() {
        super.onResume()
        adTimer?.restart()
    }

    override fun onStop() {
        super.onStop()
        adTimer?.cancel()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (!::viewModel.isInitialized) {
            viewModel = factory.create(SplashViewModel::class.java)
            viewModel.startAuth()
        }
        viewModel.result.observe(viewLifecycleOwner) {
            onAdStateChanged(it)
        }
    }

    /**
     * Success goes to onAdReady and Error goes to onAdError. A null or any other state leads to no
     * navigation from this call.
     */
    private fun onAdFinished() {
        val state = adState
        if (state is SplashViewModel.SplashState.Success) {
            onAdReady(state.skipIntro)
        } else if (state is SplashViewModel.SplashState.Error) {
            onAdError(state.error)
        }
    }

    private fun onAdStateChanged(state: SplashViewModel.SplashState?) {
        adState = state
        handleAdState()
    }

    private fun showAd() {
        showView(binding.adsFrame)
        ImageLoader.load(binding.adsImage, adState?.path)
        adTimer?.start()
    }

    private fun handleAdState() {
        if (adShown) {
            return
        }
        val state = adState
        val config = state?.config
        val path = state?.path
        // With no config, the path is not checked at all.
        if (config == null) {
            onAdFinished()
        } else if (path != null && ImageCacheManager.instance.getBitmap(path) != null) {
            adShown = true
            // A null secondsBeforeHide gives a 0 ms timer. A value of 5 gives 5000 ms.
            val timeInMs = (config.secondsBeforeHide ?: 0L) * 1000
            adTimer = AdCountdownTimer(timeInMs)
            showAd()
        } else {
            // The image is not cached, so a fetch is started with both its result and its error
            // ignored. The screen then finishes immediately.
            ImageCacheManager.instance.getImage(path).subscribe({}, {})
            onAdFinished()
        }
    }

    private fun onAdError(error: String) {
        navigateToMain()
        Toast.makeText(activity, error, Toast.LENGTH_LONG).show()
    }

    private fun onAdReady(skipIntro: Boolean) {
        navigateToMain()
    }

    /**
     * restart calls this so that the fragment's onResume and onStop act on the replacement timer
     * rather than the cancelled one.
     */
    fun setAdTimer(timer: AdCountdownTimer) {
        adTimer = timer
    }

    private fun navigateToMain() {
        // Each failure is logged, then the call repeats after a 50 ms pause until navigation
        // succeeds or the view is gone.
        try {
            navigateSafe(R.id.action_splashScreenFragment_to_mainScreenFragment)
        } catch (e: Exception) {
            Logger.logException(e)
            // повторная попытка перехода после паузы
            view?.postDelayed({ navigateToMain() }, 50)
        }
    }

    /**
     * Ticks every 100 ms and keeps millisLeft so the countdown can be rebuilt later from the time
     * remaining.
     */
    inner class AdCountdownTimer(time: Long) : CountDownTimer(time, 100) {
        private var millisLeft: Long = time
        fun restart(): AdCountdownTimer {
            cancel()
            // Calling start on a cancelled CountDownTimer begins again from its full duration. So
            // a new timer is built from millisLeft instead of restarting this one.
            AdCountdownTimer(millisLeft).also {
                setAdTimer(it)
                it.start()
                return it
            }
        }

        override fun onFinish() {
            onAdFinished()
        }

        override fun onTick(millisUntilFinished: Long) {
            millisLeft = millisUntilFinished
            val mstime = 1
            val smstime = 1000
            val lefttext = 60
            // Seconds are rounded up by adding 1 and shown as mm:ss. For example, 4350 ms gives 5
            // and "00:05", and 65000 ms gives 66 and "01:06".
            val seconds = (millisUntilFinished / smstime) + mstime
            val leftSeconds = seconds % lefttext
            val adsTime = "%02d:%02d".format(
                seconds / lefttext,
                leftSeconds
            )
            binding.adsTimer.text = adsTime
        }
    }
}
