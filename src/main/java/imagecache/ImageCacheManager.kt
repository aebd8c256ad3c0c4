package imagecache

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.LruCache
import denis.android.norradex.coreapi.cache.ImagePath
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import okhttp3.Request
import timber.log.Timber
import java.io.File
import java.io.IOException
import java.security.MessageDigest

/**
 * Loads the backend's images by their [ImagePath] and keeps them in a memory and a disk cache,
 * both keyed by the path's cache key.
 */
class ImageCacheManager private constructor(
    private val dir: File,
    private val logErrors: Boolean,
) {
    private val client = OkHttpClient()
    private val memory = object : LruCache<String, Bitmap>((Runtime.getRuntime().maxMemory() / 8 / 1024).toInt()) {
        override fun sizeOf(key: String, value: Bitmap) = value.byteCount / 1024
    }

    private fun file(path: ImagePath) = File(dir, MessageDigest.getInstance("MD5")
        .digest(path.storageKey.toByteArray()).joinToString("") { "%02x".format(it) })

    /** The cached bitmap, from memory or disk, or null when the image isn't loaded yet. */
    fun getBitmap(path: ImagePath): Bitmap? = memory.get(path.storageKey)
        ?: file(path).takeIf { it.exists() }?.let { BitmapFactory.decodeFile(it.path) }
            ?.also { memory.put(path.storageKey, it) }

    fun containsImage(path: ImagePath) = memory.get(path.storageKey) != null || file(path).exists()

    /** The image from the caches, else fetched from its URL and cached; on an io thread. */
    fun getImage(path: ImagePath?): Single<ImageResult> = Single.fromCallable<ImageResult> {
        if (path == null) return@fromCallable ImageResult.Failure(IllegalArgumentException("No image path"))
        getBitmap(path)?.let { return@fromCallable ImageResult.Success(it) }
        try {
            client.newCall(Request.Builder().url(path.url).build()).execute().use { response ->
                val bytes = response.body()?.bytes()
                if (!response.isSuccessful || bytes == null) throw IOException("HTTP ${response.code()} for ${path.url}")
                val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                    ?: throw IOException("Not an image: ${path.url}")
                file(path).writeBytes(bytes)
                memory.put(path.storageKey, bitmap)
                ImageResult.Success(bitmap)
            }
        } catch (e: Exception) {
            if (logErrors) Timber.e(e)
            ImageResult.Failure(e)
        }
    }.subscribeOn(Schedulers.io())

    class Builder {
        private var context: Context? = null
        private var uniqueName = "images"
        private var logErrors = false
        private var appVersion = 1

        fun setContext(context: Context) = apply { this.context = context.applicationContext }
        fun setUniqueName(name: String) = apply { uniqueName = name }
        fun enableErrorLogging() = apply { logErrors = true }
        fun setAppVersion(version: Int) = apply { appVersion = version }

        fun build(): ImageCacheManager {
            val dir = File(requireNotNull(context) { "setContext is required" }.cacheDir, "$uniqueName/$appVersion")
            dir.mkdirs()
            return ImageCacheManager(dir, logErrors)
        }
    }

    companion object {
        @JvmStatic
        lateinit var instance: ImageCacheManager
            private set

        @JvmStatic
        fun setInstance(manager: ImageCacheManager) {
            instance = manager
        }
    }
}

/** Whether the image is in the cache already, so that showing it needs no loading. */
fun isImageReady(path: ImagePath) = ImageCacheManager.instance.containsImage(path)
