/*
 * Shows a bottom sheet that loads a web help page about disputed territories and tags the request
 * with the territory id argument. If loading fails, the web view is hidden, an error layout is
 * shown instead and the colours are adjusted. Tapping the outer frame or the close button pops the
 * activity's back stack.
 */
package app.ui.disputed

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.view.getColorCompat
import app.ui.view.onClick
import world.skratch.app.R
import app.ui.view.showGone
import app.ui.base.BaseSheetDialogFragment
import world.skratch.app.databinding.FragmentDisputedInfoBinding
import app.view.outline.TopRoundOutlineProvider

class DisputedInfoFragment : BaseSheetDialogFragment<FragmentDisputedInfoBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentDisputedInfoBinding =
        FragmentDisputedInfoBinding::inflate

    override val sheetContainerView: View? = null

    override fun onViewReady() {
        binding.contentLayout.outlineProvider = TopRoundOutlineProvider(requireActivity(), 30f)
        // Clipping is needed for the rounded-top outline with its 30f radius to actually cut the
        // content.
        binding.contentLayout.clipToOutline = true
        setHostVisibility(false)
        // The client is set before loadUrl so that errors from this load reach the listener.
        binding.webView.webViewClient = ErrorWebViewClient {
            binding.webView.showGone(false)
            binding.layoutWebViewError.root.showGone(true)
            binding.contentLayout.backgroundTintList = ColorStateList.valueOf(requireContext().getColorCompat(R.color.white))
            binding.btnClose.imageTintList = ColorStateList.valueOf(requireContext().getColorCompat(R.color.navy))
        }
        binding.webView.settings.javaScriptEnabled = true
        // The !! throws if the fragment was created without a territory id argument.
        binding.webView.loadUrl("https://maps.example/help/disputed-territories" + "?utm_source=app&utm_medium=alert&utm_campaign=" + arguments?.getString("key_territory_id")!!)
    }

    override fun onPostViewCreated() {
        binding.frame.setOnClickListener {
            activity?.supportFragmentManager?.popBackStack()
        }
        binding.btnClose.onClick {
            activity?.supportFragmentManager?.popBackStack()
        }
    }

    override fun onDestroyViewCleanup() {
    }
}
