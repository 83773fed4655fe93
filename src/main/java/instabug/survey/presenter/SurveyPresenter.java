/*
 * Selects survey answers by fixed position in the first two questions, then asks
 * SurveyPresenterView for the matching follow-up screen. Each method changes the view only if
 * view.get() still returns a view. For surveys that use Google Play rating, the constructor starts
 * the in-app review request and submitSurvey may launch the review flow. Both review calls take a
 * task from a completion source and attach a result listener and a failure listener on
 * TaskExecutors' executor. reviewInfo starts null and is assigned nowhere in this class, so the
 * review flow in submitSurvey runs only after other code sets it.
 */
package instabug.survey.presenter;

import android.app.Activity;
import android.content.Intent;

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.TaskExecutors;
import com.google.android.play.core.tasks.m;
import com.instabug.library.core.ui.BaseContract;
import com.instabug.library.core.ui.BasePresenter;
import com.instabug.survey.models.Survey;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import app.sdk.survey.ReviewRequestCallback;
import app.sdk.survey.model.Question;
import app.sdk.survey.review.ReviewFlowFailureListener;
import app.sdk.survey.review.ReviewFlowListener;
import app.sdk.survey.review.ReviewRequestFailureListener;
import app.sdk.survey.review.ReviewRequestListener;
import app.sdk.survey.util.StoreRatingUtils;
import androidx.fragment.app.FragmentActivity;

public class SurveyPresenter extends BasePresenter<SurveyPresenterView> implements BaseContract.Presenter {

    public Survey survey;
    public ReviewInfo reviewInfo = null;

    public SurveyPresenter(SurveyPresenterView view, Survey survey) {
        super(view);
        this.survey = survey;

        //request the in-app review when the survey uses Google Play rating
        if (survey.isGooglePlayAppRating() && view.getViewContext() != null && view.getViewContext().getActivity() != null) {
            // No review is requested unless the survey uses Play rating and the view already has a
            // context and an activity at construction time.
            ReviewRequestCallback reviewClickListener = new ReviewRequestCallback() {
            };
            FragmentActivity activity = view.getViewContext().getActivity();
            com.google.android.play.core.review.h reviewService = ((com.google.android.play.core.review.c) ReviewManagerFactory.a(activity)).a;
            com.google.android.play.core.review.h.c.b(4, "requestInAppReview (%s)", new Object[]{reviewService.b});
            com.google.android.play.core.tasks.i completionSource = new com.google.android.play.core.tasks.i<>();
            // The completion source is passed twice into the request object and its task is read
            // only after this call, so the listeners below attach to the task tied to this
            // request.
            reviewService.a.a(new com.google.android.play.core.review.e(reviewService, completionSource, completionSource));
            m requestReviewTask = completionSource.a;

            //listen for the result of the review request
            ReviewRequestListener requestListener = new ReviewRequestListener(reviewClickListener);
            Executor executor = TaskExecutors.a;
            requestReviewTask.b.a(new com.google.android.play.core.tasks.b<>(executor, requestListener));
            requestReviewTask.i();

            //listen for a failed review request
            requestReviewTask.a(executor, new ReviewRequestFailureListener(reviewClickListener));
        }


    }


    /**
     * Selects the second answer for the second question.
     */
    public void selectSecondAnswer() {


        // Needs at least two questions, with two or more answers in both the first and the second;
        // otherwise nothing is selected and the view is not called. Example: answer counts [3, 2]
        // select index 1 of question 2 and call showSecondAnswer, while [1, 2] does nothing.
        if (survey.getQuestions() == null || survey.getQuestions().size() < 2)
            return;

        if (((Question) survey.getQuestions().get(0)).answers != null && ((Question) survey.getQuestions().get(0)).answers.size() >= 2) {
            if (((Question) survey.getQuestions().get(1)).answers == null || ((Question) survey.getQuestions().get(1)).answers.size() < 2)
                return;
            ((Question) survey.getQuestions().get(1)).selectAnswer(((Question) survey.getQuestions().get(1)).answers.get(1));
            // The view reference may return null once the view is gone, so every show call in this
            // class is guarded the same way.
            SurveyPresenterView surveyPresenterView = view.get();
            if (surveyPresenterView != null) {
                surveyPresenterView.showSecondAnswer(survey);
            }
        }
    }

    public void submitSurvey() {
        //Selecting the first answer as default
        ArrayList<String> answers = ((Question) survey.getQuestions().get(0)).answers;
        // The questions list and the first question are assumed present here; an empty answers
        // list leaves nothing selected.
        if (answers != null && !answers.isEmpty()) {
            ((Question) survey.getQuestions().get(0)).selectAnswer(answers.get(0));
        }


        // With store rating enabled, a non-Play survey shows its second question with that
        // question's first two answers. A Play survey shows the review prompt and, if reviewInfo
        // is set, also launches the review flow. With store rating disabled, the dialog branch
        // below runs.
        if (StoreRatingUtils.isStoreRatingEnabled()) {
            if (!survey.isGooglePlayAppRating()) {
                //get questions
                ArrayList<Question> questions = survey.getQuestions();
                //check if there are at least 2 questions
                if (questions != null && questions.size() >= 2) {
                    //get the second question
                    Question question = questions.get(1);
                    //check if the second question has at least 2 answers
                    SurveyPresenterView surveyPresenterView = (SurveyPresenterView) this.view.get();
                    if (surveyPresenterView != null && question != null) {
                        if (question.answers != null && question.answers.size() >= 2) {
                            //show the second question
                            surveyPresenterView.showQuestion(null, question.text, question.answers.get(0), question.answers.get(1));
                        }
                    }
                }

            } else {
                // get the view reference
                SurveyPresenterView surveyPresenterViewReference = view.get();
                if (surveyPresenterViewReference != null) {
                    if (survey != null) {
                        //if survey is not null then show the review prompt
                        surveyPresenterViewReference.showReviewPrompt(survey);
                    }

                }

                //get view
                SurveyPresenterView surveyPresenterView = (SurveyPresenterView) this.view.get();
                if (surveyPresenterView != null && reviewInfo != null) {
                    if (surveyPresenterView.getViewContext() != null) {
                        //launch the in-app review flow
                        if (surveyPresenterView.getViewContext().getActivity() != null) {

                            Activity activity = surveyPresenterView.getViewContext().getActivity();

                            ReviewDialogListener reviewDialogListener = new ReviewDialogListener();
                            com.google.android.play.core.review.c reviewManager = (com.google.android.play.core.review.c) ReviewManagerFactory.a(activity);
                            // The review UI starts as PlayCoreDialogWrapperActivity with three
                            // extras: reviewInfo's confirmation intent, the decor view's current
                            // system UI visibility read at launch time, and a result receiver
                            // built from the manager's b field and the completion source.
                            Intent intent = new Intent(activity, PlayCoreDialogWrapperActivity.class);
                            intent.putExtra("confirmation_intent", reviewInfo.a());

                            intent.putExtra("window_flags", activity.getWindow().getDecorView().getWindowSystemUiVisibility());
                            com.google.android.play.core.tasks.i completionSource = new com.google.android.play.core.tasks.i<>();
                            intent.putExtra("result_receiver", new com.google.android.play.core.review.b(reviewManager.b, completionSource));
                            activity.startActivity(intent);
                            // The task is read after startActivity and then gets the same result
                            // and failure listener pair as in the constructor, each wrapping the
                            // empty ReviewDialogListener.
                            m launchReviewFlowTask = completionSource.a;

                            //listen for the result of the review flow
                            ReviewFlowListener flowListener = new ReviewFlowListener(reviewDialogListener);
                            Executor executor = TaskExecutors.a;
                            launchReviewFlowTask.b.a(new com.google.android.play.core.tasks.b<>(executor, flowListener));
                            launchReviewFlowTask.i();

                            //listen for a failed review flow
                            launchReviewFlowTask.a(executor, new ReviewFlowFailureListener(reviewDialogListener));

                        }
                    }
                }


            }
        } else {
            // The first answer chosen at the top is selected again here, and showSurveyDialog is
            // reached only when the first question has at least one answer.
            List<Question> questions = survey.getQuestions();
            if (questions != null && !questions.isEmpty()) {
                Question question = questions.get(0);
                if (question.answers != null && !question.answers.isEmpty()) {
                    question.selectAnswer(question.answers.get(0));
                    SurveyPresenterView surveyPresenterView = view.get();
                    if (surveyPresenterView != null) {
                        surveyPresenterView.showSurveyDialog(survey);
                    }
                }
            }

        }
    }

    /**
     * Selects the first answer for the second question, then adds a rate event.
     */
    public void completeSurvey() {
        // With two or more questions and a first question that has answers, the second question's
        // first answer is selected; if the second question has no answers, the method returns
        // before the rate event and the thank-you screen. With fewer questions, or a first
        // question without answers, selection is skipped but the rate event is still added and
        // thanks still shown.
        if (survey.getQuestions() != null && survey.getQuestions().size() >= 2) {
            //selecting the first answer if available
            if (((Question) survey.getQuestions().get(0)).answers != null && !((Question) survey.getQuestions().get(0)).answers.isEmpty()) {

                if (((Question) survey.getQuestions().get(1)).answers == null || ((Question) survey.getQuestions().get(1)).answers.size() == 0)
                    return;
                ((Question) survey.getQuestions().get(1)).selectAnswer(((Question) survey.getQuestions().get(1)).answers.get(0));
            }
        }

        //  add rate event
        survey.addRateEvent();
        SurveyPresenterView surveyPresenterView = view.get();
        if (surveyPresenterView != null) {
            surveyPresenterView.showThankYou(survey);
        }
    }

    /**
     * Selects the second answer of the first question.
     */
    public void selectSecondOption() {
        // Selects index 1 of the first question's answers and calls showSecondOption. With no
        // questions, a null first question or fewer than two answers, nothing changes and the view
        // is not called.
        ArrayList<Question> questions = survey.getQuestions();
        if (questions == null || questions.isEmpty())
            return;

        Question question = survey.getQuestions().get(0);
        if (question != null) {
            if (question.answers != null && question.answers.size() >= 2) {
                question.selectAnswer(question.answers.get(1));
                SurveyPresenterView surveyPresenterView = view.get();
                if (surveyPresenterView != null) {
                    surveyPresenterView.showSecondOption(survey);
                }
            }
        }
    }
}
