/*
 * Thrown when a fragment is reused, and the message names the fragment and its previous ID.
 */
package app.fragment.exception

import androidx.fragment.app.Fragment

public class FragmentReuseException(fragment: Fragment, previousFragmentId: String) : FragmentException(fragment, "Attempting to reuse fragment $fragment with previous ID $previousFragmentId")
