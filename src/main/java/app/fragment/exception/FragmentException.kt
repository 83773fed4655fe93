/*
 * Base for fragment errors: it keeps the offending fragment along with an optional message.
 */
package app.fragment.exception

import androidx.fragment.app.Fragment

public abstract class FragmentException(public val fragment: Fragment, message: String?) : RuntimeException(message)
