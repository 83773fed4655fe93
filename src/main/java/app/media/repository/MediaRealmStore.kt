package app.media.repository

import app.realm.manager.RealmManager
import app.realm.repository.RealmRepository

/**
 * Gives the media queries and writers their own store type, with all behaviour coming from
 * RealmRepository.
 */
internal class MediaRealmStore(realmManager: RealmManager) : RealmRepository(realmManager)
