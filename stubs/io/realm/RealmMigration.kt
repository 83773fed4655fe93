// Stand-in for Realm Java's migration API (io.realm.RealmMigration, DynamicRealm, RealmSchema, RealmObjectSchema).
// The store keeps objects as JSON, so fields added by a migration need no work: the calls are only recorded.
package io.realm

fun interface RealmMigration {
    fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long)
}

class DynamicRealm internal constructor(val schema: RealmSchema)

class RealmSchema internal constructor(private val classNames: Collection<String>) {
    /** The schema of a stored class by its simple name, or null when no such class is stored. */
    fun get(className: String) = if (className in classNames) RealmObjectSchema(className) else null
}

class RealmObjectSchema internal constructor(val className: String) {
    val fields = LinkedHashMap<String, Class<*>>()
    val requiredFields = HashSet<String>()

    fun addRealmListField(fieldName: String, primitiveType: Class<*>) = apply { fields[fieldName] = primitiveType }

    fun addField(fieldName: String, fieldType: Class<*>) = apply { fields[fieldName] = fieldType }

    fun setRequired(fieldName: String, required: Boolean) = apply { if (required) requiredFields += fieldName else requiredFields -= fieldName }
}
