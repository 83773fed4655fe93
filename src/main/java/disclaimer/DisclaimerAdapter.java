/*
 * Binds a list of disclaimer entries to rows with a key text and a value text, reusing row views
 * through a holder kept in each view's tag. Underlined entries show an underlined key with a blank
 * value, and other entries show their value as text.
 */
package disclaimer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.instabug.library.R;

import java.util.ArrayList;

public class DisclaimerAdapter extends BaseAdapter {

    public Context context;
    public ArrayList<DisclaimerEntry> entries;

    public DisclaimerAdapter(Context context, ArrayList<DisclaimerEntry> entries) {
        this.context = context;
        this.entries = entries;
    }

    @Override
    public int getCount() {
        // The row count follows the list given to the constructor, so changes to that list show up
        // on the next redraw.
        return entries.size();
    }

    @Override
    public Object getItem(int i) {
        return entries.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids are not stable if the list is reordered.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        final DisclaimerEntry tempEntry = entries.get(i);
        ViewHolder holder;

        // A fresh row is inflated only when no recycled view is offered, and its two text views
        // are looked up once and cached in the tag.
        if (view == null) {
            holder = new ViewHolder();
            LayoutInflater layoutInflater = LayoutInflater.from(context);
            view = layoutInflater.inflate(R.layout.instabug_lyt_item_disclaimer, viewGroup, false);

            holder.keyView = (TextView) view.findViewById(R.id.tvKey);
            holder.valueView = (TextView) view.findViewById(R.id.tvValue);

            view.setTag(holder);
        } else {
            // A recycled row must have been built by this method, or the tag cast fails.
            holder = (ViewHolder) view.getTag();
        }


        // Underlined entries only show their key; the value is opened separately.
        CharSequence key = tempEntry.key;
        String value = "";
        if (tempEntry.underlined) {
            SpannableString content = new SpannableString(key);
            content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
            key = content;
        } else {
            // String.valueOf turns a null value into the text "null" instead of throwing.
            value = String.valueOf(tempEntry.value);
        }

        holder.keyView.setText(key);
        holder.valueView.setText(value);

        return view;
    }

    @SuppressLint("ERADICATE_FIELD_NOT_INITIALIZED")
    public static class ViewHolder {
        public TextView keyView;
        public TextView valueView;
    }

}
