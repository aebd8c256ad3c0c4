/*
 * Returns a new DefaultViewModel directly, with no dependencies and no factory.
 */
package app.di2

import presenters.DefaultViewModel

object DefaultModule {

    fun provideDefault(): DefaultViewModel {
        return DefaultViewModel()
    }
}
