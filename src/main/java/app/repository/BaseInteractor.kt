package app.repository

import app.backend.ChatApiClient
import app.dao.FavoriteRepository
import app.dao.UserLookup
import app.json.JsonLookup
import logging.Logger
import app.model.User
import app.model.UserStatus
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ru.norradex.android.domain.room.db.AppDatabase

abstract class BaseInteractor (
    protected val api: ChatApiClient,
    db: AppDatabase?
){
    /**
     * Throws IllegalArgumentException on a null db. It is declared before the DAO properties,
     * which read this.db while the object is being constructed.
     */
    val db: AppDatabase = requireNotNull(db) { "Can't access DB" }

    init {
        Logger.instance.log("Create interactor ${javaClass.simpleName}")
    }
    // Reloads the stored user afterwards so the auth analytics property is refreshed
    private fun setupUserRequest() =api.setupUser().also {
        getUser()
    }


    private fun getUserRequest() : User = getUser()

    private val brandDao: FavoriteRepository = this.db.companyAddressDao
    private val userDao: UserLookup = this.db.pushTokenDao

    fun hasBrand(brandId: Long): Boolean = brandDao.countByUser(brandId)>0
    protected fun getBrandDao(): FavoriteRepository = brandDao
    val apiClient get() = api
    /**
     * A null userLevel counts as zero, so that user is reported as unauthorized.
     */
    protected fun getUser() : User = userDao.getByUserId(api.getServerTime())!!.also {
        if((it.userLevel?:0L) > 0L){
            api.firebaseAnalytics.setUserProperty("auth","Автозирован")
        }else{
            api.firebaseAnalytics.setUserProperty("auth","Не авторизован")
        }
    }
    protected fun getUserDao(): UserLookup = userDao
    protected fun authorize(): User = getUser()

    fun getProfile(): Single<JsonLookup> {
        // Subscribes on the IO scheduler, so the API and database calls stay off the caller's
        // thread.
        return Single.fromCallable{
            setupUserRequest()
        }.subscribeOn(Schedulers.io())
    }

    fun getUserData(): Single<User> {
        return Single.fromCallable{
            getUserRequest()
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    val userId: Long get() = api.getServerTime()
    val userDetails: UserStatus get() = getUser().let{
        // Throws NullPointerException when the stored user has no status.
        db.deviceDao.getById(it.status!!)
    }




}
