/*
 * Turns the dialog's typed text into a text sticker. It styles captureText with the activity's
 * typeface and color, renders it through an ImageView into a bitmap with captureView, trims
 * transparent edges with trimBitmap, and adds a full-size TextStickerView to canvasLayout. Empty
 * text only shows a toast. Activity state is reached through openListener, and the new sticker
 * gets a TextStickerOperationListener that keeps this listener for the same purpose.
 */
package quameto.ClockCollage_Activity;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import quameto.ClockCollage_Views.TextStickerView;

class ConfirmTextClickListener implements View.OnClickListener {
    final OpenTextEditorListener openListener;

    ConfirmTextClickListener(OpenTextEditorListener openListener) {
        this.openListener = openListener;
    }

    @Override
    public void onClick(View v) {
        Spotface_ImageEditingActivity activity = openListener.activity;

        final InputMethodManager manager = activity.inputManager;
        manager.hideSoftInputFromWindow(v.getWindowToken(), 0);

        String text = activity.textInput.getText().toString();

        // Empty text only shows a toast; the dialog stays open and this listener stays on
        // textButton.
        if(text.equals("")) {
            Toast.makeText(activity, "text empty", Toast.LENGTH_SHORT).show();
        } else {
            // Настраиваем внешний вид
            openListener.captureText.setText(text);
            // A null currentTypeface, when no font was picked, gives the default typeface.
            openListener.captureText.setTypeface(activity.currentTypeface);
            openListener.captureText.setTextColor(activity.textColor);
            openListener.captureText.setGravity(Gravity.CENTER);

            // Создаем ImageView и задаем bitmap из captureText
            ImageView iv = new ImageView(activity);
            // buildDrawingCache returns a bitmap because showTextDialog switched captureText's
            // drawing cache on; the ImageView then shows that cached bitmap.
            openListener.captureText.buildDrawingCache();
            iv.setImageBitmap(openListener.captureText.getDrawingCache());

            // Захватываем итоговый Bitmap
            Spotface_ImageEditingActivity.stickerBitmap =
                    Spotface_ImageEditingActivity.captureView(iv);
            // captureView sizes the fresh ImageView to its image, and trimBitmap then cuts away
            // fully transparent rows and columns, returning null if no pixel holds content.
            Spotface_ImageEditingActivity.stickerBitmap =
                    activity.trimBitmap(Spotface_ImageEditingActivity.stickerBitmap);

            openListener.captureText.setDrawingCacheEnabled(false);

            // Скрываем клавиатуру
            final InputMethodManager mgr =
                    (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            mgr.hideSoftInputFromWindow(activity.textInput.getWindowToken(), 0);

            // Создаем сам стикер и устанавливаем bitmap
            TextStickerView textSticker = new TextStickerView(activity);
            textSticker.setBitmap(Spotface_ImageEditingActivity.stickerBitmap);

            // Стикер на весь canvasLayout, содержимое по центру
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    Gravity.CENTER
            );

            // Добавляем сам стикер
            activity.canvasLayout.addView(textSticker, lp);
            // textViews keeps the list order that onBringToFront rearranges.
            activity.textViews.add(textSticker);
            textSticker.setInEdit(true);
            // Selecting the new sticker means TextStickerOperationListener.onSelect later finds a
            // non-null selectedText.
            activity.selectText(textSticker);

            // Обработчик событий на стикере
            textSticker.setOperationListener(new TextStickerOperationListener(this, textSticker));

            activity.textDialog.dismiss();
        }
    }

}
