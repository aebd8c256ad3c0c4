package app.container

import android.view.ViewGroup

/** A screen that lends the view group its floating content is laid into. */
interface ContainerProvider {
    fun provideContainer(): ViewGroup
}
