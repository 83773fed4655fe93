/*
 * Returns the given String unchanged, typed as a CharSequence.
 */
package app.explore.keyinfo.identity

object CharSequenceIdentityMapper : (String) -> CharSequence {
    override fun invoke(input: String) = input
}
