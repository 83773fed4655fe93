/*
 * Declares an empty class, which both system-service providers take as a constructor parameter.
 */
package app.di.factory

class ContextModule
