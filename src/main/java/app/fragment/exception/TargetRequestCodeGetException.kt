/*
 * Thrown when a fragment's target request code is read, and the message names the fragment.
 */
package app.fragment.exception

import androidx.fragment.app.Fragment

public class TargetRequestCodeGetException(fragment: Fragment) : TargetException(fragment, "Attempting to get target request code from fragment $fragment")
