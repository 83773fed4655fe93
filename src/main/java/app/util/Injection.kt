/*
 * Lets fragments and activities request Dagger members injection, using the support-library
 * injector for fragments.
 */
package app.util

import android.app.Activity
import androidx.fragment.app.Fragment
import dagger.android.AndroidInjection
import dagger.android.support.AndroidSupportInjection

fun Fragment.inject() = AndroidSupportInjection.inject(this)

fun Activity.inject() = AndroidInjection.inject(this)
