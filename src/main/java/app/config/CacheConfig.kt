package app.config

import android.content.Context
import app.ids.UniqueIdGenerator
import java.util.UUID

/** The core API's configuration; it supplies the generator of the device's unique id. */
interface CacheConfig : UniqueIdGenerator

class DefaultCacheConfig : CacheConfig {
    override fun generateId(context: Context): String = UUID.randomUUID().toString()
}
