/*
 * Declares a single accessor returning the configuration as a Banner.
 */
package app.dao

import app.model.Banner

interface ConfigProvider {
    fun getConfig(): Banner
}
