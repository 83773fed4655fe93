/*
 * Thrown when a fragment's retain instance is set, and the message names the fragment.
 */
package app.fragment.exception

import androidx.fragment.app.Fragment

public class SetRetainInstanceException(fragment: Fragment) : RetainInstanceException(fragment, "Attempting to set retain instance for fragment $fragment")
