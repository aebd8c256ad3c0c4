package app.imagepath

import denis.android.norradex.coreapi.cache.ImagePath

/** A path is valid when it names an address and a cache key to load the picture by. */
fun ImagePath.isValid(): Boolean = url.isNotBlank() && storageKey.isNotBlank()
