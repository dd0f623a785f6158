package com.dormeren.weichat.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.dormeren.weichat.util.DensityUtil;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * A tab title for MagicIndicator: one colour, size (sp) and typeface when selected, another when
 * not.
 */
public class SimplePagerTitleView extends AppCompatTextView implements IPagerTitleView {

    private int normalColor;
    private int selectedColor;
    private int normalSize;
    private int selectedSize;
    private Typeface normalType;
    private Typeface selectedType;
    private boolean selected;

    public SimplePagerTitleView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int padding = DensityUtil.dip2px(10);
        setPadding(padding, 0, padding, 0);
        setSingleLine();
        setEllipsize(TextUtils.TruncateAt.END);
        normalColor = getCurrentTextColor();
        selectedColor = normalColor;
    }

    @Override
    public void onSelected(int index, int totalCount) {
        selected = true;
        applyState();
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        selected = false;
        applyState();
    }

    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
        applyState();
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
        applyState();
    }

    public void setNormalSize(int normalSize) {
        this.normalSize = normalSize;
        applyState();
    }

    public void setSelectedSize(int selectedSize) {
        this.selectedSize = selectedSize;
        applyState();
    }

    public void setNormalType(Typeface normalType) {
        this.normalType = normalType;
        applyState();
    }

    public void setSelectedType(Typeface selectedType) {
        this.selectedType = selectedType;
        applyState();
    }

    private void applyState() {
        int color = selected ? selectedColor : normalColor;
        int size = selected ? selectedSize : normalSize;
        Typeface type = selected ? selectedType : normalType;
        setTextColor(color);
        if (size > 0) {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        }
        if (type != null) {
            setTypeface(type);
        }
    }
}
