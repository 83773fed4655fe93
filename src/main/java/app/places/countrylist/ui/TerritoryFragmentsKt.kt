/*
 * Extension and factory helpers that build app fragments, pack their arguments into a Bundle and
 * put them on screen. Three top-level variables each hold the single live instance of an info
 * panel. While a panel is non-null, its show function reuses it and only passes the new territory
 * id and reloads. The other factories only create a fragment with its Bundle and leave the
 * transaction to the caller, and the span helpers bold a word inside a text.
 */
package app.places.countrylist.ui

import android.app.Activity
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.ui.view.hideKeyboard
import world.skratch.app.R
import world.skratch.app.services.manager.places.model.places.PlaceType
import world.skratch.app.services.manager.places.model.places.Region
import world.skratch.app.services.manager.places.model.places.Territory
import app.territory.TerritoryRegionsFragment
import app.places.territory.chooser.TerritoryChooserFragment
import app.places.territory.model2.TerritoryChooserParameters
import territory.infopanel.TerritoryInfoPanelFragment
import app.powerups.ads.ui.PowerUpAdsFragment
import app.powerups.model.PowerUpsMode
import app.scenes.ixrania.pager.view.IxraNiaFragment
import app.ixrania.rcterritoryinfopanel.view.RcInfoPanelFragment
import app.territory.info.TerritoryInfoFragment
import settings.model.SettingsMenuItem
import app.settings.main.SettingsSubFragment
import settings.profile.ui.SettingsProfileFragment

/**
 * These are shared by every activity that calls these helpers, and a non-null value is what makes
 * later show calls reuse the panel instead of adding another one.
 */
var territoryInfoFragment: TerritoryInfoPanelFragment? = null
var placeInfoFragment: RcInfoPanelFragment? = null
var rcTerritoryInfoFragment: TerritoryInfoFragment? = null

fun Activity.showTerritoryChooserFragment(
    parameters: TerritoryChooserParameters,
    onRegionSelected: ((Region) -> Unit)? = null,
    onTerritorySelected: ((Territory?) -> Unit)
) {
    // The parameters go into the Bundle, but both callbacks are plain property assignments on the
    // new fragment.
    val dialog = TerritoryChooserFragment().apply {
        arguments = Bundle().apply {
            putSerializable("key_parameters", parameters)
        }
        this.onTerritorySelected = onTerritorySelected
        this.onRegionSelected = onRegionSelected
    }
    dialog.showInActivity(this, false)
}

fun Activity.showPowerUpsAdFragment(mode: PowerUpsMode) {
    // An activity that is not an AppCompatActivity gives a null manager, so every later step is
    // skipped and nothing is shown.
    val fragmentManager = (this as? AppCompatActivity)?.supportFragmentManager
    val fragmentTransaction = fragmentManager?.beginTransaction()?.apply {
        setCustomAnimations(
            R.anim.fade_in, R.anim.fade_out,
            R.anim.fade_in, R.anim.fade_out)
    }
    // The panel is added over the activity's root content view rather than replacing it, and it
    // goes on the back stack so Back removes it with the fade-out.
    fragmentTransaction?.add(
        android.R.id.content, PowerUpAdsFragment().apply {
            arguments = Bundle().apply {
                putSerializable("key_mode", mode)
            }
        }, null)
    fragmentTransaction?.addToBackStack(null)
    fragmentTransaction?.commit()
}

fun Activity.showPlaceInfoPanelFragment(placeType: PlaceType, territoryId: String?) {
    hideKeyboard()
    // placeType is only read when the panel is first created, so a later call with another type
    // keeps the first type and just reloads for the new territory id.
    if (placeInfoFragment == null) {
        placeInfoFragment = RcInfoPanelFragment().apply {
            arguments = Bundle().apply {
                putSerializable("key_place_type", placeType)
            }
        }
        placeInfoFragment?.showInActivity(this)
    }
    placeInfoFragment?.let {
        it.territoryId = territoryId
        it.loadPlaceData()
    }
}

fun Activity.showTerritoryInfoPanelFragment(territoryId: String?, showBackButton: Boolean = false) {
    hideKeyboard()
    // showBackButton is likewise applied only on creation, and a reused panel keeps its original
    // setting.
    if (territoryInfoFragment == null) {
        territoryInfoFragment = TerritoryInfoPanelFragment().apply {
            arguments = Bundle().apply {
                putBoolean("key_show_back_button", showBackButton)
            }
        }
        territoryInfoFragment?.showInActivity(this)
    }
    // This block runs on every call, for a new or a reused panel, so repeated calls retarget the
    // same panel.
    territoryInfoFragment?.let {
        it.territoryId = territoryId
        it.requestTerritoryInfo()
        if (it.animationStarted) {
            it.onAnimationEnd()
        }
    }
}

fun Activity.showRcTerritoryInfoPanelFragment(territoryId: String?) {
    // This works as a toggle. A non-null id with no panel open shows a new panel. Anything else,
    // such as a null id or a second call while a panel is open, dismisses the current panel if
    // there is one and clears the reference.
    if (territoryId != null && rcTerritoryInfoFragment == null) {
        val dialog = TerritoryInfoFragment().apply {
            arguments = Bundle().apply {
                putString("key_territory_id", territoryId)
            }
        }
        rcTerritoryInfoFragment = dialog
        rcTerritoryInfoFragment?.showInActivity(this)
    } else {
        rcTerritoryInfoFragment?.dismissByUser()
        rcTerritoryInfoFragment = null
    }
}

fun String.toBoldSpannable(spanText: String): SpannableString {
    return createStyledSpan(this, spanText, Typeface.BOLD)
}

fun createStyledSpan(wholeText: String, word: String, style: Int): SpannableString {
    val spannableString = SpannableString(wholeText)
    val styleSpan = StyleSpan(style)
    // The search ignores case and finds only the first match; for example, "Visit Paris" with
    // "paris" gives start 6 and end 11.
    val startIndex = wholeText.indexOf(word, ignoreCase = true)
    if (startIndex == -1) {
        // Word not in the text: nothing to style
        return spannableString
    }
    // The end index repeats the same search, so it equals startIndex plus the word length.
    spannableString.setSpan(styleSpan, startIndex,
            wholeText.indexOf(word, ignoreCase = true) + word.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    return spannableString
}

fun newSubItemListFragment(title: String, subItems: Array<SettingsMenuItem>): SettingsSubFragment {
    val arguments = Bundle().apply {
        putString("key_title", title)
        putParcelableArray("key_sub_items", subItems)
    }
    return SettingsSubFragment().apply {
        this.arguments = arguments
    }
}

fun newCreateProfileFragment(userId: Long?, isCreateProfile: Boolean): SettingsProfileFragment {
    return SettingsProfileFragment().apply {
        this.arguments = Bundle().apply {
            // The user id key is written only when an id is given, so the fragment can tell a
            // missing id apart from any numeric value.
            userId?.let {
                putLong("key_userid", userId)
            }
            putBoolean("key_is_createprofile", isCreateProfile)
        }
    }
}

fun newTerritoryMapFragment(territoryId: String, shouldChangeMaptype: Boolean): IxraNiaFragment {
    return IxraNiaFragment().apply {
        this.arguments = Bundle().apply {
            putString("key_territory_id", territoryId)
            putBoolean("key_should_change_maptype", shouldChangeMaptype)
        }
    }
}

fun newTerritoryTutorialFragment(territoryId: String, tutorialMode: Boolean) : TerritoryRegionsFragment {
    return TerritoryRegionsFragment().apply {
        this.arguments = Bundle().apply {
            putString("key_territory_id", territoryId)
            putBoolean("key_tutorial_mode", tutorialMode)
        }
    }
}
