package world.skratch.app.services.manager.covid.model

/**
 * The cumulative details of a test that MUST be taken upon an kind of entry
 *
 * @param tests: Unsorted Covid Tests
 * @param isExemption: Whether there is an exemption.
 */
data class CovidTestRule(val tests: List<CovidTest>?, val isExemption: Boolean?) {
    /**
     * A missing exemption flag counts as no exemption, so the test stays required.
     */
    val isRequired
        get() = isExemption?.not() ?: true
}
