package settings.profile.ui

import world.skratch.app.databinding.FragmentSettingsProfileBinding

// Names the fragment uses for views of fragment_settings_profile: the avatar's corner icon and the screen behind the form.
val FragmentSettingsProfileBinding.logo get() = imgAdd
/**
 * footer is the binding's rootLayout itself, not a separate view.
 */
val FragmentSettingsProfileBinding.footer get() = rootLayout
