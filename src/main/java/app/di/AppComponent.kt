/*
 * Declares an injector for AppKK that also exposes StoriesHelper, built from a Context.
 */
package app.di

import android.content.Context
import app.stories.StoriesHelper
import dagger.android.AndroidInjector
import ru.norradex.android.kozirnaya.karta.AppKK

interface AppComponent : AndroidInjector<AppKK> {
    override fun inject(app: AppKK)

    fun getDependencies(): StoriesHelper

    interface AppComponentBuilder {
        /**
         * Returns the builder type, so the call chains straight into build().
         */
        fun setContext(context: Context): AppComponentBuilder

        fun build(): AppComponent
    }
}
