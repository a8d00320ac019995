/*
 * Handles the first tap on the text dialog's confirm button by replacing textButton's listener
 * with a ConfirmTextClickListener, which keeps this object to reach the activity and captureText.
 */
package quameto.ClockCollage_Activity;

import android.view.View;
import android.widget.TextView;

class OpenTextEditorListener implements View.OnClickListener {
    final Spotface_ImageEditingActivity activity;
    final TextView captureText;

    OpenTextEditorListener(Spotface_ImageEditingActivity activity, TextView captureText) {
        this.activity = activity;
        this.captureText = captureText;
    }

    @Override
    public void onClick(View v) {
        activity.textButton.setOnClickListener(new ConfirmTextClickListener(this));
    }
}
