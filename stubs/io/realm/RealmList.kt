// Stand-in for Realm Java's io.realm.RealmList: a plain list, stored with the object that holds it.
package io.realm

class RealmList<E> : ArrayList<E>()
