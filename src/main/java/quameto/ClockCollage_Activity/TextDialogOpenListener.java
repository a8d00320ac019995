/*
 * Click handler for the text dialog's done button that carries the activity and preview TextView;
 * a tap only installs a TextConfirmListener, so confirming the text takes a second tap.
 */
package quameto.ClockCollage_Activity;

import android.view.View;
import android.widget.TextView;

/**
 * 说明：为文字弹窗的完成按钮绑定确认逻辑。
 */
class TextDialogOpenListener implements View.OnClickListener
{

    TextDialogOpenListener(SpotFace_PhotoEditActivity dialogMainVar, TextView textViewVar) {
        this.activity = dialogMainVar;
        this.textView = textViewVar;
    }

    @Override
    public void onClick(View v) {
        activity.textDoneButton.setOnClickListener(new TextConfirmListener(this));
    }

    final SpotFace_PhotoEditActivity activity;
    final TextView textView;
}
