/*
 * Shared parent for errors about a fragment's retain instance setting.
 */
package app.fragment.exception

import androidx.fragment.app.Fragment

public abstract class RetainInstanceException(fragment: Fragment, message: String?) : FragmentException(fragment, message)
