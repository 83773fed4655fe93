/*
 * Empty abstract generic base with two type parameters and no members.
 */
package app.cache.schema;

public abstract class Mapping<T, V> {

}
