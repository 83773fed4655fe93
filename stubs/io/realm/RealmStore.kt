// Part of the Realm stand-in (no Realm counterpart): the stored objects of one configuration, kept as JSON
// (Gson) in its file so that a restart keeps them.
package io.realm

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import io.realm.annotations.PrimaryKey
import java.lang.reflect.Modifier
import java.util.concurrent.CopyOnWriteArrayList

internal class RealmStore(private val configuration: RealmConfiguration) {
    val tables = LinkedHashMap<Class<*>, MutableList<RealmModel>>()
    val observed = CopyOnWriteArrayList<RealmResults<*>>()

    /** Counts loads and commits, so live results know when to run their query again. */
    var version = 0L
        private set

    init {
        load()
    }

    fun table(clazz: Class<*>) = tables.getOrPut(clazz) { mutableListOf() }

    @Synchronized
    fun write(block: () -> Unit) {
        writing.set(this)
        try {
            block()
        } catch (e: Throwable) {
            load() // a failed transaction leaves the last committed state
            throw e
        } finally {
            writing.remove()
        }
        version++
        save()
        observed.forEach { it.notifyListeners() }
    }

    fun <E : RealmModel> copy(realmObject: E): E = gson.fromJson(gson.toJsonTree(realmObject), realmObject.javaClass)

    @Suppress("UNCHECKED_CAST")
    fun <E : RealmModel> upsert(realmObject: E): E {
        val table = table(realmObject.javaClass)
        val fields = realmObject.javaClass.declaredFields.filterNot { Modifier.isStatic(it.modifiers) }
        fields.forEach { it.isAccessible = true }
        val key = fields.firstOrNull { it.isAnnotationPresent(PrimaryKey::class.java) }
        val stored = key?.let { table.firstOrNull { row -> key.get(row) == key.get(realmObject) } }
        if (stored === realmObject) return realmObject
        val copy = copy(realmObject)
        if (stored == null) table += copy else fields.forEach { it.set(stored, it.get(copy)) }
        return (stored ?: copy) as E
    }

    fun delete(rows: List<RealmModel>) = rows.forEach { row -> tables[row.javaClass]?.removeIf { it === row } }

    private fun load() {
        tables.clear()
        version++
        if (!configuration.file.exists()) return
        val json = configuration.file.reader().use { gson.fromJson(it, JsonObject::class.java) }
        json.getAsJsonObject("tables").entrySet().forEach { (className, rows) ->
            val clazz = Class.forName(className)
            table(clazz) += rows.asJsonArray.map { gson.fromJson(it, clazz) as RealmModel }
        }
        val oldVersion = json.get("schemaVersion").asLong
        if (oldVersion < configuration.schemaVersion) {
            val schema = RealmSchema(tables.keys.map { it.simpleName })
            configuration.migration?.migrate(DynamicRealm(schema), oldVersion, configuration.schemaVersion)
        }
    }

    private fun save() {
        val json = JsonObject()
        json.addProperty("schemaVersion", configuration.schemaVersion)
        json.add("tables", JsonObject().apply {
            tables.forEach { (clazz, rows) -> add(clazz.name, JsonArray().apply { rows.forEach { add(gson.toJsonTree(it)) } }) }
        })
        configuration.file.writeText(gson.toJson(json))
    }

    companion object {
        private val gson = Gson()

        /** The store whose transaction runs on this thread. */
        val writing = ThreadLocal<RealmStore>()
    }
}
