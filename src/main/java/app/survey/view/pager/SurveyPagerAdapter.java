/*
 * Pages through a fixed list of survey fragments, one page per list entry, looked up by index.
 */
package app.survey.view.pager;

import androidx.fragment.app.Fragment;

import java.util.List;

import app.survey.view.BaseSurveyFragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentManager;

public class SurveyPagerAdapter extends FragmentPagerAdapter {

    /**
     * Stored by reference, not copied: the count and page lookups read the caller's list directly,
     * and an out-of-range index throws from List.get.
     */
    public List<BaseSurveyFragment> fragments;

    public SurveyPagerAdapter(FragmentManager fm, List<BaseSurveyFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }


    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int index) {
        return fragments.get(index);
    }

    /**
     * Same lookup as getItem, but typed, so callers skip the cast.
     */
    public BaseSurveyFragment getFragment(int index){
        return fragments.get(index);
    }

}
