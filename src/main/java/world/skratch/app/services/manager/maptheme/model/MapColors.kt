package world.skratch.app.services.manager.maptheme.model

import android.graphics.Color

/**
 * A color theme for the map.
 *
 * @property id         A numbered id of the theme.
 * @property name       Name of the theme.
 * @property isPremium  Whether the theme is a premium theme or not.
 * @property isDefault  Whether the theme is the default theme or not.
 * @property primaryColor     Primary color of the theme.
 * @property secondaryColor   Secondary color of the theme.
 * @property tertiaryColor    Tertiary color of the theme.
 * @property buttonContentColor Color for content atop of buttons
 */
data class MapColors(
  val id: Int,
  val name: String,
  val isPremium: Boolean,
  val isDefault: Boolean,
  val primaryColor: String,
  val secondaryColor: String,
  val tertiaryColor: String,
  val buttonContentColor: String,
  val primaryColorOpacity: Float,
  val secondaryColorOpacity: Float,
  val tertiaryColorOpacity: Float,
  val mapTheme: MapColorTheme

  ) {
  /** Returns primaryColor parsed to a color int. */
  val primaryParsedColor: Int @JvmName("primaryParsedColor") get() = getPrimaryParsedColor()
  val secondaryParsedColor: Int @JvmName("secondaryParsedColor") get() = getSecondaryParsedColor()
  val tertiaryParsedColor: Int @JvmName("tertiaryParsedColor") get() = getTertiaryParsedColor()

  fun getPrimaryParsedColor(): Int {
    // Color.parseColor accepts "#RRGGBB" or "#AARRGGBB" and some color names; any other string
    // throws IllegalArgumentException, so every getter here throws on a malformed stored color.
    return Color.parseColor(this.primaryColor)
  }

  /** Returns secondaryColor parsed to a color int. */
  fun getSecondaryParsedColor(): Int {
    return Color.parseColor(this.secondaryColor)
  }

  /** Returns tertiaryColor parsed to a color int. */
  fun getTertiaryParsedColor(): Int {
    return Color.parseColor(this.tertiaryColor)
  }

  /** Returns the map theme's stroke color parsed to a color int. */
  fun getMarkedLineColor(): Int {
    // Reads the nested theme's stroke color, not the selected one; opacities are kept as separate
    // fields and are not applied to the returned int.
    return Color.parseColor(this.mapTheme.strokeColor)
  }

  /** Returns the selected theme's stroke color parsed to a color int. */
  fun getActiveLineColor(): Int {
    // Comes from mapTheme.selected, so it follows the selected-state colors rather than the base
    // stroke color.
    return Color.parseColor(this.mapTheme.selected.strokeColor)
  }

  /** Returns the selected theme's fill color parsed to a color int. */
  fun getActiveFillColor(): Int {
    return Color.parseColor(this.mapTheme.selected.fillColor)
  }
}
