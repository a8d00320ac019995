/*
 * Handles one text sticker's callbacks by reaching the activity through the confirm and open
 * listeners: delete removes it from textViews and the canvas, edit moves the text selection to it,
 * and top moves it to the end of textViews.
 */
package quameto.ClockCollage_Activity;

import quameto.ClockCollage_Views.TextStickerView;

/**
 * 说明：文字贴纸操作回调实现。
 * 功能：处理删除/选中编辑/置顶等操作。
 */
class TextOperationListener implements TextStickerView.OperationListener
{
    @Override
    public void onRemove() {
        confirmListener.dialog.activity.textViews.remove(stickerView);
        confirmListener.dialog.activity.canvasLayout.removeView(stickerView);
    }

    @Override
    public void onSelect(TextStickerView mTextEntity) {
        // currentTextView is non-null here because TextConfirmListener set it when this sticker
        // was created.
        confirmListener.dialog.activity.currentTextView.setInEdit(false);
        confirmListener.dialog.activity.currentTextView = mTextEntity;
        confirmListener.dialog.activity.currentTextView.setInEdit(true);
    }


    TextOperationListener(final TextConfirmListener textConfirmListenerVar, TextStickerView mTextEntityVar) {
        this.confirmListener = textConfirmListenerVar;
        this.stickerView = mTextEntityVar;

    }

    @Override
    public void onBringToFront(TextStickerView textStickerView) {
        // With texts A, B, C, topping A gives B, C, A; the last entry is left where it is. The
        // canvas then draws the text above the others.
        int index = confirmListener.dialog.activity.textViews.indexOf(textStickerView);
        if (index != confirmListener.dialog.activity.textViews.size() - 1) {
            confirmListener.dialog.activity.textViews.add((TextStickerView) confirmListener.dialog.activity.textViews.remove(index));
        }
        textStickerView.bringToFront();
    }

    final TextConfirmListener confirmListener;
    final TextStickerView stickerView;
}
