/*
 * Arranges child views evenly on a circle around a center child by giving each a ConstraintSet
 * circular constraint at radius C. Children tagged "skip" and the center child stay out of the
 * ring and out of the angle count. The radius comes from a styled attribute at construction, and D
 * changes it and relayouts at once. Adding or removing a child instead posts F through the view's
 * handler, so a burst of changes runs one layout pass. The background is a white ShapedDrawable
 * whose fill setBackgroundColor replaces.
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

import shape.CornerFraction;
import shape.ShapedDrawable;

import libres.ItemIds;
import libres.Layouts;
import app.resources2.ResourceIds;

class b_2 extends ConstraintLayout {
  private int C;
  /**
   * Background drawable built by B(); it must exist before setBackgroundColor is called, since
   * that method writes to it directly.
   */
  private ShapedDrawable D;
  /**
   * Wraps F so that G can remove a pending layout pass before posting a new one.
   */
  private final Runnable B;

  public b_2(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public b_2(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    LayoutInflater.from(context).inflate(Layouts.radialContent, this);
    ViewCompat.setBackground(this, B());

    TypedArray a = context.obtainStyledAttributes(attrs, ResourceIds.radialAttrs, defStyleAttr, 0);
    C = a.getDimensionPixelSize(ResourceIds.radialAttrsRadius, 0);
    B =
        new Runnable() {
          @Override
          public void run() {
            F();
          }
        };
    a.recycle();
  }

  private Drawable B() {
    D = new ShapedDrawable();
    D.setCornerSize(new CornerFraction(.5f));
    D.setFillColor(ColorStateList.valueOf(Color.WHITE));
    return D;
  }
  
  /**
   * A view opts out of the ring by carrying the tag string "skip".
   */
  private static boolean E(View view) {
    return "skip".equals(view.getTag());
  }

  /**
   * Removing before posting keeps at most one queued F. With no handler (view not attached)
   * nothing is queued, and onFinishInflate covers inflated children.
   */
  private void G() {
    Handler handler = getHandler();
    if (handler != null) {
      handler.removeCallbacks(B);
      handler.post(B);
    }
  }

  public int C() {
    return C;
  }

  /**
   * Unlike add or remove, a radius change relayouts synchronously.
   */
  public void D(int radius) {
    this.C = radius;
    F();
  }

  /** Updates the layout of the children in a circular position within the parent. */
  protected void F() {
    // One more than the skipped children, for the center view.
    int skippedCount = 1;
    int count = getChildCount();
    for (int i = 0; i < count; i++) {
      if (E(getChildAt(i))) {
        skippedCount++;
      }
    }
    ConstraintSet set = new ConstraintSet();
    set.clone(this);

    // Every other child is constrained around the view with this id.
    int currentId = ItemIds.circleCenter;
    float rotation = 0;
    for (int i = 0; i < count; i++) {
      View view = getChildAt(i);

      // The center and skipped views get no constraint and do not advance the angle.
      if (view.getId() == currentId || E(view)) {
        continue;
      }
      set.constrainCircle(view.getId(), currentId, C, rotation);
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

    G();
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    F();
  }

  @Override
  public void onViewRemoved(View child) {
    super.onViewRemoved(child);
    G();
  }

  @Override
  public void setBackgroundColor(int color) {
    D.setFillColor(ColorStateList.valueOf(color));
  }
}
