package com.brilanex.project;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.brilanex.project.device.view.SwitchButton;
import com.brilanex.project.login.NumberPickerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UiRulesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** The message push close-all switch sets every app switch from code and relies on hearing it. */
    @Test
    public void switchButtonReportsSetCheckedAndToggleOnClick() {
        SwitchButton button = new SwitchButton(context);
        List<Boolean> reported = new ArrayList<>();
        button.setOnCheckedChangeListener((view, isChecked) -> reported.add(isChecked));

        // The second setChecked(true) changes nothing and reports nothing. The click turns the
        // switch off and reports false.
        button.setChecked(true);
        button.setChecked(true);
        button.performClick();

        assertEquals(false, button.isChecked());
        assertEquals("[true, false]", reported.toString());
    }

    /**
     * Alarm picker order (values, max, min, value): the value is clamped to the range, the middle row
     * shows the label of the value, and setValue stays silent, because DialogUtil sets the value
     * while the previous screen's listener is still attached.
     */
    @Test
    public void numberPickerClampsShowsLabelAndReportsOnlyDrags() {
        NumberPickerView picker = new NumberPickerView(context);
        List<String> changes = new ArrayList<>();
        picker.setOnValueChangedListener((p, oldVal, newVal) -> changes.add(oldVal + ">" + newVal));
        // The order matters: displayed values, then max, then min, then value.
        picker.setDisplayedValues(new String[]{"00", "01", "02", "03"});
        picker.setMaxValue(3);
        picker.setMinValue(0);
        // 7 lies above max 3 and is clamped to 3.
        picker.setValue(7);
        // Red marks the middle row, so selectedTexts finds it by paint colour.
        picker.setSelectedTextColor(Color.RED);
        // 300 px high, so five 60 px rows show.
        picker.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        picker.layout(0, 0, 200, 300);

        assertEquals(3, picker.getValue());
        assertEquals("[03]", selectedTexts(picker).toString());
        assertTrue(changes.isEmpty());

        // Rows are 60 px high: dragging down by 130 px moves two rows towards the smaller values.
        drag(picker, 150, 280);
        // Each row passed is reported, from 3 down to 1.
        assertEquals(1, picker.getValue());
        assertEquals("[3>2, 2>1]", changes.toString());
        assertEquals("[01]", selectedTexts(picker).toString());
    }

    private static List<String> selectedTexts(View view) {
        final List<String> texts = new ArrayList<>();
        // Records only the text drawn in red, the selected row's label.
        Canvas canvas = new Canvas(Bitmap.createBitmap(200, 300, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                if (paint.getColor() == Color.RED) {
                    texts.add(text);
                }
            }
        };
        view.draw(canvas);
        return texts;
    }

    private static void drag(View view, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        // One move straight to the end point, then up, 10 ms apart.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, toY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 100, toY, 0));
    }
}
