package ru.norradex.android.kozirnaya.karta.common.widget.info

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import address.AddressForView
import app.brand.BrandForView
import ru.norradex.android.kozirnaya.karta.R
import app.ui.hideView as gone
import app.ui.openUrl
import app.ui.showView as show

/**
 * Упрощённый вариант [ActionConditions], который показывает только кнопку скачивания PDF-файла
 * без текста условий.
 */
class ActionConditionsPDFOnly @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    init {
        orientation = HORIZONTAL
        LayoutInflater.from(context).inflate(R.layout.block_address_pdf_download_only, this, true)
    }

    /**
     * Отображает кнопку для открытия PDF-файла.
     *
     * @param pdfFileUrl ссылка на PDF-документ
     * @param conditions текст условий (блок отображается, только если
     * есть ссылка на PDF и нет текста условий)
     */
    private fun bindPdfDownload(pdfFileUrl: String?, conditions: String?) {
        // Shown only when there is a link and no conditions text. When text exists,
        // ActionConditions shows the link inside its own block.
        if (pdfFileUrl.isNullOrEmpty() || conditions.isNullOrEmpty().not()) {
            gone()
        } else {
            show()
        }

        val self = this
        // The whole widget is the click target. The listener is set on every bind, whatever the
        // visibility, so openPdf checks the link again.
        this.setOnClickListener { openPdf(pdfFileUrl, self) }
    }

    /** Открывает ссылку на PDF. */
    private fun openPdf(fileUrl: String?, self: View) {
        // With a null link a tap does nothing.
        fileUrl?.let {
            it.openUrl(self.context)
        }
    }

    /** Настраивает отображение PDF кнопки для адреса. */
    fun setupAddress(addressForView: AddressForView) {
        bindPdfDownload(addressForView.fileUrl, addressForView.conditions)
    }

    /** Настраивает отображение PDF кнопки для бренда. */
    fun setupBrand(brandForView: BrandForView) {
        bindPdfDownload(brandForView.fileUrl, brandForView.conditions)
    }
}
