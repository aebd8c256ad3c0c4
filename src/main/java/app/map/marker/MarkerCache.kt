/*
 * Turns a downloaded bitmap into a marker icon stored in the LruCache, and builds the key under
 * which markers share such icons.
 */
package app.map.marker

import android.graphics.Bitmap

@Synchronized
fun KopilkaMarker.addToCache(bitmap: Bitmap) {
    val loaded = applyCachedIcon()
    if (loaded) {
        return
    }
    val icon = createBitmap(data, bitmap)
    memoryCache.put(cacheKey(), Pair(0f, icon))
    applyCachedIcon()
}

fun KopilkaMarker.cacheKey(): String {
    val path = data.currentCategoryMapIcon
    val key = path?.storageKey ?: ""
    val isNew = data.isNew
    val brandName = data.brandName
    // Example: storageKey "a1", isNew true and brandName "B" give the key
    // "a1_new:[true]brandName:[B]".
    val postfix = "_new:[$isNew]brandName:[$brandName]"
    return key + postfix
}
