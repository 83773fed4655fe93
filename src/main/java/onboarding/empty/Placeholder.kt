/*
 * Declares an empty class with no members, state or behaviour.
 */
package onboarding.empty

class Placeholder
