/*
 * Thrown when a fragment is added to a container through a <fragment> tag, and the message names
 * both.
 */
package app.fragment.exception

import android.view.ViewGroup

import androidx.fragment.app.Fragment

public class FragmentContainerException(fragment: Fragment, container: ViewGroup?) : FragmentException(fragment, "Attempting to use <fragment> tag to add fragment $fragment to container $container")
