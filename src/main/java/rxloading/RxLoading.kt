package rxloading

import denis.android.norradex.coreapi.cache.ImagePath
import imagecache.ImageCacheManager
import imagecache.ImageResult
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers

/** Loads the image through the app's image cache and delivers it on the main thread. */
fun rxLoadImage(path: ImagePath): Single<ImageResult> =
    ImageCacheManager.instance.getImage(path).observeOn(AndroidSchedulers.mainThread())
