/*
 * Passes a String through unchanged as a CharSequence result.
 */
package app.explore.keyinfo.identity

object StringIdentityMapper : (String) -> CharSequence {
    override fun invoke(id: String) = id
}
