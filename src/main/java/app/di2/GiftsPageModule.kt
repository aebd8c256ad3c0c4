/*
 * Offers two factories built from the same GiftRepository: provideGiftsPage yields a
 * GiftsViewModelFactory and provideGiftsDetails yields a GiftsListViewModelFactory, each newly
 * created per call.
 */
package app.di2

import app.repository.GiftRepository
import factory.GiftsListViewModelFactory
import factory.GiftsViewModelFactory

object GiftsPageModule {

    fun provideGiftsPage(
        giftsInteractor: GiftRepository
    ): GiftsViewModelFactory {
        return GiftsViewModelFactory(giftsInteractor)
    }

    fun provideGiftsDetails(
        giftsInteractor: GiftRepository
    ): GiftsListViewModelFactory {
        return GiftsListViewModelFactory(giftsInteractor)
    }
}
