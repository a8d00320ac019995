/*
 * Reacts to actions on one text sticker, reaching the activity through ConfirmTextClickListener
 * and then OpenTextEditorListener. Removal takes the sticker out of textViews and canvasLayout.
 * Selection moves edit mode from the previous selectedText to the tapped sticker; selectedText is
 * non-null here because ConfirmTextClickListener selects each sticker it creates. Bring-to-front
 * moves the entry to the end of textViews only, and returns early when it is already last.
 */
package quameto.ClockCollage_Activity;

import quameto.ClockCollage_Views.TextStickerView;

class TextStickerOperationListener implements TextStickerView.OperationListener {
    final ConfirmTextClickListener confirmListener;
    final TextStickerView textSticker;

    TextStickerOperationListener(ConfirmTextClickListener confirmListener, TextStickerView textSticker) {
        this.confirmListener = confirmListener;
        this.textSticker = textSticker;
    }

    @Override
    public void onRemove() {
        confirmListener.openListener.activity.textViews.remove(textSticker);
        confirmListener.openListener.activity.canvasLayout.removeView(textSticker);
    }

    @Override
    public void onSelect(TextStickerView view) {
        confirmListener.openListener.activity.selectedText.setInEdit(false);
        confirmListener.openListener.activity.selectedText = view;
        confirmListener.openListener.activity.selectedText.setInEdit(true);
    }

    @Override
    public void onBringToFront(TextStickerView textView) {
        textView.bringToFront();
        final int position = confirmListener.openListener.activity.textViews.indexOf(textView);
        if (position == confirmListener.openListener.activity.textViews.size() - 1) {
            return;
        }
        TextStickerView textViewToBringToFront =
                (TextStickerView) confirmListener.openListener.activity.textViews.remove(position);
        confirmListener.openListener.activity.textViews.add(
                confirmListener.openListener.activity.textViews.size(),
                textViewToBringToFront
        );
    }
}
