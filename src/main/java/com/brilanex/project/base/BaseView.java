package com.brilanex.project.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Base of the custom chart views. Every constructor calls init(context), which subclasses override
 * (calling super first) to set up their paints; width and height follow the view's measured size.
 */
public class BaseView extends View {
    protected Context mContext;
    // 控件宽高，单位像素px
    protected int width;
    protected int height;

    public BaseView(Context context) {
        super(context);
        // init runs inside the superclass constructor, before a subclass's field initializers. Any
        // subclass field that has an initializer would overwrite what its init set.
        init(context);
    }

    public BaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void init(Context context) {
        mContext = context;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // width and height are updated from both measuring and size changes. A subclass that
        // overrides onMeasure without calling super must set them itself.
        width = getMeasuredWidth();
        height = getMeasuredHeight();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;
    }
}
