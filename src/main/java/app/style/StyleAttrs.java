package app.style;

/**
 * The styleable indices a view reads its text colours from (0 or less: the view has no such attribute).
 */
public interface StyleAttrs {
    int getTextColorAttr();

    int getPressedColorAttr();

    int getCheckedColorAttr();

    int getDisabledColorAttr();

    int getFocusedColorAttr();

    int getSelectedColorAttr();

    int getGradientStartAttr();

    int getGradientMiddleAttr();

    int getGradientEndAttr();

    int getGradientColorAttr();

    int getShadowOffsetAttr();

    int getShadowRadiusAttr();
}
