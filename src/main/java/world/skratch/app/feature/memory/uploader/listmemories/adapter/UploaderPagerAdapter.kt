/*
 * Exposes the shared uploader pager adapter under this package's name.
 */
package world.skratch.app.feature.memory.uploader.listmemories.adapter

typealias UploaderPagerAdapter = app.memory.uploader.adapter.UploaderPagerAdapter
