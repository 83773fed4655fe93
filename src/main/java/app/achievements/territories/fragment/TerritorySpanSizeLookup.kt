package app.achievements.territories.fragment

import androidx.recyclerview.widget.GridLayoutManager

// Territory cells take one of the three columns, headers span the full row
class TerritorySpanSizeLookup(
    val fragment: TerritoriesFragment,
) : GridLayoutManager.SpanSizeLookup() {
    /**
     * Reads the adapter from the fragment, so it must not run before listAdapter is assigned. Type
     * 1 takes one of the 3 columns; anything else takes the full row.
     */
    override fun getSpanSize(position: Int) =
        if (fragment.listAdapter.getItemViewType(position) == 1) {
            1
        } else {
            3
        }
}
