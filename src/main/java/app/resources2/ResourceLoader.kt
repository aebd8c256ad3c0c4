/*
 * Opens a classpath resource as a stream, returning null when the class loader cannot find it.
 */
package app.resources2

import java.io.InputStream

class ResourceLoader {
    fun openResource(path: String): InputStream? {
        val classLoader = ResourceLoader::class.java.classLoader
        return if (classLoader == null) {
            ClassLoader.getSystemResourceAsStream(path)
        } else {
            val resource = classLoader.getResource(path) ?: return null
            val connection = resource.openConnection()
            // Turns off caching so the stream is not served from a cached copy of the resource.
            connection.useCaches = false
            connection.inputStream
        }
    }
}
