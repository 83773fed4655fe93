/*
 * Thrown when a fragment's user visible hint is set, and the message records the requested value
 * and the fragment.
 */
package app.fragment.exception

import androidx.fragment.app.Fragment

public class SetUserVisibleHintException(fragment: Fragment, isVisibleToUser: Boolean) : FragmentException(fragment, "Attempting to set user visible hint to $isVisibleToUser for fragment $fragment")
