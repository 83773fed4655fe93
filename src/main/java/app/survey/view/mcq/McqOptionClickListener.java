package app.survey.view.mcq;

import android.view.View;

/**
 * Per-option click handler that records the clicked position as the selection and then reports it.
 */
public class McqOptionClickListener implements View.OnClickListener {

    public final McqAnswerAdapter adapter;
    public final int position;
    public final String answer;

    /**
     * @param adapter answers Adapter
     * @param position MCQ option position
     * @param answer answer text
     */
    public McqOptionClickListener(McqAnswerAdapter adapter, int position, String answer) {
        this.adapter = adapter;
        this.position = position;
        this.answer = answer;
    }

    @Override
    public void onClick(View v) {
        // notify dataset changed due selected item position changed
        adapter.selectedPosition= position;
        adapter.notifyDataSetChanged();

        // The adapter's listener must be non-null; getView only attaches this handler when it is.
        adapter.listener.onAnswerSelected(v, answer);
    }
}
