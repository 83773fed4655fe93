package world.skratch.app.services.manager.covid.model

/**
 * The restriction details on testing
 *
 * @param testType: a description of what kind of test should be taken, will be formatted
 * @param preEntry: a description of when the test must be taken if required
 * @param uponEntry: a short description on whether travelers should get a test upon arrival
 * @param postEntry: a description of when the test must be taken after the entry
 */
data class CovidTest(
        val testType: List<String>?,
        val preEntry: CovidTestPreEntry?,
        val uponEntry: String?,
        val postEntry: CovidTestPostEntry?
) {
    /**
     * @return a formatted [testType] list, a string. ex- "PCR/Antigen"
     */
    val formattedTestTypes: String? get() = testType?.map {
        // Only the exact lowercase "pcr" becomes "PCR"; other values just get their first letter
        // capitalized, so ["pcr", "antigen"] gives "PCR/Antigen".
        it.takeUnless { t -> t == "pcr" }?.capitalize() ?: "PCR"
    }?.joinToString(separator = "/") { it }
}
