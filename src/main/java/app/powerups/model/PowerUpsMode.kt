/*
 * Enumerates the power-ups that an upsell screen can promote, each with a PowerUpDesignItem built
 * from drawables, strings, message rows and a colour. config() exposes only the success text.
 */
package app.powerups.model

import androidx.annotation.StringRes
import world.skratch.app.R

/**
 * The power-up an upsell screen or modal is about, with the graphics and texts it shows.
 */
enum class PowerUpsMode(val designItem: PowerUpDesignItem) {
    /**
     * MAP_THEME and REGIONS_CITIES each show a single message row and differ only in their
     * strings, icon and colour.
     */
    MAP_THEME(PowerUpDesignItem(R.drawable.img_pu_placeholder_header, R.string.pu_map_themes_title,
        listOf(PowerUpMessageItem(R.drawable.ic_pu_themes_icon, R.string.pu_map_themes_message)), R.color.pink, R.string.pu_map_themes_success)),
    REGIONS_CITIES(PowerUpDesignItem(R.drawable.img_pu_placeholder_header, R.string.pu_cities_regions_title,
        listOf(PowerUpMessageItem(R.drawable.ic_pu_rc_modal_icon1, R.string.pu_cities_regions_message)), R.color.aquamarine, R.string.pu_cities_regions_success)),
    /**
     * BUNDLE passes null where the other entries give a title string, and lists two message rows:
     * regions and cities first, then themes.
     */
    BUNDLE(PowerUpDesignItem(R.drawable.img_pu_placeholder_header, null,
        listOf(PowerUpMessageItem(R.drawable.ic_pu_rc_modal_icon1, R.string.pu_cities_regions_message),
            PowerUpMessageItem(R.drawable.ic_pu_themes_icon, R.string.pu_map_themes_message)), R.color.pink, R.string.pu_bundle_success)),
    /**
     * USA passes null as its last argument.
     */
    USA(PowerUpDesignItem(R.drawable.img_pu_placeholder_header, R.string.pu_usa_title,
        listOf(PowerUpMessageItem(R.drawable.ic_pu_rc_modal_icon1, R.string.pu_usa_message)), R.color.aquamarine, null));

    /** What the app says once this power-up is bought. */
    class Config(@StringRes val titleRes: Int?)

    /**
     * Builds a new Config on each call from designItem.purchasedSuccessMessageRes; when that is
     * null, titleRes is null too.
     */
    fun config() = Config(designItem.purchasedSuccessMessageRes)
}
