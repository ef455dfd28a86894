/*
 * Function object returning the host activity's default ViewModel factory, behaving the same as
 * ActivityViewModelFactoryProvider; requireActivity throws while detached.
 */
package `is`.zigzag.VVSHaltestelle.module.departure.map

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class SecondActivityViewModelFactoryProvider(private val fragment: Fragment) : () -> ViewModelProvider.Factory {

    override operator fun invoke(): ViewModelProvider.Factory =
            fragment.requireActivity().defaultViewModelProviderFactory
}
