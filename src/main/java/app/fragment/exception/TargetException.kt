/*
 * Shared parent for errors about a fragment's target fragment or target request code.
 */
package app.fragment.exception

import androidx.fragment.app.Fragment

public abstract class TargetException(fragment: Fragment, message: String?) : FragmentException(fragment, message)
