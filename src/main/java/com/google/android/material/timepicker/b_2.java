/*
 * Arranges child views evenly on a circle around a center child by giving each a ConstraintSet
 * circular constraint at the radius. Children tagged "skip" and the center child stay out of the
 * ring and out of the angle count. The radius comes from a styled attribute at construction, and
 * setRadius changes it and relayouts at once. Adding or removing a child instead posts
 * updateLayoutParams through the view's handler, so a burst of changes runs one layout pass. The
 * background is a white MaterialShapeDrawable whose fill setBackgroundColor replaces.
 */
package com.google.android.material.timepicker;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.view.ViewCompat;

import com.google.android.material.R;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.RelativeCornerSize;

class b_2 extends ConstraintLayout {
  private int radius;
  /**
   * Background drawable built by createBackground(); it must exist before setBackgroundColor is
   * called, since that method writes to it directly.
   */
  private MaterialShapeDrawable background;
  /**
   * Wraps updateLayoutParams so that updateLayoutParamsAsync can remove a pending layout pass
   * before posting a new one.
   */
  private final Runnable updateLayoutParamsRunnable;

  public b_2(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public b_2(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    LayoutInflater.from(context).inflate(R.layout.material_radial_view_group, this);
    ViewCompat.setBackground(this, createBackground());

    TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RadialViewGroup, defStyleAttr, 0);
    radius = a.getDimensionPixelSize(R.styleable.RadialViewGroup_materialCircleRadius, 0);
    updateLayoutParamsRunnable =
        new Runnable() {
          @Override
          public void run() {
            updateLayoutParams();
          }
        };
    a.recycle();
  }

  private Drawable createBackground() {
    background = new MaterialShapeDrawable();
    background.setCornerSize(new RelativeCornerSize(.5f));
    background.setFillColor(ColorStateList.valueOf(Color.WHITE));
    return background;
  }
  
  /**
   * A view opts out of the ring by carrying the tag string "skip".
   */
  private static boolean shouldSkip(View view) {
    return "skip".equals(view.getTag());
  }

  /**
   * Removing before posting keeps at most one queued updateLayoutParams. With no handler (view not
   * attached) nothing is queued, and onFinishInflate covers inflated children.
   */
  private void updateLayoutParamsAsync() {
    Handler handler = getHandler();
    if (handler != null) {
      handler.removeCallbacks(updateLayoutParamsRunnable);
      handler.post(updateLayoutParamsRunnable);
    }
  }

  public int getRadius() {
    return radius;
  }

  /**
   * Unlike add or remove, a radius change relayouts synchronously.
   */
  public void setRadius(int radius) {
    this.radius = radius;
    updateLayoutParams();
  }

  /** Updates the layout of the children in a circular position within the parent. */
  protected void updateLayoutParams() {
    // One more than the skipped children, for the center view.
    int skippedCount = 1;
    int count = getChildCount();
    for (int i = 0; i < count; i++) {
      if (shouldSkip(getChildAt(i))) {
        skippedCount++;
      }
    }
    ConstraintSet set = new ConstraintSet();
    set.clone(this);

    // Every other child is constrained around the view with this id.
    int currentId = R.id.circle_center;
    float rotation = 0;
    for (int i = 0; i < count; i++) {
      View view = getChildAt(i);

      // The center and skipped views get no constraint and do not advance the angle.
      if (view.getId() == currentId || shouldSkip(view)) {
        continue;
      }
      set.constrainCircle(view.getId(), currentId, radius, rotation);
      // Example: 13 children, one of them the center and none skipped, so skippedCount is 1 and
      // each view sits 360 / 12 = 30 degrees after the previous one, starting at 0.
      rotation += (360.f / (float) (count - skippedCount));
    }
    set.applyTo(this);
  }

  @Override
  public void addView(View child, int index, ViewGroup.LayoutParams params) {
    super.addView(child, index, params);
    // If we are going to add the view without an id, generate one for it. This will ensure
    // the layout is independent of the order in which the views are added.
    if (child.getId() == View.NO_ID) {
      // constrainCircle is keyed by view id, so a child without an id could not be placed.
      child.setId(ViewCompat.generateViewId());
    }

    updateLayoutParamsAsync();
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    updateLayoutParams();
  }

  @Override
  public void onViewRemoved(View child) {
    super.onViewRemoved(child);
    updateLayoutParamsAsync();
  }

  @Override
  public void setBackgroundColor(int color) {
    background.setFillColor(ColorStateList.valueOf(color));
  }
}
