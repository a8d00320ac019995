/*
 * A sticker holding rendered text; it moves, turns and scales like StickerView and reports to a
 * listener that takes text stickers.
 */
package quameto.ClockCollage_Views;

import android.content.Context;

public class TextStickerView extends StickerView {
    public interface OperationListener {
        void onRemove();

        void onBringToFront(TextStickerView textStickerView);

        void onSelect(TextStickerView textStickerView);
    }

    private OperationListener listener;

    public TextStickerView(Context context) {
        super(context);
    }

    public void setOperationListener(OperationListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onRemoveTapped() {
        if (listener != null) listener.onRemove();
    }

    @Override
    protected void onFrontTapped() {
        if (listener != null) listener.onBringToFront(this);
    }

    @Override
    protected void onSelectTapped() {
        if (listener != null) listener.onSelect(this);
    }
}
