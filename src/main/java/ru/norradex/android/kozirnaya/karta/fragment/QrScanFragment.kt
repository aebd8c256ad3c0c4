/*
 * Runs a camera QR scanner screen and lists partner brands. The scanner decodes one code at a time
 * and hands the first line of its text to processQrCode. That method either sends receipt fields
 * or the link's query parameters to the view model, sets the isProcessing gate and shows the
 * loading overlay. Scan events coming back from the view model show a floating message and hide
 * the overlay, then after a delay clear the gate and restart the preview. factory must be set
 * before onActivityCreated, and onStart relies on the view model created there.
 */
package ru.norradex.android.kozirnaya.karta.fragment

import app.actions.ui.BrandPartnerAdapter
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.TextView
import androidx.core.os.bundleOf
import app.map2.BaseMVVMFragment
import app.brand.BrandForScan
import com.budiyev.android.codescanner.AutoFocusMode
import com.budiyev.android.codescanner.CodeScanner
import com.budiyev.android.codescanner.ScanMode
import utils.ScopeDetachListener as CancelOnDetachListener
import app.binding.QrScanBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.viewmodels.ScanPartnersPresenter
import io.reactivex.disposables.Disposable
import ru.norradex.android.kozirnaya.karta.R
import app.ui.hideView
import app.ui.showView
import app.viewmodel2.ScanPartnersViewModel

class QrScanFragment : BaseMVVMFragment<QrScanBinding>() {
    /**
     * Must be assigned before onActivityCreated runs, because the lateinit view model is created
     * from it there.
     */
    lateinit var factory: ScanPartnersPresenter
    private lateinit var viewModel: ScanPartnersViewModel

    /**
     * Holds the partner-click subscription. It is replaced in onStart and disposed in onStop, so
     * clicks are only handled while the fragment is started.
     */
    private var disposable: Disposable? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Keeps one view model per fragment instance when the view is recreated, instead of
        // building a new one each time.
        if (!::viewModel.isInitialized) {
            viewModel = factory.create(ScanPartnersViewModel::class.java)
        }
        // A null list is treated as empty, which hides both the recycler and its label.
        viewModel.getPartners().observe(viewLifecycleOwner) { showPartners(it ?: listOf()) }
        viewModel.events.observe(viewLifecycleOwner) { handleSnack(it) }
        // Every scan event ends a scan in the same way: show a message, hide loading, then re-arm
        // scanning after a delay.
        viewModel.getScanEvents().observe(viewLifecycleOwner) {
            when {
                it is ScanPartnersViewModel.ScanEvent.Success -> {
                    showSuccessDialog(it.message)
                    hideLoading()
                    // If the view is already gone, nothing is scheduled here, and only the
                    // message's own timer can re-arm scanning.
                    view?.postDelayed({
                        isProcessing = false
                        codeScanner?.startPreview()
                    }, 8000)
                }
                it is ScanPartnersViewModel.ScanEvent.Error -> {
                    showFailedDialog(it.message)
                    hideLoading()
                    // A null or empty message shows no dialog, because showFailedDialog returns
                    // early, so scanning is re-armed after 100 ms. Any other message waits 8000
                    // ms, matching how long the message stays on screen.
                    view?.postDelayed({
                        isProcessing = false
                        codeScanner?.startPreview()
                    }, if (it.message.isNullOrEmpty()) 100 else 8000)
                }
            }
        }
        viewModel.loadPartners()
    }

    private fun showPartners(partners: List<BrandForScan>) {
        if (partners.isEmpty()) {
            binding.partnersRecycler.hideView()
            binding.partnersLabel.hideView()
        } else {
            binding.partnersRecycler.showView()
            binding.partnersLabel.showView()
            partnersAdapter.setPartners(partners)
        }
    }

    private fun showLoading(){
        binding.loadingWrapper.showView()
    }

    private fun hideLoading(){
        binding.loadingWrapper.hideView()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): QrScanBinding = QrScanBinding.inflate(inflater, container, false)

    private val partnersAdapter = BrandPartnerAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.back.setOnClickListener { activity?.onBackPressed() }
        // Before startScanner runs, codeScanner is null, so this call only sets the icon.
        updateFlash(false)
        binding.flashSwitch.setOnClickListener {
            // flashOn persists across pauses. onPause switches the hardware off without clearing
            // it, and onResume turns it back on.
            flashOn = !flashOn
            updateFlash(flashOn)
        }
        binding.partnersRecycler.setHasFixedSize(false)
        binding.partnersRecycler.adapter = partnersAdapter
        binding.scanRules.setOnClickListener {
            navController.navigate(R.id.action_qrScanFragment_to_scanRulesFragment)
        }
        binding.loadingImage.setImageResource(R.drawable.spinner)
        // Pivots at the centre of the view. One linear turn every 1000 ms,
        // repeated forever.
        val rotate =
            RotateAnimation(
                0f, 360f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
            )
        rotate.fillAfter = true
        rotate.duration = 1000
        rotate.repeatCount = Animation.INFINITE
        rotate.interpolator = LinearInterpolator()
        binding.loadingImage.startAnimation(rotate)
    }

    /**
     * A null message keeps the layout's own title. The coroutine scope is attached to the message
     * view as an attach-state listener and removed again when the coroutine ends.
     */
    private fun showSuccessDialog(message: String?) {
        showLayoutMessage(R.layout.floating_scan_success) { fragmentMessage ->
            fragmentMessage.show {
                if (message != null) {
                    fragmentMessage.findViewById<TextView>(R.id.titleFragmentFloating).setText(message)
                }
                val coroutineScope = CoroutineScope(Dispatchers.Default)
                val coroutineCancelOnDetachHandler =
                    CancelOnDetachListener(coroutineScope)
                fragmentMessage.addOnAttachStateChangeListener(
                    coroutineCancelOnDetachHandler
                )
                coroutineScope.launch {
                    try {
                        // If the scope is cancelled, the cancellation exception is caught and
                        // printed here. isActive is then false, so the re-arm block below is
                        // skipped.
                        delay(8000)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    if (isActive) {
                        try {
                            withContext(Dispatchers.Main) {
                                isProcessing = false
                                codeScanner?.startPreview()
                                fragmentMessage.hide()
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    fragmentMessage.removeOnAttachStateChangeListener(
                        coroutineCancelOnDetachHandler
                    )
                }
            }
        }
    }

    /**
     * With no text, no dialog appears, and the 100 ms delay in the scan-event observer is what
     * re-arms scanning.
     */
    private fun showFailedDialog(message: String?) {
        if (message.isNullOrEmpty()) return
        showLayoutMessage(R.layout.floating_scan_not_not_found){ fragmentMessage ->
            fragmentMessage.show {
                fragmentMessage.findViewById<TextView>(R.id.titleFragmentFloating).setText(message)
                val coroutineScope = CoroutineScope(Dispatchers.Default)
                val coroutineCancelOnDetachHandler =
                    CancelOnDetachListener(coroutineScope)
                fragmentMessage.addOnAttachStateChangeListener(
                    coroutineCancelOnDetachHandler
                )
                coroutineScope.launch {
                    try {
                        delay(8000)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    if (isActive) {
                        try {
                            withContext(Dispatchers.Main) {
                                isProcessing = false
                                codeScanner?.startPreview()
                                fragmentMessage.hide()
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    fragmentMessage.removeOnAttachStateChangeListener(
                        coroutineCancelOnDetachHandler
                    )
                }
            }
        }
    }

    private var flashOn = false

    /**
     * When codeScanner is null (before startScanner, or after onDestroyView) only the icon
     * changes.
     */
    private fun updateFlash(enabled: Boolean) {
        binding.flashSwitch.setImageResource(if (enabled) R.drawable.flash_on else R.drawable.flash_off)
        codeScanner?.setFlashEnabled(enabled)
    }

    override fun onPause() {
        super.onPause()
        updateFlash(false)
        // Frees the camera while paused. onResume calls startPreview to open it again.
        codeScanner?.releaseResources()
    }

    override fun onDestroyView() {
        // The adapter is detached before super so the recycler does not keep it past the view's
        // life.
        binding.partnersRecycler.adapter = null
        super.onDestroyView()
        codeScanner?.releaseResources()
        // Nulling the scanner makes startScanner build a new one bound to the next view's scanner
        // widget.
        codeScanner = null
    }

    override fun onStart() {
        super.onStart()
        // Clears any gate left over from a scan interrupted by stopping, so the restarted scanner
        // accepts codes again.
        isProcessing = false
        hideLoading()
        // Disposing the old subscription first prevents two subscriptions from each navigating on
        // a single click.
        disposable?.dispose()
        disposable = partnersAdapter.partnerClicks.subscribe {
            navigateSafe(
                R.id.brandFragment,
                bundleOf("BRAND_ID" to it),
                slideNavOptions()
            )
        }
        viewModel.requestPartnerCheck()
        startScanner()
    }

    override fun onResume() {
        super.onResume()
        codeScanner?.startPreview()
        updateFlash(flashOn)
    }

    override fun onStop() {
        super.onStop()
        disposable?.dispose()
    }

    private var codeScanner: CodeScanner? = null

    /**
     * True from an accepted code until re-arm. processQrCode ignores every code while it is set.
     */
    var isProcessing: Boolean = false

    /**
     * Reuses an existing scanner, but reapplies every setting and callback on each call.
     */
    fun startScanner() {
        if (codeScanner == null) {
            codeScanner = CodeScanner(requireActivity(), binding.scanner)
        }
        codeScanner?.let { codeScanner ->
            codeScanner.camera = CodeScanner.CAMERA_BACK
            codeScanner.formats = CodeScanner.ALL_FORMATS
            codeScanner.autoFocusMode = AutoFocusMode.SAFE
            // In SINGLE mode the scanner stops after one decoded result, which is why every
            // outcome ends with startPreview.
            codeScanner.scanMode = ScanMode.SINGLE
            codeScanner.isAutoFocusEnabled = true
            codeScanner.setDecodeCallback {
                requireActivity().runOnUiThread {
                    // Only the text before the first newline is used. For example, "fn=1\nextra"
                    // becomes "fn=1".
                    processQrCode(it.text.split("\n")[0])
                }
            }
            codeScanner.setErrorCallback {
                requireActivity().runOnUiThread {
                    Log.e("Result", "Camera error " + it.message)
                }
            }
            codeScanner.startPreview()
        }
    }

    /**
     * Accepts either a fiscal receipt code with the keys fn, fp, s, i, n and t,
     * or a link whose query parameters are passed on as they are.
     */
    fun processQrCode(qrCode: String) {
        if (isProcessing) return
        // Splits on "&" and keeps pieces containing "=". The key is the text before the first "=",
        // and the value is the text up to the second "=". For example, "a=1=2" gives a to 1, and
        // "a=" gives an empty value. Repeated keys keep the last value, so "fn=1&fn=2" gives fn=2.
        val keyValue = qrCode.split("&").filter { it.contains("=") }.map {
            val x = it.split("=")
            x[0] to x[1]
        }.toMap()
        val allMandatoryKeysPresent =
            listOf("fn", "fp", "s", "i", "n", "t").all { keyValue.containsKey(it) }
        val isLoyaltyQr = qrCode.contains("https://loyalty.example")
        // Unrecognised codes restart the preview without showing loading or setting the gate.
        if (!allMandatoryKeysPresent && !isLoyaltyQr) {
            codeScanner?.startPreview()
            return
        }
        isProcessing = true
        showLoading()
        // When the receipt keys are present, the receipt path wins even if the text also matches
        // the link.
        if (allMandatoryKeysPresent) {
            viewModel.submitCheckDetails(
                t = keyValue["t"] ?: "",
                s = keyValue["s"] ?: "",
                fn = keyValue["fn"] ?: "",
                i = keyValue["i"] ?: "",
                fp = keyValue["fp"] ?: "",
                n = keyValue["n"] ?: "",
            )
        } else {
            // Takes everything after the first "?". If there is none, indexOf returns -1, so the
            // whole string is parsed. For example, a link ending in "?a=1&b=2" gives a to 1 and b
            // to 2.
            val fullQuery = qrCode.substring(qrCode.indexOf("?") + 1)
            val queryParams = fullQuery.split("&").filter { it.contains("=") }.map {
                val x = it.split("=")
                x[0] to x[1]
            }.toMap()
            viewModel.submitCheck(queryParams)
        }
    }

    companion object {

    }
}
