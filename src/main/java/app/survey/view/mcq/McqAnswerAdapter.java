/*
 * Supplies one row per answer choice of a Question and tracks which row is selected.
 * selectedPosition starts at -1 (none) and is seeded from the question's stored answer at
 * construction. setAnswer can change it. McqOptionClickListener sets it on a tap, then calls
 * notifyDataSetChanged, so getView repaints each row with selected or unselected colours and
 * icons. The listener then receives the tapped answer text.
 */
package app.survey.view.mcq;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.graphics.ColorUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.instabug.library.Instabug;
import com.instabug.library.InstabugColorTheme;
import com.instabug.library.util.AttrResolver;
import com.instabug.library.util.DrawableUtils;
import com.instabug.survey.R;

import app.sdk.survey.model.Question;

/**
 * Default adapter implementation for MCQ choices.
 */
public class McqAnswerAdapter extends BaseAdapter {

    // current selected position
    public int selectedPosition = -1;

    /**
     * The answers list and stored answer are read from this question; when it is null, getCount
     * returns 0, so no rows are requested.
     */
    public Question question;
    /**
     * When null, getView attaches no click handlers, so taps change nothing.
     */
    public OnAnswerSelectedListener listener;
    public Context context;
    public final LayoutInflater inflater;

    public interface OnAnswerSelectedListener {
        void onAnswerSelected(View v, String answer);
    }

    // Initialization
    public McqAnswerAdapter(Activity context, Question question, OnAnswerSelectedListener listener) {
        this.context = context;
        inflater = LayoutInflater.from(context);

        this.question = question;
        // initial default selected item
        if (question.answers != null) {
            for (int i = 0; i < question.answers.size(); i++) {
                // Exact, case-sensitive match where the first equal choice wins, so duplicate
                // choices select the earliest index; a null answer leaves selectedPosition at -1.
                if (this.question.answer != null && this.question.answer.equals(question.answers.get(i))) {
                    selectedPosition = i;
                    break;
                }
            }
        }

        this.listener = listener;
    }

    /**
     * Case-insensitive counterpart of the constructor's lookup, e.g. "yes" selects choice "Yes". A
     * null or empty answer, or no match, keeps the current selection. It does not call
     * notifyDataSetChanged itself.
     */
    void setAnswer(String answer) {
        if (answer != null && !answer.isEmpty()) {
            for (int i = 0; i < getCount(); i++) {
                // find selected item that match the passed answer
                if (answer.equalsIgnoreCase(getItem(i))) {
                    selectedPosition= i;
                    break;
                }
            }
        }
    }

    /**
     * Text of the selected choice, or null when nothing is selected.
     */
    String getSelectedItem() {
        return selectedPosition != -1 ? getItem(selectedPosition) : null;
    }

    @Override
    public String getItem(int position) {
        // With no answers list this returns the literal string "null", not a null reference.
        return question.answers == null ? "null" : question.answers.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getCount() {
        // Zero when the question or its answers list is null.
        if (question != null && question.answers != null)
            return question.answers.size();
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OptionViewHolder holder;
        // A recycled row keeps its OptionViewHolder in its tag, so findViewById runs only when a
        // row is first inflated.
        View v = convertView;

        if (v == null) {
            holder = new OptionViewHolder();
            v = inflater.inflate(R.layout.instabug_survey_mcq_item, null);

            holder.optionLayout = v.findViewById(R.id.mcq_item);
            holder.answerText = v.findViewById(R.id.survey_optional_answer_textview);
            holder.selectorIcon = v.findViewById(R.id.selector_img);
            v.setTag(holder);

        } else {
            holder = (OptionViewHolder) v.getTag();
        }

        // fill the option with its answer text
        if (question.answers != null)
            holder.answerText.setText(question.answers.get(position));

        // next step is to check if this state is selected or not.
        if (position == selectedPosition) {
            // The selected background is the primary colour with alpha 25 of 255 on the light
            // theme and 50 on any other theme.
            if (Instabug.getTheme() == InstabugColorTheme.InstabugColorThemeLight) {
                DrawableUtils.setColor(holder.optionLayout, ColorUtils.setAlphaComponent(Instabug.getPrimaryColor(), 25));
            } else {
                DrawableUtils.setColor(holder.optionLayout, ColorUtils.setAlphaComponent(Instabug.getPrimaryColor(), 50));
            }
            holder.answerText.setTextColor(AttrResolver.resolveAttributeColor(context, R.attr.instabug_survey_mcq_text_color_selected));
            holder.selectorIcon.setColorFilter(Instabug.getPrimaryColor());
            holder.selectorIcon.setImageResource(R.drawable.ibg_survey_ic_mcq_selected);
        } else { // not selected

            // Every property set in the selected branch is reset here, because a recycled row may
            // have been drawn as selected before.
            DrawableUtils.setColor(holder.optionLayout, AttrResolver.resolveAttributeColor(context, R.attr.instabug_survey_mcq_unselected_bg));
            holder.answerText.setTextColor(AttrResolver.resolveAttributeColor(context, R.attr.instabug_survey_mcq_text_color));
            holder.selectorIcon.setColorFilter(AttrResolver.resolveAttributeColor(context, R.attr.instabug_survey_mcq_radio_icon_color));
            holder.selectorIcon.setImageResource(R.drawable.ibg_survey_ic_mcq_unselected);
        }

        // Handlers are replaced on each bind so a recycled row reports its current position and
        // text. Only the text and the icon take taps, not the row layout.
        if (listener != null && question.answers != null) {
            holder.answerText.setOnClickListener(new McqOptionClickListener(this, position, question.answers.get(position)));
            holder.selectorIcon.setOnClickListener(new McqOptionClickListener(this, position, question.answers.get(position)));
        }

        return v;
    }

    /**
     * Caches one row's child views; stored as that row's tag.
     */
    public static class OptionViewHolder {
        public LinearLayout optionLayout;
        public TextView answerText;
        public ImageView selectorIcon;
    }
}
