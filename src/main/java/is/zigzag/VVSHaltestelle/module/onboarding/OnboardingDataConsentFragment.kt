package `is`.zigzag.VVSHaltestelle.module.onboarding

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import `is`.zigzag.VVSHaltestelle.R
import `is`.zigzag.VVSHaltestelle.di.Injectable

import javax.inject.Inject

/**
 * Onboarding page asking for consent to data usage; accept and decline are the activity's own
 * buttons, and tapping the text asks the host to open the privacy page.
 */
class OnboardingDataConsentFragment : Fragment(), Injectable {
    /**
     * Set by AppInjector when the fragment attaches, because it implements Injectable.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private var listener: Listener? = null

    public override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_data_consent, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The !! makes a layout without data_consent_text fail at once.
        view.findViewById<TextView>(R.id.data_consent_text)!!.setOnClickListener {
            listener?.onTextClicked()
        }
    }

    /**
     * Injection follows this onAttach, so viewModelFactory is not set yet inside it.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The hosting context must implement Listener; any other host makes this cast throw when
        // attached.
        listener = context as Listener
    }

    interface Listener {
        fun onTextClicked()
    }
}
