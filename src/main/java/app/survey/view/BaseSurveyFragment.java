/*
 * Supplies the shared behaviour of the survey screens hosted by SurveyActivity. It wires the close
 * button and dialog container to click and touch handling and turns horizontal swipes into
 * navigation. On a tap or a left swipe it picks a SurveyViewState from the survey's type and
 * question types, then swaps in a SurveyController fragment. The survey is read from the host in
 * onCreate, and the swipe, click and resume handlers return early while it is null. Each touch
 * goes both to SurveyTouchHandler, whose static listener, pointer and position fields are cleared
 * in onDestroy and onResume, and to a GestureDetector built on first use.
 */
package app.survey.view;

import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.instabug.library.core.ui.BaseContract;
import com.instabug.library.core.ui.InstabugBaseFragment;
import com.instabug.library.util.LocaleHelper;
import com.instabug.library.util.OrientationUtils;
import com.instabug.survey.R;
import com.instabug.survey.models.Survey;
import com.instabug.survey.ui.SurveyActivity;

import app.sdk.core.settings.RecordingSettings;
import app.sdk.survey.model.Question;
import app.sdk.survey.ui.SurveyActivityCallback;
import app.sdk.survey.ui.SurveyActivityPresenter;
import app.sdk.survey.ui.SurveyViewState;
import app.sdk.survey.ui.gesture.SurveyTouchHandler;
import app.sdk.survey.ui.gesture.SwipeGestureListener;
import app.survey.view.mcq.faded.FadedMcqSurveyFragment;
import survey.nps.fullscreen.NpsFullscreenFragment;
import survey.rateus.RateUsQuestionFragment;
import survey.rating.fullscreen.RatingFullscreenFragment;
import app.sdk.survey.ui.view.store.rating.StoreRatingFragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

/**
 * Base fragment for survey screens.
 * Handles touch and swipe events and the close and container clicks.
 */
public abstract class BaseSurveyFragment extends InstabugBaseFragment
        implements View.OnClickListener, View.OnTouchListener, SurveyTouchHandler.Listener {

    abstract public String getSurveyTag();

    /**
     * Copied from the hosting SurveyActivity in onCreate; under any other host it stays null, so
     * swipes, clicks and the resume logic do nothing.
     */
    public Survey survey;
    public TextView questionText;
    public ImageView closeButton;
    public Question question;
    /**
     * Receives both the touch and the click listener in initViews.
     */
    public RelativeLayout container;
    /**
     * Built on the first touch that arrives while a context is available, then reused for later
     * events.
     */
    public GestureDetector gestureDetector;
    public View shadowView;
    public SurveyHost surveyHost;

    @Override
    public void onDestroy() {
        // The listener field is static, so clearing it here keeps it from outliving this fragment
        // instance.
        SurveyTouchHandler.listener = null;
        super.onDestroy();
    }

    /**
     * Only landscape changes the limit; portrait keeps whatever the layout set, and nothing
     * happens before attach or before initViews has found the text view.
     */
    public void limitQuestionLines() {
        if (getActivity() == null) return;
        if (questionText == null) return;
        //in landscape limit the question title to 3 lines
        if (OrientationUtils.isInLandscape(getActivity())) {
            questionText.setMaxLines(3);
        }
    }

    /**
     * An NPS survey on RateUsQuestionFragment goes to the activity's E method, and every other
     * case goes to the presenter's onCloseClicked when a presenter exists. The host must be a
     * SurveyActivity whose presenter is a SurveyActivityPresenter, or the casts throw
     * ClassCastException; survey must not be null.
     */
    public void dismissSurvey(Survey survey) {
        if (getActivity() == null) return;
        if (survey.isNPSSurvey() && (this instanceof RateUsQuestionFragment)) {
            ((SurveyActivity) getActivity()).E(survey);
        } else {
            BaseContract.Presenter presenter = ((SurveyActivity) getActivity()).presenter;
            if (presenter != null) {
                ((SurveyActivityPresenter) presenter).onCloseClicked(survey);
            }
        }
    }

    /**
     * True for exactly the four screen types below; these skip the RTL rotation in initViews, and
     * the flag is passed to SurveyTouchHandler.handleTouch on every touch.
     */
    public boolean isStoreRatingOrNps() {
        return this instanceof StoreRatingFragment ||
                this instanceof FadedMcqSurveyFragment ||
                this instanceof RatingFullscreenFragment ||
                this instanceof NpsFullscreenFragment;
    }


    /**
     * Takes the same path as a tap on the container, but without the SECONDARY-state check that
     * onClick applies, and never raises the keyboard.
     */
    @Override
    public void onSwipeLeft() {
        if (survey == null) {
            return;
        }
        showSurveyQuestion(survey, false);
    }

    @Override
    public void onSwipeRight() {
        if (survey == null) {
            return;
        }

        // Hosts that do not implement SurveyActivityCallback ignore right swipes; otherwise the
        // rate-us screen of an NPS survey reports onRateUsSwipedRight and all other screens report
        // onSurveySwipedRight.
        if (survey.isNPSSurvey() && (this instanceof RateUsQuestionFragment)) {

            if (getActivity() instanceof SurveyActivityCallback) {
                ((SurveyActivityCallback) getActivity()).onRateUsSwipedRight(survey);
            }

        } else {
            if (getActivity() instanceof SurveyActivityCallback) {
                ((SurveyActivityCallback) getActivity()).onSurveySwipedRight(survey);
            }
        }
    }

    @Override
    public void initViews(View view, Bundle savedInstanceState) {
        if (getActivity() == null) {
            return;
        }
        // H0(false) runs before the context check, so it is reached whenever the host is a
        // SurveyActivity, even if the view lookups below are skipped.
        if (getActivity() instanceof SurveyActivity) {
            ((SurveyActivity) getActivity()).H0(false);
        }
        if (getContext() == null) {
            return;
        }

        // The shadow, close button and container are looked up through findViewById and the
        // question text through the passed view; a layout may lack any of them, hence the null
        // checks.
        shadowView = findViewById(R.id.survey_shadow);
        closeButton = findViewById(R.id.survey_partial_close_btn);

        questionText = view.findViewById(R.id.instabug_text_view_question);

        container = findViewById(R.id.instabug_survey_dialog_container);
        if (container != null) {
            container.setOnTouchListener(this);
            container.setOnClickListener(this);
        }


        if (closeButton != null) {
            closeButton.setOnClickListener(this);
        }

        // Screens other than the store-rating and NPS-style ones are mirrored in right-to-left
        // locales by rotating the whole root view 180 degrees.
        if (getContext() != null && !isStoreRatingOrNps() && LocaleHelper.isRTL(getContext())) {
            // rotate the view by 180 degrees for RTL
            view.setRotation(180);
        }
    }


    @Override
    public void onClick(View view) {
        if (survey == null) {
            return;
        }

        int id = view.getId();
        // The close button dismisses the survey; a tap on the container or the question text
        // reopens it unless the presenter reports SECONDARY. With no presenter the state counts as
        // PRIMARY, so the tap still goes through.
        if (id == R.id.survey_partial_close_btn) {
            dismissSurvey(survey);

        } else if (id == R.id.instabug_survey_dialog_container || id == R.id.instabug_text_view_question) {
            if (getActivity() == null)
                return;

            BaseContract.Presenter presenter = ((SurveyActivity) getActivity()).presenter;
            SurveyActivityPresenter surveyPresenter = (SurveyActivityPresenter) presenter;
            SurveyViewState partialSurveyState =
                    surveyPresenter != null ? surveyPresenter.viewState : SurveyViewState.PRIMARY;

            if (partialSurveyState == SurveyViewState.SECONDARY)
                return;

            showSurveyQuestion(survey, false);
        }


    }


    @Override
    public void onCreate(Bundle savedInstance) {
        if (getActivity() == null) return;
        if (getActivity() instanceof SurveyActivity) {
            // The survey is taken from the activity's h_3 field before super.onCreate runs.
            survey = ((SurveyActivity) getActivity()).h_3;
        }

        super.onCreate(savedInstance);
    }


    @Override
    public void onResume() {
        super.onResume();

        if (survey == null) {
            return;
        }
        if (getActivity() == null) return;

        if (getActivity() instanceof SurveyActivity) {

            // Only StoreRatingFragment sets a state here: PRIMARY with true for a real
            // store-rating survey, and PARTIAL with false otherwise.
            if (this instanceof StoreRatingFragment) {
                if (survey.isStoreRatingSurvey()) {
                    ((SurveyActivity) getActivity()).E0(SurveyViewState.PRIMARY, true);
                } else {
                    ((SurveyActivity) getActivity()).E0(SurveyViewState.PARTIAL, false);
                }

            }

            // Every resume under SurveyActivity resets the static pointer id and touch position to
            // -1, so the next touch starts with no recorded pointer or position.
            SurveyTouchHandler.lastPointerId = -1;
            SurveyTouchHandler.lastTouchPosition = -1;
        }


    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {

        if (getActivity() == null) return false;
        // Each event is reported to RecordingSettings, then to SurveyTouchHandler with this
        // fragment as listener, and last to the gesture detector.
        RecordingSettings.onActivityTouched(getActivity());
        SurveyTouchHandler.handleTouch(view, event, isStoreRatingOrNps(), false, this);
        if (gestureDetector == null && getContext() != null) {
            // Only left and right swipes are forwarded to this fragment; up, down and single tap
            // are ignored.
            gestureDetector = new GestureDetector(getContext(), new SwipeGestureListener(new SwipeGestureListener.Callback() {
                @Override
                public void onSwipeUp() {

                }

                @Override
                public void onSwipeLeft() {
                    BaseSurveyFragment.this.onSwipeLeft();
                }

                @Override
                public void onSwipeRight() {
                    BaseSurveyFragment.this.onSwipeRight();
                }

                @Override
                public void onSwipeDown() {

                }

                @Override
                public void onSingleTap() {

                }

            }));
        }

        if (gestureDetector != null) {
            gestureDetector.onTouchEvent(event);
        }
        // Returning true consumes every event, including those that arrive before a detector
        // exists.
        return true;
    }


    public void showSurveyQuestion(Survey survey, boolean doesShowKeyboardOnOpen) {
        if (getActivity() == null) return;
        if (getActivity() instanceof SurveyActivity) {
            SurveyViewState surveyState;

            // pick the expansion state from the survey type and its question types
            if ((survey != null && (survey.getQuestions() != null && survey.getQuestions().size() > 0))) {


                // Survey type 2 or a first question of type 3 gives PRIMARY. A first question of
                // type 2 sets PRIMARY and then switches to SECONDARY at the first question of
                // another type. Any other first question gives SECONDARY. Example: question types
                // [2, 2, 5] call E0 with PRIMARY and then SECONDARY, while [2, 2] stays PRIMARY. A
                // null or empty question list sets no state, but the fragment swap below still
                // runs.
                if (survey.getType() == 2 || survey.getQuestions().get(0).type == 3) {

                    surveyState = SurveyViewState.PRIMARY;
                    ((SurveyActivity) getActivity()).E0(surveyState, true);

                } else if (survey.getQuestions().get(0).type == 2) {
                    ((SurveyActivity) getActivity()).E0(SurveyViewState.PRIMARY, true);
                    for (Question question : survey.getQuestions()) {
                        if (question.type == 2) continue;
                        else {
                            surveyState = SurveyViewState.SECONDARY;
                            ((SurveyActivity) getActivity()).E0(surveyState, true);

                            break;
                        }
                    }
                } else {
                    surveyState = SurveyViewState.SECONDARY;
                    ((SurveyActivity) getActivity()).E0(surveyState, true);
                }
            }

            // The swap happens only while the activity is RESUMED; in any other state it is
            // skipped, not deferred.
            if (getActivity() != null && getActivity().getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
                final FragmentManager fragmentManager = getActivity().getSupportFragmentManager();

                final FragmentTransaction transaction = fragmentManager.beginTransaction();
                // Zero resource ids give the replacement no enter or exit animation.
                transaction.setCustomAnimations(0, 0);


                final int container = R.id.instabug_fragment_container;
                Bundle data = new Bundle();
                data.putSerializable("survey", survey);
                data.putBoolean("should_show_keyboard", doesShowKeyboardOnOpen);
                // The new controller receives the survey as a Serializable under "survey" and the
                // keyboard flag under "should_show_keyboard".
                final Fragment fragment = new SurveyController();
                fragment.setArguments(data);

                // replace removes whatever the container holds, this fragment included, and adds
                // the controller with no tag.
                transaction.replace(container, fragment, null);

                transaction.commit();
            }
        }
    }
}
