/*
 * Wraps share-screen view-model calls as coroutine blocks that a caller launches.
 */
package app.core.main.presentation.achievements.sharemap.viewmodel

import app.achievements.sharemap.ShareMapViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * The block calls togglePublic with isPublic only when it is launched.
 */
@Suppress("UNUSED_PARAMETER")
fun TogglePublicCoroutine(viewModel: ShareMapViewModel, isPublic: Boolean, unused: Any?): suspend CoroutineScope.() -> Unit =
    { viewModel.togglePublic(isPublic) }

/**
 * The block calls showLinkCopied only when it is launched.
 */
@Suppress("UNUSED_PARAMETER")
fun CopyLinkCoroutine(viewModel: ShareMapViewModel, unused: Any?, unused2: Any?): suspend CoroutineScope.() -> Unit =
    { viewModel.showLinkCopied() }
