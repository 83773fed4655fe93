/*
 * Header row of the where-lived list; it carries no data of its own.
 */
package scenes.settings.wil.model

class WilHeader : WilItem
