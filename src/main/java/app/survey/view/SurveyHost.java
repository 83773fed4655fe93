/*
 * Declares no methods; McqSurveyFragment casts a SurveyHost to SurveyController to reach the
 * survey and its questions.
 */
package app.survey.view;

public interface SurveyHost {

}
