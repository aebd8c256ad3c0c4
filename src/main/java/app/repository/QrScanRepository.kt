/*
 * Supports receipt scanning: it lists the brands whose companies allow scanning, from the local
 * database, and sends scan data or page requests to the API. Each public method wraps one private
 * blocking call in a Single that runs on io and delivers on the Android main thread. Errors thrown
 * by the API calls reach the subscriber as Single errors. Only per-brand building in loadBrands
 * catches and skips failures.
 */
package app.repository

import app.backend.ChatApiClient
import app.brand.BrandForScan
import app.companies.BonusGroups
import app.companies.CompanyRepository
import app.dao.BrandRepository
import app.dao.FavoriteRepository
import app.images.brandLogoImage
import app.json.JsonLookup
import ru.norradex.android.domain.room.db.AppDatabase
import io.reactivex.Single as r_2
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class QrScanRepository(api: ChatApiClient, db: AppDatabase?, private val bonusesHelper: CompanyRepository) : BaseInteractor(api, db) {
    private val companyDao: BrandRepository = this.db.companyActionDao
    private val dao: FavoriteRepository = this.db.companyAddressDao
    private val gson: com.google.gson.Gson = com.google.gson.Gson()

    private fun scanApiLink(params: Map<String, String>): JsonLookup {
        return api.scanChequeQr(params)
    }

    /**
     * Forwards the six receipt fields unchanged and in the same order to api.scanCheque.
     */
    private fun scanQR(t: String, s: String, fn: String, i: String, fp: String, n: String): JsonLookup {
        return api.scanCheque(t, s, fn, i, fp, n)
    }

    /**
     * Deduplicates address rows by brand before removing null brands, so all null-brand rows
     * collapse into one and are then dropped. Example: brands [3, 3, null, 5] become [3, null, 5]
     * and then [3, 5]. It loads those brands with their companies in one call and keeps brands
     * with at least one company whose scanChequeAvailable is true. The result is ordered by
     * brand.sort.
     */
    private fun loadBrands(): List<BrandForScan> {
        val details = userDetails
        return dao.getAll().asSequence().distinctBy { it.brand }.toList()
            .mapNotNull { it.brand }.let { companyDao.getLogosByBrandIds(it) }
            .onEach { it.brand.id }
            .filter { it.companies.any { it.scanChequeAvailable == true } }
            .mapNotNull {
                try {
                    // A null user id is passed to BonusGroups as 0. A brand whose logo or bonus
                    // groups throw is logged and left out.
                    BrandForScan(it.brand, api.brandLogoImage(it.brand), BonusGroups(details.id ?: 0, it.companies, bonusesHelper))
                } catch (e: Exception) {
                    timber.log.Timber.e(e)
                    null
                }
            }
            .sortedBy { it.brand.sort }
    }

    /**
     * Issues a "get" call with the single parameter name=scan_cheque_page.
     */
    private fun requestBrandsPage(): JsonLookup {
        return api.callData(
            "get",
            *arrayOf(
                "name" to "scan_cheque_page"
            )
        )
    }

    fun observeScanQr(t: String, s: String, fn: String, i: String, fp: String, n: String): r_2<JsonLookup> {
        return r_2.fromCallable {
            scanQR(t, s, fn, i, fp, n)
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun observeBrands(): r_2<List<BrandForScan>> {
        return r_2.fromCallable {
            loadBrands()
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun observeScanChequePage(): r_2<JsonLookup> {
        return r_2.fromCallable {
            requestBrandsPage()
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * The parameter map is passed to scanChequeQr unchanged.
     */
    fun observeScanApi(params: Map<String, String>): r_2<JsonLookup> {
        return r_2.fromCallable {
            scanApiLink(params)
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
