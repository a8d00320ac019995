/*
 * Draws a shape that the user drags, pinches and rotates, showing the original image inside the
 * shape over a blurred or original background. Touches update position with one finger, imageWidth
 * and scaledShape with a pinch, and rotationAngle with a rotate gesture, then invalidate. onDraw
 * rebuilds a fresh background copy, paints the posed shape into an alpha mask, and draws that mask
 * through the original-image shader. onMeasure fits the drawable into the view and caches the
 * matrix values that onDraw uses to map view points to bitmap pixels. initBitmaps must run after
 * the activity's bitmaps and shape tables are set and before the first draw, because it creates
 * the shaders, paint and canvases.
 */
package com.ixvodor.backgroundblur.shapeblur.activity;

import app.graphics.ShapeDrawer;

import app.res.AltDrawableIds;
import app.gesture.RotationGesture;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

public class TouchImageView extends AppCompatImageView {

	/**
	 * Diameter in pixels of the brush whose outline BrushView previews.
	 */
	public static int brushSize;
	public Bitmap maskBitmap;
	protected float contentWidth;
	protected float contentHeight;
	public boolean useBlurred = true;
	public boolean dirty = false;
	/**
	 * At -5000 on both axes the shape sits far outside the bitmap until resetTouchPosition copies
	 * the centre that onMeasure computes.
	 */
	public PointF defaultPosition = new PointF(-5000, -5000);
	public PointF position = new PointF(-5000, -5000);

	public Bitmap resultBitmap;
	public Canvas overlayCanvas;
	/**
	 * Side length in pixels of the square shape before imageScale is applied. Pinching keeps it
	 * between 100 and 2000.
	 */
	public int imageWidth;
	public Bitmap rotatedBitmap;
	public Canvas maskCanvas;
	public int groupIndex = 0;
	public int shapeIndex = 6;
	public float rotationAngle = 0;
	public int drawableId = AltDrawableIds.DEFAULT_SHAPE;
	/**
	 * Nothing in this class changes it from 1. So onMeasure always refits the drawable, and
	 * fixTranslation uses the unzoomed content size.
	 */
	float zoomFactor = 1f;
	float density;
	public Canvas resultCanvas;

	public Bitmap scaledShape;
	public Bitmap sourceBitmap;
	public Shader shaderA;
	public Shader shaderB;
	public Paint paint;
	Matrix drawMatrix;
	int viewWidth;   // かいてみるデバイスからみたサイズ。
	int viewHeight;
	int lastWidth;   // ひとつ前の view サイズ
	int lastHeight;
	public int rotationCount;
	Matrix baseMatrix;
	float[] matrixValues;  // いまのstate を取得することができる。
	Rect contentRect;
	PointF lastTouch;

	Context context;

	ScaleGestureDetector scaleDetector;
	RotationGesture rotationDetector;

	/**
	 * Bitmap pixels per view pixel. Shape sizes and offsets in onDraw are multiplied by it.
	 */
	float imageScale;

	public TouchImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
		setDrawingCacheEnabled(true);
	}

	private void initView(Context context) {

		super.setClickable(true);
		this.context = context;
		density = context.getResources().getDisplayMetrics().density;
		scaleDetector = new ScaleGestureDetector(context, new ScaleListener());
		rotationDetector = new RotationGesture(context, new RotationListener());
		baseMatrix = new Matrix();
		matrixValues = new float[9];
		setImageMatrix(baseMatrix);
		setScaleType(ScaleType.MATRIX);

		setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				final int pointerCount = event.getPointerCount();
				// Both detectors see every event, so one two-finger gesture can scale and rotate
				// at once.
				scaleDetector.onTouchEvent(event);
				rotationDetector.onTouchEvent(event);
				PointF currentTouch = new PointF(event.getX(), event.getY());
				// One finger moves position by the change since the last event. With more fingers,
				// lastTouch is cleared so the next single-finger event starts fresh instead of
				// jumping. For example, last (100,200) and now (110,195) moves the shape by
				// (+10,-5).
				if (pointerCount == 1) {
					if (lastTouch != null) {
						position.x += currentTouch.x - lastTouch.x;
						position.y += currentTouch.y - lastTouch.y;
					}
					lastTouch = new PointF(currentTouch.x, currentTouch.y);
				} else
					lastTouch = null;
				// Clearing on lift makes the next touch record a start point without moving the
				// shape.
				if (event.getAction() == MotionEvent.ACTION_UP)
					lastTouch = null;

				invalidate();
				return true;
			}
		});
	}

	private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
		@Override
		public boolean onScaleBegin(ScaleGestureDetector detector) {
			return true;
		}

		@Override
		public boolean onScale(ScaleGestureDetector detector) {
			float scaleFactor = detector.getScaleFactor();
			// The width is multiplied by the pinch factor, then clamped. For example, 300 at
			// factor 1.2 gives 360, while 1800 gives 2160 and is cut to 2000. Rescaling from
			// sourceBitmap each time avoids compounding resampling loss.
			imageWidth = (int) (imageWidth * scaleFactor);
			if (imageWidth<100) {
				imageWidth=100;
				Log.v(":::touchview", imageWidth+ " if");
			}else if (imageWidth>2000) {
				imageWidth=2000;
				Log.v(":::touchview", imageWidth+ " else if");
			}
			scaledShape = Bitmap.createScaledBitmap(sourceBitmap, imageWidth, imageWidth, true);
			return true;
		}

		@Override
		public void onScaleEnd(ScaleGestureDetector detector) {
		}
	}

	private class RotationListener extends RotationGesture.SimpleListener {
		@Override
		public boolean onRotate(RotationGesture detector) {
			// The detector's rotation is subtracted and the angle accumulates across gestures. The
			// matrix and canvas rotations use it in degrees.
			rotationAngle = rotationAngle-detector.getRotation();
			return true;
		}
	}

	public void fixTranslation() {
		baseMatrix.getValues(matrixValues);
		float transX = matrixValues[Matrix.MTRANS_X];
		float transY = matrixValues[Matrix.MTRANS_Y];
		// Each axis gets its own correction, and the matrix is shifted only when one is non-zero.
		float fixTransX = getTranslationDelta(transX, viewWidth, contentWidth * zoomFactor);
		float fixTransY = getTranslationDelta(transY, viewHeight, contentHeight * zoomFactor);
		if (fixTransX != 0 || fixTransY != 0)
			baseMatrix.postTranslate(fixTransX, fixTransY);
	}

	/**
	 * Returns the shift that brings trans into the allowed range. Content larger than the view may
	 * sit between viewSize-contentSize and 0, and smaller content between 0 and
	 * viewSize-contentSize. For example, with view 1000 and content 1200 the range is -200..0, so
	 * trans 50 gives -50 and trans -300 gives +100.
	 */
	public float getTranslationDelta(float trans, float viewSize, float contentSize) {
		float minTrans, maxTrans;
		minTrans = viewSize - contentSize;
		maxTrans = 0;
		if (contentSize <= viewSize) {
			maxTrans = minTrans;
			minTrans = 0;
		}
		if (trans < minTrans) {
			return -trans + minTrans;
		}
		if (trans > maxTrans) {
			return -trans + maxTrans;
		}
		return 0;
	}

	/**
	 * Needs ShapeBlurActivity's original and blurred bitmaps, maskBitmap and shape table to be
	 * ready. A shapeIndex of -1 falls back to the group's first shape. Two separate decodes give
	 * scaledShape, which pinching replaces, and sourceBitmap, which is kept unscaled.
	 */
	public void initBitmaps() {
		shaderA = new BitmapShader(ShapeBlurActivity.originalBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
		shaderB = new BitmapShader(ShapeBlurActivity.blurredBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setShader(shaderA);

		if (shapeIndex != -1) {
			// The ALPHA_8 copies keep only coverage, which is all the mask drawing in onDraw
			// reads.
			scaledShape = BitmapFactory.decodeResource(getResources(), ShapeBlurActivity.resourceGroupB[groupIndex][shapeIndex]).copy(Bitmap.Config.ALPHA_8, true);
			sourceBitmap = BitmapFactory.decodeResource(getResources(), ShapeBlurActivity.resourceGroupB[groupIndex][shapeIndex]).copy(Bitmap.Config.ALPHA_8, true);
		}
		else {
			scaledShape = BitmapFactory.decodeResource(getResources(), ShapeBlurActivity.resourceGroupB[groupIndex][0]).copy(Bitmap.Config.ALPHA_8, true);
			sourceBitmap = BitmapFactory.decodeResource(getResources(), ShapeBlurActivity.resourceGroupB[groupIndex][0]).copy(Bitmap.Config.ALPHA_8, true);
		}

		imageWidth = scaledShape.getWidth();

		maskCanvas = new Canvas(maskBitmap);
		// Every call resets rotation and background mode, so a new shape starts unrotated over the
		// blurred image.
		rotationAngle = 0;
		useBlurred = true;
		resultCanvas = new Canvas();
		overlayCanvas = new Canvas();

		drawMatrix = new Matrix();
		// For example, a landscape image 2000 wide on a 1000-pixel screen gives imageScale 2. A
		// portrait image instead uses the activity image view's height, which must already be laid
		// out.
		if (ShapeBlurActivity.imageWidth>ShapeBlurActivity.imageHeight)
			imageScale = (float)ShapeBlurActivity.imageWidth/(float)ShapeBlurActivity.screenWidth;
		else
			imageScale = (float)ShapeBlurActivity.imageHeight/ (float) ShapeBlurActivity.imageView.getHeight() ;
	}

	// 리셋 touch 위치 를 가운데로 넣어준다.
	public void resetTouchPosition() {
		position.set(defaultPosition);
	}

	/**
	 * Renders the drawable into a square of size times density pixels, rotated by rotationAngle
	 * and scaled by resultSize/(370*density). It returns null on out-of-memory or any exception so
	 * onDraw can stop. For example, size 100 at density 2 gives a 200-pixel bitmap with its pivot
	 * at 50.
	 */
	public Bitmap renderRotatedBitmap(Resources resources, int resId, int size) {
		try {
			int resultSize = (int) (density * size);
			ShapeDrawer drawable = ShapeDrawer.create(resources, resId);
			Bitmap bitmap = Bitmap.createBitmap(resultSize, resultSize, Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(bitmap);
			canvas.save();
			canvas.rotate(rotationAngle, resultSize/density/2, resultSize/density/2);
			canvas.scale(resultSize/(370*density), resultSize/(370*density));
			drawable.draw(canvas);
			canvas.restore();
			return bitmap;
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
			return null;
		} catch (Exception e) {
			return null;
		}
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		/* 비트맵 생성 */
		if (ShapeBlurActivity.originalBitmap != null) {
			try {
				// A fresh mutable copy is made for each frame, so shapes from earlier frames are
				// not kept. useBlurred picks which image forms the background.
				resultBitmap = useBlurred == false ? ShapeBlurActivity.originalBitmap.copy(Bitmap.Config.ARGB_8888, true) : ShapeBlurActivity.blurredBitmap.copy(Bitmap.Config.ARGB_8888, true);
                resultCanvas.setBitmap(resultBitmap);

                // The new mask matches the result size and starts fully transparent, so only the
                // shape drawn next decides where the original shows.
                maskBitmap =  Bitmap.createBitmap(resultBitmap.getWidth(), resultBitmap.getHeight(), Bitmap.Config.ALPHA_8);
                overlayCanvas.setBitmap(maskBitmap);
			}catch (Exception e) { }

			drawMatrix = new Matrix();
			// The order matters. The shape is scaled to bitmap pixels, rotated around the centre
			// of the scaled square, then translated so that centre lands under position.
			drawMatrix.setScale(imageScale,imageScale);
			drawMatrix.postRotate(rotationAngle, imageScale * imageWidth / 2f, imageScale * imageWidth / 2f);
			// Undoes the image matrix translation and scale, then subtracts half the shape size to
			// centre it on the touch point. For example, touch x 540, translation 40, scale 0.5,
			// imageScale 2 and width 300 give (540-40)/0.5-300 = 700.
			drawMatrix.postTranslate((position.x - matrixValues[Matrix.MTRANS_X]) / matrixValues[Matrix.MSCALE_X] - imageScale * imageWidth / 2f, (position.y - matrixValues[Matrix.MTRANS_Y]) / matrixValues[Matrix.MSCALE_Y] - imageScale * imageWidth / 2f);

			overlayCanvas.drawBitmap(scaledShape, drawMatrix, null);
			// An ALPHA_8 bitmap drawn with a shader paint takes its colour from the shader. So
			// pixels covered by the shape are filled from the original image.
			resultCanvas.drawBitmap(maskBitmap, 0.0f, 0.0f, paint);
			if (ShapeBlurActivity.invertCheckBox.isChecked()) {
				try {
					rotatedBitmap = renderRotatedBitmap(context.getResources(), drawableId, (int)(imageScale*(float)imageWidth));
					if (rotatedBitmap==null)
						return;
					drawMatrix = new Matrix();
					// Uses the same view-to-bitmap mapping as the mask placement above, and
					// draws over this frame's result, so the outline shows.
					drawMatrix.postTranslate((position.x - matrixValues[Matrix.MTRANS_X]) / matrixValues[Matrix.MSCALE_X] - imageScale * imageWidth / 2f, (position.y - matrixValues[Matrix.MTRANS_Y]) / matrixValues[Matrix.MSCALE_Y] - imageScale * imageWidth / 2f);

					resultCanvas.drawBitmap(rotatedBitmap, drawMatrix, null);
				}catch (OutOfMemoryError e){ return;}
			}
			if (resultBitmap != null) {
				setImageBitmap(resultBitmap);
			}
		}
	}

	// size 결정되는 부분
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		viewWidth = MeasureSpec.getSize(widthMeasureSpec);
		viewHeight = MeasureSpec.getSize(heightMeasureSpec);

		// Refitting happens only for a non-zero size. The stored sizes are updated before fitting.
		if ((lastHeight != viewWidth || lastHeight != viewHeight) && viewWidth != 0 && viewHeight != 0) {
			lastHeight = viewHeight;
			lastWidth = viewWidth;
			if (zoomFactor == 1) {
				Drawable drawable = getDrawable();
				// Without a usable drawable it returns early, leaving the matrix values and
				// margins unset until a later measure.
				if (drawable == null || drawable.getIntrinsicWidth() == 0 || drawable.getIntrinsicHeight() == 0)
					return;

				int drawableWidth = drawable.getIntrinsicWidth();
				int drawableHeight = drawable.getIntrinsicHeight();
				float scale;
				float scaleX =  viewWidth / (float) drawableWidth;
				float scaleY =  viewHeight / (float) drawableHeight;
				// Taking the smaller ratio keeps the whole drawable visible. For example, view
				// 1080x1920 and drawable 2000x1000 give scale 0.54, content 1080x540 and a top
				// margin of 690.
				scale = Math.min(scaleX, scaleY);
				baseMatrix.setScale(scale, scale);
				float redundantYSpace = (float) viewHeight - (scale * (float) drawableHeight);
				float redundantXSpace = (float) viewWidth - (scale * (float) drawableWidth);
				float topMargin = redundantYSpace / (float) 2;
				float leftMargin = redundantXSpace / (float) 2;
				baseMatrix.postTranslate(leftMargin, topMargin);
				contentWidth = viewWidth - (2 * leftMargin);
				contentHeight = viewHeight - (2 * topMargin);

				// The view centre becomes the position the shape returns to on reset, and a newly
				// fitted photo starts with the shape there.
				defaultPosition = new PointF(viewWidth/2 , viewHeight/2 );
				resetTouchPosition();
				contentRect = new Rect((int) leftMargin, (int) topMargin, (int) contentWidth + (int) leftMargin, (int) contentHeight + (int) topMargin);
				setImageMatrix(baseMatrix);
			}
			fixTranslation();
			// Caches the final matrix, whose translation and scale onDraw reads for every frame.
			baseMatrix.getValues(matrixValues);
		}
	}

	@Override
	public void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
	}
}
