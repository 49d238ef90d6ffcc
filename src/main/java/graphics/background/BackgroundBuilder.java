/*
 * Defines a fluent contract for configuring a view background: either a drawable or a color, plus
 * padding for each side. Every setter returns the builder so calls can be chained, and the padding
 * getters return plain ints for the resolved values.
 */
package graphics.background;

import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;

public interface BackgroundBuilder
{
  public abstract BackgroundBuilder setDrawable( Drawable drawable );

  public abstract Drawable getDrawable();

  /**
   * Each padding side is offered twice: once as a float dp value and once as a dimension resource
   * id.
   */
  public abstract BackgroundBuilder setPaddingBottom( float dpValuePadding );

  public abstract BackgroundBuilder setPaddingBottomRes( @DimenRes int dimenResId );

  public abstract BackgroundBuilder setColor( @ColorInt int color );

  public abstract BackgroundBuilder setDrawableRes( @DrawableRes int drawableResId );

  public abstract BackgroundBuilder setPaddingRes( @DimenRes int dimenResId );

  public abstract BackgroundBuilder setPadding( float dpValuePadding );

  public abstract int getPaddingTop();

  public abstract BackgroundBuilder setPaddingTopRes( @DimenRes int dimenResId );

  public abstract BackgroundBuilder setPaddingTop( float dpValuePadding );

  public abstract BackgroundBuilder setPaddingLeftRes( @DimenRes int dimenResId );

  public abstract BackgroundBuilder setPaddingLeft( float dpValuePadding );

  public abstract int getPaddingBottom();

  public abstract BackgroundBuilder setColorRes( @ColorRes int colorResId );

  public abstract BackgroundBuilder setPaddingRight( float dpValuePadding );

  public abstract BackgroundBuilder setPaddingRightRes( @DimenRes int dimenResId );

  public abstract int getPaddingLeft();

  public abstract int getPaddingRight();
}
