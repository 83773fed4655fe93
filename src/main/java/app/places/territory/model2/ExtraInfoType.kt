/*
 * Kinds of extra information a chooser can request for each row.
 */
package app.places.territory.model2

enum class ExtraInfoType {
    CALLING_CODE,
    COVID_STATE
}
