package app.storage

/** Int values of the preference store, kept as strings like its other values (0 when unset). */
fun PreferenceStore.readInt(key: String): Int = getString(key)?.toIntOrNull() ?: 0

/**
 * Stored as decimal text. readInt also gives 0 for text that is not a number.
 */
fun PreferenceStore.put(key: String, value: Int) = putString(key, value.toString())
