/*
 * Function object returning the host activity's ViewModelStore, matching
 * ActivityViewModelStoreProvider; requireActivity throws while the fragment is detached.
 */
package `is`.zigzag.VVSHaltestelle.module.departure.map

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class SecondActivityViewModelStoreProvider(private val fragment: Fragment) : () -> ViewModelStore {

    override operator fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
