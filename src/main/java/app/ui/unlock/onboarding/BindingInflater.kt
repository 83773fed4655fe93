/*
 * Builds the onboarding pager binding by inflating fragment_unlock_onboarding, attaching it to the
 * parent when asked, then looking up each required child view by ID in a fixed order. Each lookup
 * sits in its own labelled run block. A missing view returns from its block, which skips every
 * inner block and falls through to the error at the end. The variable i always holds the ID being
 * looked up, so the error names the first absent view.
 */
package app.ui.unlock.onboarding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.Space
import android.widget.TextView
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.explore.binding.PagerBinding
import world.skratch.app.R
import world.skratch.app.scenes.view.viewpager.NonSwipeViewPager

object BindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> PagerBinding {
	override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean): PagerBinding {
		// Inflated with attachToRoot false so the addView below is the only attach; when p3 is
		// true, p2 must be non-null or the !! throws.
		val root = p1.inflate(R.layout.fragment_unlock_onboarding, p2, false)
		if (p3) p2!!.addView(root)
		var i = R.id.btnAction
		run btnAction@{
			val view_btnAction = root.findViewById<Button>(R.id.btnAction) ?: return@btnAction
			i = R.id.contentLayout
			run progBinding_contentLayout@{
				val view_progBinding_contentLayout = root.findViewById<ConstraintLayout>(R.id.contentLayout) ?: return@progBinding_contentLayout
				i = R.id.progressBar
				run progBinding_progressBar@{
					val view_progBinding_progressBar = root.findViewById<ProgressBar>(R.id.progressBar) ?: return@progBinding_progressBar
					// The layout root must be a FrameLayout; any other root type makes this cast
					// throw.
					val source_root = root as FrameLayout
					i = R.id.spaceDivider
					run spaceDivider@{
						val view_spaceDivider = root.findViewById<Space>(R.id.spaceDivider) ?: return@spaceDivider
						i = R.id.tvOnboardingMessage
						run tvOnboardingMessage@{
							val view_tvOnboardingMessage = root.findViewById<TextView>(R.id.tvOnboardingMessage) ?: return@tvOnboardingMessage
							i = R.id.tvSubButton
							run tvSubButton@{
								val view_tvSubButton = root.findViewById<TextView>(R.id.tvSubButton) ?: return@tvSubButton
								i = R.id.viewDivider
								run viewDivider@{
									val view_viewDivider = root.findViewById<View>(R.id.viewDivider) ?: return@viewDivider
									i = R.id.viewPager
									run viewPager@{
										val view_viewPager = root.findViewById<NonSwipeViewPager>(R.id.viewPager) ?: return@viewPager
										return PagerBinding(
										source_root,
										view_btnAction,
										view_progBinding_contentLayout,
										view_progBinding_progressBar,
										source_root,
										view_spaceDivider,
										view_tvOnboardingMessage,
										view_tvSubButton,
										view_viewDivider,
										view_viewPager)
									}
								}
							}
						}
					}
				}
			}
		}
		// Reached only when a lookup returned null. For example, if tvSubButton is absent, i was
		// set to R.id.tvSubButton just before its lookup, so that name is reported.
		val name = root.resources.getResourceName(i)
		throw NullPointerException("Missing required view with ID: $name")
	}
}
