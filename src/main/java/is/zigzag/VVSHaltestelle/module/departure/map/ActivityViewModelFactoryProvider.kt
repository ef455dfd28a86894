/*
 * Function object returning the host activity's default ViewModel factory; calling it before the
 * fragment is attached throws from requireActivity.
 */
package `is`.zigzag.VVSHaltestelle.module.departure.map

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider(private val fragment: Fragment) : () -> ViewModelProvider.Factory {

    override operator fun invoke(): ViewModelProvider.Factory =
            fragment.requireActivity().defaultViewModelProviderFactory
}
