package codec.bytes.text

import androidx.fragment.app.Fragment

/** One page of the first-aid guide: its title and the fragment that shows it. */
class EmergenceStepPage(val title: String, val tag: Fragment)
