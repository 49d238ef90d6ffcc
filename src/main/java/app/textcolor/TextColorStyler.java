/*
 * Reads text-colour styling from a view's styled attributes and applies it to a TextView.
 * Per-state colours become a ColorStateList, and a gradient and a drop shadow become spans over
 * the whole text. The constructor fills the fields from the TypedArray, and the chainable setters
 * can change them later without touching the view. apply then pushes the result into the view.
 * State colours stay null when their attribute is absent, which is how buildColorStateList decides
 * which states to include.
 */
package app.textcolor;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.text.Spannable;
import android.text.SpannableString;
import android.widget.TextView;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import app.style.StyleAttrs;

import app.span.CombinedSpan;
import app.span.GradientSpan;
import app.span.ShadowSpan;

public final class TextColorStyler {
    public int textColor;
    public Integer pressedColor, checkedColor, disabledColor, focusedColor, selectedColor;
    public int[] gradientColors; // 使用int[]方便存储多个颜色
    public int shadowOffset, shadowRadius;
    public int gradientColor;
    public final TextView view;

    public TextColorStyler(TextView view, TypedArray ta, StyleAttrs styleAttrs) {
        this.view = view;

        // Falls back to the view's current default text colour when the attribute is missing.
        this.textColor = ta.getColor(styleAttrs.getTextColorAttr(), view
                .getTextColors()
                .getDefaultColor());

        // Each state colour is read only when its attribute has a value, so an absent one stays
        // null and its state is left out of the list.
        if (ta.hasValue(styleAttrs.getPressedColorAttr())) this.pressedColor = ta.getColor(styleAttrs.getPressedColorAttr(), this.textColor);
        // The checked attribute id must also be positive, so a StyleAttrs that reports 0 for it
        // skips the checked colour.
        if (styleAttrs.getCheckedColorAttr() > 0 && ta.hasValue(styleAttrs.getCheckedColorAttr()))
            this.checkedColor = ta.getColor(styleAttrs.getCheckedColorAttr(), this.textColor);
        if (ta.hasValue(styleAttrs.getDisabledColorAttr())) this.disabledColor = ta.getColor(styleAttrs.getDisabledColorAttr(), this.textColor);
        if (ta.hasValue(styleAttrs.getFocusedColorAttr())) this.focusedColor = ta.getColor(styleAttrs.getFocusedColorAttr(), this.textColor);
        if (ta.hasValue(styleAttrs.getSelectedColorAttr()))
            this.selectedColor = ta.getColor(styleAttrs.getSelectedColorAttr(), this.textColor);

        // 处理渐变颜色
        if (ta.hasValue(styleAttrs.getGradientStartAttr()) && ta.hasValue(styleAttrs.getGradientEndAttr())) {
            // 如果同时指定了中间色，则使用三色渐变
            if (ta.hasValue(styleAttrs.getGradientMiddleAttr())) {
                this.gradientColors = new int[]{ta.getColor(styleAttrs.getGradientStartAttr(), this.textColor), ta.getColor(styleAttrs.getGradientMiddleAttr(), this.textColor), ta.getColor(styleAttrs.getGradientEndAttr(), this.textColor)};
            } else {
                // 否则使用两色渐变
                this.gradientColors = new int[]{ta.getColor(styleAttrs.getGradientStartAttr(), this.textColor), ta.getColor(styleAttrs.getGradientEndAttr(), this.textColor)};
            }
        }
        // Read without a hasValue check, so a missing attribute gives 0.
        this.gradientColor = ta.getColor(styleAttrs.getGradientColorAttr(), 0);
        // Shadow sizes stay 0 when absent, which hasShadow treats as no shadow.
        if (ta.hasValue(styleAttrs.getShadowOffsetAttr())) this.shadowOffset = ta.getDimensionPixelSize(styleAttrs.getShadowOffsetAttr(), 0);
        if (ta.hasValue(styleAttrs.getShadowRadiusAttr()))
            this.shadowRadius = ta.getDimensionPixelSize(styleAttrs.getShadowRadiusAttr(), 0);
    }

    /**
     * 构建并返回ColorStateList
     */
    public ColorStateList buildColorStateList() {
        // 如果没有任何状态颜色被设置，则直接返回base textColor
        if (pressedColor == null && checkedColor == null && disabledColor == null && focusedColor == null && selectedColor == null) {
            return ColorStateList.valueOf(this.textColor);
        }

        // 使用List来动态构建状态和颜色列表
        List<int[]> stateList = new ArrayList<>();
        List<Integer> colorList = new ArrayList<>();


        // 按优先级（声明顺序）添加状态
        if (pressedColor != null) {
            stateList.add(new int[]{android.R.attr.state_pressed});
            colorList.add(pressedColor);
        }
        if (checkedColor != null) {
            stateList.add(new int[]{android.R.attr.state_checked});
            colorList.add(checkedColor);
        }
        if (disabledColor != null) {
            // -android.R.attr.state_enabled 是系统用来识别disabled状态的正式标识
            stateList.add(new int[]{-android.R.attr.state_enabled});
            colorList.add(disabledColor);
        }
        if (focusedColor != null) {
            stateList.add(new int[]{android.R.attr.state_focused});
            colorList.add(focusedColor);
        }
        if (selectedColor != null) {
            stateList.add(new int[]{android.R.attr.state_selected});
            colorList.add(selectedColor);
        }

        // 添加默认状态（普通状态），这是所有StateList的兜底
        stateList.add(new int[]{});
        colorList.add(this.textColor);

        // 转换成最终需要的数组
        int[][] finalStates = new int[stateList.size()][];
        int[] finalColors = new int[colorList.size()];

        for (int i = 0; i < stateList.size(); i++) {
            finalStates[i] = stateList.get(i);
        }
        for (int i = 0; i < colorList.size(); i++) {
            finalColors[i] = colorList.get(i);
        }

        return new ColorStateList(finalStates, finalColors);
    }

    /**
     * 构建并返回SpannableString
     * 责任：创建并组合Span，确保渐变和阴影都能生效
     */
    public SpannableString buildSpannable(CharSequence text) {
        SpannableString spannable = new SpannableString(text);

        GradientSpan gradientSpan = null;
        ShadowSpan shadowSpan = null;

        // 创建渐变Span
        if (hasGradient()) {
            gradientSpan = new GradientSpan();
            gradientSpan.colors = this.gradientColors;
            gradientSpan.color = this.gradientColor;
            gradientSpan.positions = null;
        }

        // 创建阴影Span
        if (hasShadow()) {
            shadowSpan = new ShadowSpan();
            shadowSpan.offset = this.shadowOffset;
            shadowSpan.radius = this.shadowRadius;
        }

        // 逻辑组合Span
        if (gradientSpan != null && shadowSpan != null) {
            // --- 阴影和渐变 ---
            CombinedSpan combinedSpan = new CombinedSpan(shadowSpan, gradientSpan);
            spannable.setSpan(combinedSpan, 0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        } else if (gradientSpan != null) {
            // --- 仅渐变 ---
            spannable.setSpan(gradientSpan, 0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        } else if (shadowSpan != null) {
            // --- 仅阴影 ---
            spannable.setSpan(shadowSpan, 0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        }

        return spannable;
    }

    public void clearShadow() {
        this.shadowOffset = 0;
        this.shadowRadius = 0;
        // The plain textColor is set only without a gradient, and it replaces any state list built
        // by apply with a single colour.
        if (!hasGradient()) {
            view.setTextColor(textColor);
        }
        // toString drops every span, including a gradient span. hasGradient still returns true,
        // but nothing draws the gradient until apply runs again.
        view.setText(view.getText().toString());
    }

    public void apply() {
        // Colours are always reset, but spans are rebuilt only when a gradient or shadow applies.
        // The spans wrap whatever text the view holds now, so text set afterwards loses them.
        view.setTextColor(buildColorStateList());
        if (hasGradient() || hasShadow()) {
            view.setText(buildSpannable(view.getText()));
        }
    }

    /**
     * Like every setter here, it only changes the field and returns this for chaining; the view
     * changes when apply runs.
     */
    public TextColorStyler setShadowOffset(int offset) {
        this.shadowOffset = offset;
        return this;
    }

    public TextColorStyler setShadowRadius(int radius) {
        this.shadowRadius = radius;
        return this;
    }

    @Nullable
    public Integer getCheckedColor() {
        return checkedColor;
    }

    public int getTextColor() {
        return textColor;
    }

    @Nullable
    public Integer getDisabledColor() {
        return disabledColor;
    }

    @Nullable
    public Integer getFocusedColor() {
        return focusedColor;
    }

    /**
     * Null unless the constructor found start and end attributes or a setter supplied colours.
     */
    @Nullable
    public int[] getGradientColors() {
        return gradientColors;
    }

    public int getGradientColor() {
        return gradientColor;
    }

    @Nullable
    public Integer getPressedColor() {
        return pressedColor;
    }

    @Nullable
    public Integer getSelectedColor() {
        return selectedColor;
    }

    public int getShadowOffset() {
        return shadowOffset;
    }

    public int getShadowRadius() {
        return shadowRadius;
    }

    // 提供一个辅助方法来决定是否需要创建渐变Span
    public boolean hasGradient() {
        // A null or empty array from setGradientColorArray turns the gradient off.
        return this.gradientColors != null && this.gradientColors.length > 0;
    }

    // 提供一个辅助方法来决定是否需要创建阴影Span
    public boolean hasShadow() {
        // The offset may be negative, but the radius must be positive; offset 2 with radius 0
        // gives no shadow.
        return this.shadowOffset != 0 && this.shadowRadius > 0;
    }

    public TextColorStyler setCheckedColor(Integer checkedColor) {
        this.checkedColor = checkedColor;
        return this;
    }

    public TextColorStyler setTextColor(int textColor) {
        this.textColor = textColor;
        return this;
    }

    public TextColorStyler setDisabledColor(Integer disabledColor) {
        this.disabledColor = disabledColor;
        return this;
    }

    public TextColorStyler setFocusedColor(Integer focusedColor) {
        this.focusedColor = focusedColor;
        return this;
    }

    // 支持两颜色渐变
    public TextColorStyler setGradientColors(int startColor, int endColor) {
        this.gradientColors = new int[]{startColor, endColor};
        return this;
    }

    // 支持三颜色渐变
    public TextColorStyler setGradientColorsWithMid(int startColor, int midColor, int endColor) {
        this.gradientColors = new int[]{startColor, midColor, endColor};
        return this;
    }

    // 直接设置任意数量颜色的渐变
    public TextColorStyler setGradientColorArray(int[] colors) {
        // Stores the caller's array itself, not a copy, so later changes to that array show up in
        // the next buildSpannable.
        this.gradientColors = colors;
        return this;
    }

    public TextColorStyler setGradientColor(int color) {
        this.gradientColor = color;
        return this;
    }

    public TextColorStyler setPressedColor(Integer pressedColor) {
        this.pressedColor = pressedColor;
        return this;
    }

    public TextColorStyler setSelectedColor(Integer selectedColor) {
        this.selectedColor = selectedColor;
        return this;
    }


}
