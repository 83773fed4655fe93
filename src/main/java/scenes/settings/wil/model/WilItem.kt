package scenes.settings.wil.model

/**
 * Class to represent each row in the where-lived list
 */
interface WilItem
