/*
 * Base type that also supplies a Source through getSource.
 */
package app.provider

import app.base.Base
import descriptors.Source

interface Provider : Base {
    fun getSource(): Source
}
