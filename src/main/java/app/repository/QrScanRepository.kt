package app.repository

import app.backend.ChatApiClient
import app.brand.BrandForScan
import app.companies.BonusGroups
import app.companies.CompanyRepository
import app.dao.BrandRepository
import app.dao.FavoriteRepository
import images.brandLogoImage
import app.json.JsonLookup
import ru.norradex.android.domain.room.db.AppDatabase
import u8.r_2

class QrScanRepository(api: ChatApiClient, db: AppDatabase?, private val bonusesHelper: CompanyRepository) : BaseInteractor(api, db) {
    private val companyDao: BrandRepository = this.db.companyActionDao
    private val dao: FavoriteRepository = this.db.companyAddressDao
    private val apiClient: k6.e_2 = k6.e_2()

    private fun scanApiLink(params: Map<String, String>): JsonLookup {
        return api.scanChequeQr(params)
    }

    private fun scanQR(t: String, s: String, fn: String, i: String, fp: String, n: String): JsonLookup {
        return api.scanCheque(t, s, fn, i, fp, n)
    }

    /**
     * Builds one entry per brand found among stored addresses, keeping only brands where some
     * company allows cheque scanning. The result is sorted by brand sort.
     */
    private fun loadBrands(): List<BrandForScan> {
        val details = userDetails
        // distinctBy keeps the first address per brand, including a single null brand, which
        // mapNotNull then drops.
        return dao.getAll().asSequence().distinctBy { it.brand }.toList()
            .mapNotNull { it.brand }.let { companyDao.getLogosByBrandIds(it) }
            .onEach { it.brandId }
            .filter { it.companies.any { it.scanChequeAvailable == true } }
            .mapNotNull {
                // A brand whose logo or bonus groups fail to build is logged and omitted from the
                // list.
                try {
                    BrandForScan(it.brand, brandLogoImage(api, it.brand), BonusGroups(details.status ?: 0, it.companies, bonusesHelper))
                } catch (e: Exception) {
                    yh.a_2.a.d(e)
                    null
                }
            }
            .sortedBy { it.brand.sort }
    }

    private fun requestBrandsPage(): JsonLookup {
        return api.requestMethod(
            "get",
            arrayOf(
                "name" to "scan_cheque_page"
            )
        )
    }

    fun observeScanQr(t: String, s: String, fn: String, i: String, fp: String, n: String): r_2<JsonLookup> {
        return r_2.j {
            scanQR(t, s, fn, i, fp, n)
        }.r(q9.a_2.c())
    }

    fun observeBrands(): r_2<List<BrandForScan>> {
        return r_2.j {
            loadBrands()
        }.r(q9.a_2.c())
    }

    fun observeScanChequePage(): r_2<JsonLookup> {
        return r_2.j {
            requestBrandsPage()
        }.r(q9.a_2.c())
    }

    fun observeScanApi(params: Map<String, String>): r_2<JsonLookup> {
        return r_2.j {
            scanApiLink(params)
        }.r(q9.a_2.c())
    }
}
