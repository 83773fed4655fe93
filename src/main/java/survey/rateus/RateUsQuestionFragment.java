/*
 * Shows the closing thank-you screen of a survey. initViews binds the title, text and thanks
 * image, tints them with the primary color, hides the close button and schedules the entry
 * animations through RateUsAnimationListener. onResume fills in the survey's thank-you title and
 * message, falling back to a default title string and the question text. onTouch passes touches to
 * the base fragment only when store rating is available and enabled for the survey.
 */
package survey.rateus;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.instabug.library.Instabug;
import com.instabug.library.util.Colorizer;
import com.instabug.survey.R;

import app.feedback.survey.models.Question;
import app.survey.view.BaseSurveyFragment;
import app.feedback.survey.utils.StoreRatingUtils;

public class RateUsQuestionFragment extends BaseSurveyFragment {

    public static final int defaultIndex = 0;
    public TextView titleView;
    public ImageView thanksImage;

    @Override
    public int getLayout() {
        return R.layout.survey_rate_us_fragment;
    }

    @Override
    public void initViews(View view, Bundle savedInstanceState) {
        super.initViews(view, savedInstanceState);
        questionText = view.findViewById(R.id.txt_rate_us_question);
        titleView = view.findViewById(R.id.txt_rate_us_title);
        thanksImage = view.findViewById(R.id.instabug_img_thanks);
        // thanksImage and titleView are used without null checks, so the layout must contain both
        // ids.
        thanksImage.setColorFilter(Instabug.getPrimaryColor());
        if (getContext() != null) {
            Drawable thanksImageShape = ContextCompat.getDrawable(getContext(), R.drawable.ibg_survey_ic_thanks_background);
            if (thanksImageShape != null) {
                // The background shape is tinted with the same primary color as the icon filter
                // and the title text.
                thanksImage.setBackgroundDrawable(Colorizer.getPrimaryColorTintedDrawable(thanksImageShape));
            }
        }
        titleView.setTextColor(Instabug.getPrimaryColor());
        // Without a close button, the method returns before the animations are set up, so the
        // screen then appears without entry animations.
        if (closeButton == null) {
            return;
        }
        // Clearing the listener and hiding the button removes the close action from this screen.
        closeButton.setOnClickListener(null);
        closeButton.setVisibility(View.GONE);

        if (getContext() != null) {
            Animation scaleAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.ib_srv_anim_fade_in_scale);
            Animation flyInAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.ib_srv_anim_fly_in);
            Animation delayedFlyInAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.ib_srv_anim_fly_in);

            // Both fly-ins load the same resource but are separate Animation objects, so each gets
            // its own offset. The title starts 300 ms after its animation begins and the question
            // text 400 ms, while the scale animation keeps its resource's offset.
            flyInAnimation.setStartOffset(300);
            delayedFlyInAnimation.setStartOffset(400);

            // Starting the animations from the global layout callback means the views have been
            // laid out before they move.
            titleView.getViewTreeObserver().addOnGlobalLayoutListener(new RateUsAnimationListener(this, scaleAnimation, flyInAnimation, delayedFlyInAnimation));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps the question across configuration changes.
        setRetainInstance(true);
        if (getArguments() != null) {
            question = (Question) getArguments().getSerializable("question");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Without a survey, a bound question text view or a question, the texts keep their layout
        // defaults.
        if (survey == null || questionText == null || question == null) {
            return;
        }
        // A survey-provided thank-you title is used first, otherwise the default string resource;
        // likewise, the message falls back to the question's own text.
        if (survey.getThankYouTitle() != null) {
            titleView.setText(survey.getThankYouTitle());

        } else {
            titleView.setText(R.string.instabug_custom_survey_thanks_title);
        }

        if (survey.getThankYouMessage() != null) {
            questionText.setText(survey.getThankYouMessage());
        } else {
            questionText.setText(question.text);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // consume click to prevent underlying views from triggering click
        if (survey == null) {
            // Returning true consumes the touch, so with no survey, touches never reach the views
            // underneath.
            return true;
        }
        // Only when store rating is available and the survey enables it does the touch go to the
        // base handler; in every other case it is consumed here.
        if (StoreRatingUtils.isStoreRatingAvailable() && survey.isAppStoreRatingEnabled())
            return super.onTouch(v, event);
        else
            return true;
    }

    @Override
    public String getSurveyTag() {
        if (question == null) {
            return null;
        }
        return question.answer;
    }
}
