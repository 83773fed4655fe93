/*
 * Thrown when a fragment's target fragment is read, and the message names the fragment.
 */
package app.fragment.exception

import androidx.fragment.app.Fragment

public class TargetFragmentGetException(fragment: Fragment) : TargetException(fragment, "Attempting to get target fragment from fragment $fragment")
