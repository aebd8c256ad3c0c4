package app.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.repository.NewsRepository
import app.viewmodel2.NewsViewModel

class ProfileViewModelFactory (
    private val interactor: NewsRepository
): ViewModelProvider.Factory {
    @Suppress("unchecked_cast")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // This factory builds only NewsViewModel or a supertype of it. Other classes throw
        // IllegalArgumentException.
        if (modelClass.isAssignableFrom(NewsViewModel::class.java)) {
            return NewsViewModel(interactor) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }

}
