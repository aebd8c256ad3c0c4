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
 * Блок с текстом условий и ссылкой на PDF-файл с условиями.
 */
class ActionConditions @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    /**
     * The layout is inflated into this view itself, so its children are reached directly as
     * synthetic properties of this view.
     */
    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.block_address_pdf, this, true)

        companyConditionsHeader.setOnClickListener { toggleConditionsBlock() }
    }

    /**
     * Переключает видимость лейаута с условиями и переключает картинку,
     * отображающую состояние блока.
     */
    private fun toggleConditionsBlock() {
        val rootView = this
        // Image level 1 marks the collapsed state and level 2 the expanded one. The schedule
        // toggle in AddressFooterLayout uses the same levels.
        if (rootView.companyConditionsInfoBlock.visibility == View.VISIBLE) {
            rootView.companyConditionsInfoBlock.gone()
            rootView.imageConditionsExpand.setImageLevel(1)
        } else {
            rootView.companyConditionsInfoBlock.show()
            rootView.imageConditionsExpand.setImageLevel(2)
        }
    }

    /**
     * Отображает текст условий и ссылку на PDF-файл с условиями.
     *
     * @param fileUrl ссылка на PDF-файл (null или пустая строка — PDF-блок скрыт)
     * @param conditions текст условий (null или пустая строка — блок скрыт)
     */
    private fun bindConditions(fileUrl: String?, conditions: String?) {
        // The whole widget is hidden when there is no conditions text, even if a PDF link exists.
        // ActionConditionsPDFOnly shows that case instead.
        if (conditions.isNullOrEmpty()) {
            gone()
        } else {
            show()
        }

        // Null text is set as is, and the widget is already hidden in that case.
        textViewConditions.text = conditions // текст условий

        // The click listener is set only when a link exists. An empty string counts as no link.
        if (fileUrl.isNullOrEmpty()) {
            downloadConditionsPDF.gone()
        } else {
            downloadConditionsPDF.show()

            val self = this
            // fileUrl is known to be non-null here, so the lambda can pass it as a String.
            val fileUrlForLambda = fileUrl
            downloadConditionsPDF.setOnClickListener {
                openConditionsPdf(fileUrlForLambda, self)
            }
        }
    }

    /**
     * Открывает ссылку, чтобы скачать PDF-файл с условиями.
     *
     * @param fileUrl ссылка на PDF для скачивания
     * @param self view блока с условиями
     */
    private fun openConditionsPdf(fileUrl: String, self: View) {
        fileUrl.openUrl(self.context)
    }

    /**
     * Отображает условия и настраивает блок для открытия PDF-файла.
     *
     * @param addressForView данные адреса
     */
    fun setupAddress(addressForView: AddressForView) {
        bindConditions(addressForView.fileUrl, addressForView.conditions)
    }

    /**
     * Отображает условия и настраивает блок для открытия PDF-файла.
     *
     * @param brandForView данные бренда с условиями и ссылкой на PDF-файл
     */
    fun setupBrand(brandForView: BrandForView) {
        bindConditions(brandForView.fileUrl, brandForView.conditions)
    }
}

private val ActionConditions.companyConditionsHeader: android.view.View get() = findViewById(R.id.companyConditionsHeader)
private val ActionConditions.companyConditionsInfoBlock: android.view.View get() = findViewById(R.id.companyConditionsInfoBlock)
private val ActionConditions.imageConditionsExpand: android.widget.ImageView get() = findViewById(R.id.imageConditionsExpand)
private val ActionConditions.textViewConditions: android.widget.TextView get() = findViewById(R.id.textViewConditions)
private val ActionConditions.downloadConditionsPDF: android.widget.TextView get() = findViewById(R.id.downloadConditionsPDF)
