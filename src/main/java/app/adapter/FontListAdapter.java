/*
 * Shows a sample word in each font of the text dialog, read from the font files in assets.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

public class FontListAdapter extends BaseAdapter {
    private final Context context;
    private final String[] fontFiles;

    public FontListAdapter(Context context, String[] fontFiles) {
        this.context = context;
        this.fontFiles = fontFiles;
    }

    @Override
    public int getCount() {
        // One row per font file; each entry is a path relative to the assets folder.
        return fontFiles.length;
    }

    @Override
    public Object getItem(int position) {
        return fontFiles[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused only if it is a TextView; otherwise a new one is made.
        TextView text = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        text.setText("Abc");
        text.setTextSize(20);
        text.setGravity(Gravity.CENTER);
        // The font is read from assets again on every bind, so a row scrolled back into view loads
        // its font afresh.
        text.setTypeface(Typeface.createFromAsset(context.getAssets(), fontFiles[position]));
        return text;
    }
}
