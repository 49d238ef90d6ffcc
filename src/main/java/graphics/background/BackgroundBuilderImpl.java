/*
 * Holds the background settings for one view and turns resource ids and dp values into pixels as
 * they are set, using the Context passed to the constructor. Each padding field keeps the latest
 * value for its side, whichever setter wrote it, and getDrawable falls back to a plain color
 * drawable built from the color field when no drawable was given. The overridden setters return
 * BackgroundBuilderImpl instead of the interface, so a chain keeps access to setDrawSides.
 */
package graphics.background;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

import graphics.util.DimensionConverter;

public class BackgroundBuilderImpl implements BackgroundBuilder
{

  public Drawable drawable;

  public int paddingTop  = 0;
  public int paddingRight = 0;
  public int paddingLeft = 0;
  public int paddingBottom = 0;

  /**
   * The draw-side flags have three states: each is null until setDrawSides is called, and that
   * call may also store null to leave a side unset.
   */
  public Boolean drawLeft = null;

  public Boolean drawRight = null;

  public Boolean drawTop = null;

  public Boolean drawBottom = null;
  /**
   * Defaults to 0, which as an ARGB color is fully transparent.
   */
  public int color;

  public Context context;

  public BackgroundBuilderImpl( Context context ) {
    this.context = context;
  }

  /**
   * Applies one dp value to all four sides in the order left, top, right, bottom; setPaddingRes
   * does the same with a resource id.
   */
  @Override
  public BackgroundBuilderImpl setPadding( float dpValuePadding ) {
    setPaddingLeft( dpValuePadding );
    setPaddingTop( dpValuePadding );
    setPaddingRight( dpValuePadding );
    setPaddingBottom( dpValuePadding );
    return this;
  }

  @Override
  public BackgroundBuilderImpl setPaddingRes( int dimenResId ) {
    setPaddingLeftRes( dimenResId );
    setPaddingTopRes( dimenResId );
    setPaddingRightRes( dimenResId );
    setPaddingBottomRes( dimenResId );
    return this;
  }

  @Override
  public BackgroundBuilderImpl setDrawable( Drawable drawable ) {
    this.drawable = drawable;
    return this;
  }

  @Override
  public Drawable getDrawable() {
    // The drawable is created lazily and cached, so a later setColor call has no effect on it
    // unless setDrawable(null) clears the cache first.
    if ( drawable == null ) {
      drawable = new ColorDrawable( color );
    }
    return drawable;
  }

  public BackgroundBuilderImpl setDrawSides( Boolean isDrawLeft, Boolean isDrawTop,
                                             Boolean isDrawRight, Boolean isDrawBottom ) {
    drawLeft = isDrawLeft;
    drawTop = isDrawTop;
    drawRight = isDrawRight;
    drawBottom = isDrawBottom;
    return this;
  }

  public Boolean[] getDrawSides() {
    // Builds a fresh array on each call, ordered left, top, right, bottom to match the
    // setDrawSides parameters.
    return new Boolean[] { drawLeft, drawTop, drawRight, drawBottom };
  }

  @Override
  public BackgroundBuilderImpl setDrawableRes( int drawableResId ) {
    setDrawable( ContextCompat.getDrawable( context, drawableResId ) );
    return this;
  }

  @Override
  public BackgroundBuilderImpl setPaddingLeft( float dpValuePadding ) {
    // The int cast truncates the converted value toward zero, so a result of 4.5 pixels becomes 4.
    paddingLeft = ( (int) DimensionConverter.convert( dpValuePadding, TypedValue.COMPLEX_UNIT_DIP ) );
    return this;
  }

  @Override
  public BackgroundBuilderImpl setPaddingLeftRes( int dimenResId ) {
    // getDimensionPixelSize rounds the dimension to whole pixels and gives at least 1 for any
    // nonzero size, whereas the dp setters truncate.
    paddingLeft = ( context.getResources().getDimensionPixelSize( dimenResId ) );
    return this;
  }

  @Override
  public BackgroundBuilderImpl setPaddingTop( float dpValuePadding ) {
    paddingTop = ( (int) DimensionConverter.convert( dpValuePadding, TypedValue.COMPLEX_UNIT_DIP ) );
    return this;
  }

  @Override
  public BackgroundBuilderImpl setPaddingTopRes( int dimenResId ) {
    paddingTop = ( context.getResources().getDimensionPixelSize( dimenResId ) );
    return this;
  }

  @Override
  public BackgroundBuilderImpl setPaddingRight( float dpValuePadding ) {
    paddingRight = ( (int) DimensionConverter.convert( dpValuePadding, TypedValue.COMPLEX_UNIT_DIP ) );
    return this;
  }

  @Override
  public BackgroundBuilderImpl setPaddingRightRes( int dimenResId ) {
    paddingRight = ( context.getResources().getDimensionPixelSize( dimenResId ) );
    return this;
  }

  @Override
  public int getPaddingTop() {
    return paddingTop;
  }

  @Override
  public int getPaddingBottom() {
    return paddingBottom;
  }

  @Override
  public int getPaddingLeft() {
    return paddingLeft;
  }

  @Override
  public int getPaddingRight() {
    return paddingRight;
  }

  @Override
  public BackgroundBuilderImpl setPaddingBottom( float dpValuePadding ) {
    paddingBottom = ( (int) DimensionConverter.convert( dpValuePadding, TypedValue.COMPLEX_UNIT_DIP ) );
    return this;
  }

  @Override
  public BackgroundBuilderImpl setPaddingBottomRes( int dimenResId ) {
    paddingBottom = ( context.getResources().getDimensionPixelSize( dimenResId ) );
    return this;
  }

  @Override
  public BackgroundBuilderImpl setColor( int color ) {
    this.color = color;
    return this;
  }

  @Override
  public BackgroundBuilderImpl setColorRes( int colorResId ) {
    // Resolves the color resource now, through the Context, and stores it as a plain color; that
    // color only appears if no drawable is set before getDrawable runs.
    setColor( ContextCompat.getColor( context, colorResId ) );
    return this;
  }
}
