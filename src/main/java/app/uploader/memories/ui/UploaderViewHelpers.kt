/*
 * Uploader-side names for shared view, sheet and permission helpers; each passes its arguments to
 * an existing helper.
 */
package app.uploader.memories.ui

import android.Manifest
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.ui.base.BaseBottomSheetFragment
import app.ui.base.BaseViewBindingFragment
import app.ui.view.onClick
import app.ui.view.showGone
import permission.request.PermissionRequester

fun BaseBottomSheetFragment.show(fm: FragmentManager) = showSheet(fm)

fun View.debounceClickListener(action: () -> Unit) = onClick(action = action)

fun View.setVisible(visible: Boolean) = showGone(visible)

/**
 * Calls the same showGone as setVisible.
 */
fun View.setVisibleAnimated(visible: Boolean) = showGone(visible)

/**
 * Asks the fragment for storage, media-location and fine-location permissions under request code
 * 1; the result arrives in the fragment's onRequestPermissionsResult.
 */
fun PermissionRequester.requestRequiredPermissions(fragment: Fragment) = fragment.requestPermissions(arrayOf(
    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_MEDIA_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION), 1)

/**
 * The spread operator copies the permissions into a plain Array<String> before checkPermissions.
 */
fun PermissionRequester.requestPermissions(fragment: BaseViewBindingFragment<*>, permissions: Array<out String>) =
    checkPermissions(fragment, arrayOf(*permissions))
