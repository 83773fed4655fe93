/*
 * Finds the first case-insensitive match of word in wholeText; with no match, endIndex gives
 * word.length minus one.
 */
package app.text.span

class WordLocator(
        private val wholeText: String,
        private val word: String
) {

    fun indexOfWord(): Int {
        return wholeText.indexOf(word, ignoreCase = true)
    }

    fun endIndex(): Int {
        return indexOfWord() + word.length
    }
}
