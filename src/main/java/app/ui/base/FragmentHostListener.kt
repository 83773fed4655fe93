/*
 * Lets a host receive a sheet dialog's boolean result.
 */
package app.ui.base

interface FragmentHostListener {
    fun onDialogResult(dialog: BaseSheetDialogFragment<*>, result: Boolean)
}
