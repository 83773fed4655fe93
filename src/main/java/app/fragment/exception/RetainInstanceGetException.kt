/*
 * Thrown when a fragment's retain instance is read, and the message names the fragment.
 */
package app.fragment.exception

import androidx.fragment.app.Fragment

public class RetainInstanceGetException(fragment: Fragment) : RetainInstanceException(fragment, "Attempting to get retain instance for fragment $fragment")
