package app.viewmodel2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

// Default factory that creates the requested view model from its Java class.
object DefaultViewModelFactory : ViewModelProvider.Factory {
    /**
     * Extras are ignored, so the view model must be creatable from its class alone.
     */
    override fun <T : ViewModel> create(modelClass: KClass<T>, extras: CreationExtras): T {
        val javaClass = modelClass.java
        return ViewModelInstantiator.instantiate(javaClass)
    }
}
