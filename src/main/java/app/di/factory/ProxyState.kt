package app.di.factory

/**
 * Empty marker class.
 */
class ProxyState
