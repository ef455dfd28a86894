/*
 * Function object returning the host activity's ViewModelStore, so ViewModels obtained through it
 * are shared across that activity.
 */
package `is`.zigzag.VVSHaltestelle.module.departure.map

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(private val fragment: Fragment) : () -> ViewModelStore {

    override operator fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
