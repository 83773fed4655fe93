/*
 * Reads an optional page id from the fragment's arguments and, when present, hands it to
 * SettingsFragment.handleSettingsAction.
 */
package app.settings.main

class ShowPageByIdAction(
    private val fragment: SettingsFragment
) : () -> Unit {

    override fun invoke() {
        fragment.arguments?.let { args ->
            if (args.containsKey("key_show_page_by_id")) {
                // The key must hold a non-null string, or this throws.
                val id = fragment.requireArguments().getString("key_show_page_by_id")!!
                SettingsFragment.handleSettingsAction(fragment, id)
            }
        }
    }

}
