/*
 * Shows a feedback form whose send action swaps the form panel for a thanks panel in the same
 * layout, while the back icon closes the activity. onCreate sets the layout before binding views,
 * because the lookups only find views in the inflated layout.
 */
package com.ixvodor.backgroundblur.setting;

import app.res.LayoutIds;
import app.res.ViewIds;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public final class ClockFeedBackActivity extends AppCompatActivity {

    private EditText feedbackInput;

    /**
     * Must run after setContentView. The input field is kept in a field, and both listeners
     * forward to static handlers, with this activity captured for the call.
     */
    private void bindViews() {
        feedbackInput = (EditText) findViewById(ViewIds.ET_FEEDBACK);
        ClockFeedBackActivity activity = this;
        ((ImageView) findViewById(ViewIds.IV_NAVIGATION)).setOnClickListener(v -> onBackClick(activity, v));
        ((TextView) findViewById(ViewIds.TV_SEND)).setOnClickListener(v -> onSubmitClick(activity, v));
    }

    private static final void onBackClick(ClockFeedBackActivity activity, View v) {
        activity.finish();
    }

    private static final void onSubmitClick(ClockFeedBackActivity activity, View v) {
        activity.showThanksPanel();
    }

    /**
     * The swap goes one way. Nothing here shows the form panel again.
     */
    private void showThanksPanel() {
        ((LinearLayout) findViewById(ViewIds.FEEDBACK_PANEL)).setVisibility(View.GONE);
        ((LinearLayout) findViewById(ViewIds.THANKS_PANEL)).setVisibility(View.VISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.CLOCK_FEEDBACK);
        bindViews();
    }
}
