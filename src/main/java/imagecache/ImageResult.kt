package imagecache

import android.graphics.Bitmap

/** What loading an image gives: its bitmap, or the error. */
sealed class ImageResult {
    class Success(val bitmap: Bitmap) : ImageResult()
    class Failure(val error: Throwable) : ImageResult()
}
