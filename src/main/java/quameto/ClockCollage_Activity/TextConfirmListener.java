/*
 * Confirms the text dialog: renders the typed text into a bitmap through the preview TextView,
 * trims its transparent border, and places it on the canvas as a new, selected TextStickerView
 * whose callbacks go to TextOperationListener. Empty text keeps the dialog open.
 */
package quameto.ClockCollage_Activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import quameto.ClockCollage_Views.TextStickerView;

/**
 * 说明：确认文字输入并生成文字贴纸。
 * 功能：将输入文字渲染为 Bitmap 并加入画布。
 */
class TextConfirmListener implements View.OnClickListener
{

    TextConfirmListener(TextDialogOpenListener dialogOpenListenerVar) {
        this.dialog = dialogOpenListenerVar;
    }

    @Override
    public void onClick(final View v) {
        dialog.activity.inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
        String text = dialog.activity.textEditText.getText().toString();

        // An empty entry shows a short toast and returns before anything is rendered or dismissed.
        if (text.isEmpty()) {
            Toast.makeText(dialog.activity, "\u6587\u6848\u4e3a\u7a7a", Toast.LENGTH_SHORT).show();
            return;
        }
        dialog.textView.setText(text);
        dialog.textView.setTypeface(dialog.activity.selectedTypeface);
        // selectedTextColor defaults to -1, opaque white, and gravity is always centered here
        // whatever the dialog's alignment button chose.
        dialog.textView.setTextColor(dialog.activity.selectedTextColor);
        dialog.textView.setGravity(Gravity.CENTER);
        ImageView imageview = new ImageView(dialog.activity);

        dialog.textView.buildDrawingCache();
        imageview.setImageBitmap(dialog.textView.getDrawingCache());
        // The drawing cache is wrapped in a new, unmeasured ImageView, so captureViewBitmap
        // measures it and draws it at its own size.
        Bitmap bitmap = SpotFace_PhotoEditActivity.textBitmap = SpotFace_PhotoEditActivity.captureViewBitmap(imageview);

        // 裁剪文字图片的透明边框
        SpotFace_PhotoEditActivity.textBitmap = dialog.activity.cropTransparentBorder(bitmap);

        dialog.textView.setDrawingCacheEnabled(false);

        InputMethodManager inputmethodmanager = (InputMethodManager) dialog.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputmethodmanager.hideSoftInputFromWindow(dialog.activity.textEditText.getWindowToken(), 0);

        final TextStickerView mTextEntity = new TextStickerView(dialog.activity);
        mTextEntity.setBitmap(SpotFace_PhotoEditActivity.textBitmap);

        // Each text sticker fills the canvas layout and is centered; it is also tracked in
        // textViews so delete and bring-to-top can find it.
        dialog.activity.canvasLayout.addView(mTextEntity, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        dialog.activity.textViews.add(mTextEntity);
        mTextEntity.setInEdit(true);
        dialog.activity.setCurrentTextView(mTextEntity);

        mTextEntity.setOperationListener(new TextOperationListener(this, mTextEntity));
        dialog.activity.textDialog.dismiss();
    }

    final TextDialogOpenListener dialog;
}
