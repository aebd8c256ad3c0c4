/*
 * Builds a new GiftDetailViewModelFactory from the given GiftRepository on each call.
 */
package app.di2

import app.repository.GiftRepository
import factory.GiftDetailViewModelFactory

object GiftsModule {

    fun provideGifts(
        giftsInteractor: GiftRepository,
    ): GiftDetailViewModelFactory {
        return GiftDetailViewModelFactory(giftsInteractor)
    }
}
