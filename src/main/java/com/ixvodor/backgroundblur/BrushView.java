/*
 * Draws a brush preview circle centred in the view, always as an outline and also filled when
 * outlineOnly is false. The radius is half of TouchImageView.brushSize times shapeRadiusRatio.
 * When the circle outgrows 150 pixels, the view resizes its own layout params to fit it.
 */
package com.ixvodor.backgroundblur;

import app.res.ShadowPainter;
import com.ixvodor.backgroundblur.shapeblur.activity.TouchImageView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

public class BrushView extends View {
	/**
	 * shapeRadiusRatio starts at 0, so the circle has zero radius until setShapeRadiusRatio is
	 * called.
	 */
	float shapeOpacity, shapeRadiusRatio;
	ShadowPainter shape;
	boolean outlineOnly = true;

	public BrushView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initShape();
	}

	public void initShape() {
		shape = new ShadowPainter();
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int viewWidth = getWidth();
		int viewHeight = getHeight();
		// Before the first layout the size is zero and nothing is drawn.
		if (viewWidth == 0 || viewHeight == 0)
			return;

		float xPos = viewWidth / 2.0f;
		float yPos = viewHeight / 2.0f;

		// Example: brushSize 100 and ratio 2 give radius 100.
		float radius = ((float) TouchImageView.brushSize * shapeRadiusRatio) / 2.0f;

		// With radius 100 the diameter 200 exceeds 150, so width and height become 240, a 40-pixel
		// margin around the circle. The cast requires the parent to be a RelativeLayout.
		if ((int) radius * 2 > 150) {
			RelativeLayout.LayoutParams laypar = (RelativeLayout.LayoutParams) getLayoutParams();

			laypar.width = laypar.height = (int) (radius * 2) + 40;
			laypar.alignWithParent = true;
			setLayoutParams(laypar);
		}

		// The path is rebuilt every draw so it follows the current size and radius.
		shape.resetCircle(xPos, yPos, radius, Path.Direction.CCW);
		canvas.drawPath(shape.getCirclePath(), shape.getStrokePaint());

		if (!outlineOnly)
			canvas.drawPath(shape.getCirclePath(), shape.getFillPaint());
	}

	public void setShapeOpacity(float shapeOpacity) {
		this.shapeOpacity = shapeOpacity;
	}

	public void setShapeRadiusRatio(float shapeRadiusRatio) {
		this.shapeRadiusRatio = shapeRadiusRatio;
	}
}
