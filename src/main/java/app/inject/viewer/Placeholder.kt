/*
 * Declares an empty class with no members or behavior.
 */
package app.inject.viewer

class Placeholder
