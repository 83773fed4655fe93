/*
 * Plays a looping memory tutorial video. Its source is set when the entry animation ends, and
 * preparing the video schedules a delayed ready flag. From then on, showing the fragment restarts
 * playback, while hiding it pauses and hides the video; destroying the view stops playback.
 */
package onboarding.tutorial.memory.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import world.skratch.app.databinding.FragmentTutorialMemoryBinding
import app.ui.base.BaseViewBindingFragment
import app.ui.view.runDelayed
import app.ui.view.showGone
import app.ui.view.show

class TutorialMemoryFragment : BaseViewBindingFragment<FragmentTutorialMemoryBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentTutorialMemoryBinding =
        FragmentTutorialMemoryBinding::inflate

    /**
     * Never reset once set, so every later onFragmentShown call starts the video directly.
     */
    private var videoReady = false

    override fun onPostViewCreated() {
        binding.videoView.setOnPreparedListener { mp ->
            mp?.isLooping = true

            // Playback does not start here. It starts after runDelayed's delay, when the ready
            // flag is set.
            runDelayed(closure = EnableVideoAction())
        }
    }

    override fun onAnimationEnd() {
        binding.videoView.run {
            setVideoPath("android.resource://${this@TutorialMemoryFragment.context?.packageName}/raw/tutorial_memory")
            seekTo(1)
        }

        binding.videoView.show(true)
    }

    override fun onFragmentHidden() {
        binding.videoView.showGone(false)
        binding.videoView.pause()
    }

    override fun onFragmentShown() {
        startVideoIfReady()
    }

    private fun startVideoIfReady() {
        if (videoReady) {
            binding.viewThumbnail.show(false)
            binding.videoView.show(true)

            binding.videoView.start()
        }
    }

    override fun onDestroyView() {
        binding.videoView.stopPlayback()

        super.onDestroyView()
    }

    private inner class EnableVideoAction : () -> Unit {

        override fun invoke() {
            // This starts the video even if the fragment is hidden at the time, because
            // startVideoIfReady checks only videoReady.
            videoReady = true

            startVideoIfReady()
        }
    }
}
