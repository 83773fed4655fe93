package app.ui.base

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import world.skratch.app.R

/**
 * Base class for bottom sheet dialog fragments.
 */
abstract class BaseBottomSheetFragment(@LayoutRes private val layoutResId: Int) : BottomSheetDialogFragment() {

    /**
     * Release any resources allocated by the fragment.
     */
    open fun releaseResources() {}

    /**
     * Optional callback invoked during [onAttach] before calling the superclass.
     */
    open fun onPreAttach() {}

    /**
     * Optional callback fired once the view is ready.
     */
    open fun onViewReady() {}

    /**
     * Optional callback fired after [onViewReady].
     */
    open fun onPostViewReady() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies the bottom sheet dialog theme.
        setStyle(STYLE_NORMAL,R.style.BottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the dialog framework attaches the view itself.
        return inflater.inflate(layoutResId, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // Assumes the view already has a parent when the activity is created; making the parent
        // transparent lets rounded sheet corners show through.
        super.onActivityCreated(savedInstanceState)
        (view?.parent as View).setBackgroundColor(Color.TRANSPARENT)
    }

    override fun onAttach(context: Context) {
        // Runs before the fragment is attached, so it must not rely on the host context.
        onPreAttach()
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onViewReady always runs before onPostViewReady, once the view exists.
        onViewReady()
        onPostViewReady()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Resources are released every time the view is destroyed, not only when the fragment is
        // destroyed.
        releaseResources()
    }

    /**
     * Show the dialog using a fragment manager.
     */
    fun showSheet(fm: FragmentManager) {
        // The class's simple name is used as the tag, so every instance of one subclass shares the
        // same tag.
        show(fm, this::class.java.simpleName)
    }

    /**
     * Hook for subclasses to customize the dialog before it is shown.
     */
    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
    }
}
