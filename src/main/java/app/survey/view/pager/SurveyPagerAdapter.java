package app.survey.view.pager;

import androidx.fragment.app.Fragment;

import java.util.List;

import app.survey.view.BaseSurveyFragment;
import y.n.a.e0_2;
import y.n.a.z_2;

/**
 * Pager adapter over a fixed list of question fragments; the page count and page order follow that
 * list.
 */
public class SurveyPagerAdapter extends e0_2 {

    public List<BaseSurveyFragment> fragments;

    public SurveyPagerAdapter(z_2 fm, List<BaseSurveyFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }


    @Override
    public int c() {
        // The list must not be null here; an empty list yields zero pages.
        return fragments.size();
    }

    @Override
    public Fragment m(int index) {
        return fragments.get(index);
    }

    /**
     * Same lookup as m, but typed, so callers skip the cast.
     */
    public BaseSurveyFragment getFragment(int index){
        return fragments.get(index);
    }

}
