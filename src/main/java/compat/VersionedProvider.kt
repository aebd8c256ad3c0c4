package compat

import app.counter.Counter
import modern.ModernProvider
import platform.BaseFactory

/**
 * Provider with an implementation chosen by the Android SDK level.
 * For SDK 24 and newer (or an unknown SDK) - use [ModernProvider]
 * Otherwise - use the parent implementation
 */
open class VersionedProvider : BaseFactory() {

    /**
     * Check SDK version; an unknown SDK counts as new enough.
     */
    private fun isSdkAtLeast(version: Int): Boolean {
        // A null SDK level, when not on Android or the field is unreadable, makes every version
        // check pass.
        return SdkVersionHolder.sdkInt?.let { it >= version } ?: true
    }

    /**
     * SDK version read from android.os.Build.VERSION.SDK_INT by reflection,
     * or null when it is unavailable or not positive.
     */
    private object SdkVersionHolder {
        /**
         * Read once, on first use of this holder; any failure, even a missing class, gives null
         * instead of throwing.
         */
        val sdkInt: Int? = try {
            val buildClass = Class.forName("android.os.Build\$VERSION")
            val sdkIntField = buildClass.getField("SDK_INT")
            val sdk = sdkIntField.get(null)
            if (sdk is Int && sdk > 0) sdk else null
        } catch (e: Throwable) {
            // Not running on Android or field not found
            null
        }
    }

    override fun createProvider(): Counter {
        // SDK 24 or newer, or unknown, gets ModernProvider; 23 and lower use the parent's
        // provider.
        return if (isSdkAtLeast(24)) {
            ModernProvider()
        } else {
            super.createProvider()
        }
    }
}
