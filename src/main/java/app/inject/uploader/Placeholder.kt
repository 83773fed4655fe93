/*
 * Declares an empty class with no members, state or behavior.
 */
package app.inject.uploader

class Placeholder
