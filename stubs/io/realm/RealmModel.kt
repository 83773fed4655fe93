// Stand-in for Realm Java's io.realm.RealmModel (Realm's native engine does not run here): marks a stored class.
package io.realm

interface RealmModel
