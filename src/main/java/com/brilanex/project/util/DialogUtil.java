/*
 * Builds and shows the app's dialogs: centered text tip dialogs made with NormalDialog.Builder,
 * and bottom sheets holding a date selector, one or two NumberPickerView wheels, or a two-choice
 * list. getInstance lazily creates one shared instance, so dialog fields and the listener persist
 * across every caller that uses it. Every button, wheel and dismiss event goes to the single
 * onClickListener that setOnClickListener stored most recently, so register the listener before
 * showing a dialog. Wheels report indexes into the given string lists, not the strings.
 * dismissAllDialog closes and clears whichever tracked dialogs are showing.
 */
package com.brilanex.project.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.brilanex.project.R;
import com.brilanex.project.base.view.NormalDialog;
import com.brilanex.project.login.DateSelectView;
import com.brilanex.project.login.NumberPickerView;

import java.util.List;

import skin.support.content.res.SkinCompatResources;

public class DialogUtil {
    /**
     * The one tracked bottom sheet; each bottom-sheet method first dismisses it if it is showing
     * and then replaces it, so this field always refers to the newest sheet.
     */
    private BottomSheetDialog mBottomSheetDialog;
    private Dialog mDialog;
    /**
     * Holds the newest text tip dialog; both showTextTipDialog overloads overwrite it, and the
     * close-icon handlers read it at click time.
     */
    private Dialog tipDialog;
    private static DialogUtil mInstance;
    private Dialog connectTipDialog;
    /**
     * Single receiver for all callbacks from all dialogs; every handler checks it for null and
     * then skips only the callback, while any dismissing in the same handler still runs.
     */
    private onClickListener mOnClickListener;

    /**
     * Creates the instance on the first call and returns that same object afterwards, which is why
     * listener and dialog state carry over between callers.
     */
    public static DialogUtil getInstance() {
        if (mInstance == null) {
            mInstance = new DialogUtil();
        }
        return mInstance;
    }


    // 自定義对话框
    public void showTextTipDialog(Context context, String message, String cancel, String ok) {
        // Two-button tip: tv_action only calls onOk and leaves the dialog open, so the listener
        // must close it itself; tv_cancel calls onCancel and then closes every tracked dialog;
        // iv_close closes the stored tip dialog. Button backgrounds are built from skin colors at
        // build time, so they match the skin active when the dialog is created.
        tipDialog = new NormalDialog.Builder(context)
                .style(R.style.Dialog)
                .heightDimenRes(R.dimen.common_dialog_height)
                .widthDimenRes(R.dimen.common_dialog_width)
                .cancelTouchout(false)
                .view(R.layout.common_dialog)
                .setDialogText(R.id.tv_tipMessageMain, message)
                .setDialogText(R.id.tv_action, ok)
                .setDialogTextBg(R.id.tv_cancel, ShapeUtil.createShape(ScreenUtil.dp2px(context, 1), ScreenUtil.dp2px(context, 22), 0, 0, SkinCompatResources.getColor(context, R.color.home_main_line)))
                .setDialogTextBg(R.id.tv_action, ShapeUtil.createShape(0, ScreenUtil.dp2px(context, 22), 0, 0, SkinCompatResources.getColor(context, R.color.home_progress_value)))
                .setDialogText(R.id.tv_cancel, cancel)
                .addViewOnclick(R.id.tv_action, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mOnClickListener != null) {
                            mOnClickListener.onOk();
                        }
                    }
                })
                .addViewOnclick(R.id.tv_cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mOnClickListener != null) {
                            mOnClickListener.onCancel();
                        }
                        // Runs after onCancel, so the listener sees onCancel first and then
                        // dismiss from the dismiss listener; this also closes any bottom sheet
                        // still tracked.
                        dismissAllDialog();
                    }
                })
                .addViewOnclick(R.id.iv_close, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Reads the field rather than the dialog built in this call, so it closes
                        // whichever tip dialog was stored last.
                        if (tipDialog != null) {
                            tipDialog.dismiss();
                        }
                    }
                })
                .build();
        // Both the close icon and the cancel path end in dismiss(), so the listener's dismiss()
        // callback is the shared signal that this tip dialog has closed, whichever button was
        // used.
        tipDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (mOnClickListener != null) {
                    mOnClickListener.dismiss();
                }
            }
        });
        if (tipDialog != null && !tipDialog.isShowing()) {
            tipDialog.show();
        }
    }

    // 自定義对话框(單個按鈕)
    public void showTextTipDialog(Context context, String message, String cancel) {
        // Single-button layout: only tv_cancel and iv_close get handlers, so from this dialog the
        // listener receives onCancel and dismiss but never onOk.
        tipDialog = new NormalDialog.Builder(context)
                .style(R.style.Dialog)
                .heightDimenRes(R.dimen.common_dialog_height)
                .widthDimenRes(R.dimen.common_dialog_width)
                .cancelTouchout(false)
                .view(R.layout.common_dialog_single)
                .setDialogText(R.id.tv_tipMessageMain, message)
                .setDialogTextBg(R.id.tv_cancel, ShapeUtil.createShape(ScreenUtil.dp2px(context, 1), ScreenUtil.dp2px(context, 22), 0, 0, SkinCompatResources.getColor(context, R.color.home_main_line)))
                .setDialogTextBg(R.id.tv_action, ShapeUtil.createShape(0, ScreenUtil.dp2px(context, 22), 0, 0, SkinCompatResources.getColor(context, R.color.home_progress_value)))
                .setDialogText(R.id.tv_cancel, cancel)
                .addViewOnclick(R.id.tv_cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mOnClickListener != null) {
                            mOnClickListener.onCancel();
                        }
                        dismissAllDialog();
                    }
                })
                .addViewOnclick(R.id.iv_close, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (tipDialog != null) {
                            tipDialog.dismiss();
                        }
                    }
                })
                .build();
        tipDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (mOnClickListener != null) {
                    mOnClickListener.dismiss();
                }
            }
        });
        if (tipDialog != null && !tipDialog.isShowing()) {
            tipDialog.show();
        }
    }

    /**
     * Last index reported by each wheel of showDialogDoubleUnit, so that every onScroll carries
     * both wheels. They are neither reset nor seeded from index1/index2 there, and they change
     * only while a listener is set. For example, if the second wheel moves to 3 before the first
     * wheel has moved, onScroll gets (value1, 3), where value1 is whatever an earlier dialog left.
     */
    int value1 = 0, value2 = 0;

    /**
     * Date bottom sheet: the year range and the starting date come from the arguments. Nothing is
     * reported while scrolling; the chosen date is read only when tv_action is tapped.
     */
    public void showDialogDate(Context context, int scrollYear, int scrollMonth, int scrollDay, int startYear, int endYear) {
        if (mBottomSheetDialog != null && mBottomSheetDialog.isShowing()) {
            mBottomSheetDialog.dismiss();
        }
        mBottomSheetDialog = new BottomSheetDialog(context);
        mBottomSheetDialog.setContentView(R.layout.dialog_bottom_date);
        mBottomSheetDialog.setCancelable(false);
        mBottomSheetDialog.setCanceledOnTouchOutside(true);
        DateSelectView dateSelectView = mBottomSheetDialog.findViewById(R.id.date_select_view);
        TextView tv_action = mBottomSheetDialog.findViewById(R.id.tv_action);
        dateSelectView.setDateLimit(startYear, endYear);
        dateSelectView.moveDateTo(scrollYear, scrollMonth, scrollDay);
        // Reads year, month and day from the selector at tap time, passes them to onDate, and then
        // closes every tracked dialog, so the listener gets the date before the sheet closes.
        tv_action.setOnClickListener(v -> {
            if (mOnClickListener != null) {
                mOnClickListener.onDate(dateSelectView.getCurYear(), dateSelectView.getCurMonth(), dateSelectView.getCurDay());
            }
            dismissAllDialog();
        });
        TextView tv_cancel = mBottomSheetDialog.findViewById(R.id.tv_cancel);
        // Cancel closes without any listener callback, so the caller learns nothing from this
        // path.
        tv_cancel.setOnClickListener(v -> {
            dismissAllDialog();
        });
        mBottomSheetDialog.show();
    }

    /**
     * @param values       数组
     * @param defaultValue 当前值
     * @param typeValue    显示值(计量单位)
     */
    public void showDialogSingleUnit(Context context, List<String> values, int defaultValue, String typeValue) {
        // Picker sheet with one wheel and a unit label set from typeValue.
        if (mBottomSheetDialog != null && mBottomSheetDialog.isShowing()) {
            mBottomSheetDialog.dismiss();
        }
        mBottomSheetDialog = new BottomSheetDialog(context);
        mBottomSheetDialog.setContentView(R.layout.dialog_bottom_single_unit);
        mBottomSheetDialog.setCancelable(true);
        mBottomSheetDialog.setCanceledOnTouchOutside(true);
        NumberPickerView picker = mBottomSheetDialog.findViewById(R.id.picker_view);
        TextView tv_unit = mBottomSheetDialog.findViewById(R.id.tv_unit);
        TextView tv_action = mBottomSheetDialog.findViewById(R.id.tv_action);
        tv_action.setBackground(ShapeUtil.createShape(0, ScreenUtil.dp2px(context, 22), 0, 0, SkinCompatResources.getColor(context, R.color.home_progress_value)));
        tv_unit.setText(typeValue);
        // onOk carries no selection and does not close the sheet; the listener must keep the
        // latest index from onScroll(int) and close the sheet itself.
        tv_action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnClickListener != null) {
                    mOnClickListener.onOk();
                }
            }
        });
        //需要先设置数组值在设置范围
        int size = values.size();
        picker.setDisplayedValues(values.toArray(new String[size]));
        picker.setMinValue(0);
        // The wheel covers indexes 0 to size-1. For example, 3 values give indexes 0 to 2; an
        // empty list gives a maximum of -1, below the minimum of 0.
        picker.setMaxValue(size-1);
        picker.setOnValueChangedListener(new NumberPickerView.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPickerView numberPickerView, int oldVal, int newVal) {
                if (mOnClickListener != null) {
                    mOnClickListener.onScroll(newVal);
                }
            }
        });
        // defaultValue is an index into values and must lie in 0..size-1. For example, with values
        // ["50","60","70"], a defaultValue of 1 starts on "60".
        picker.setValue(defaultValue);
        mBottomSheetDialog.show();
    }

    /**
     * Two independent wheels; index1 and index2 pick the starting entry in each list. Every change
     * on either wheel calls onScroll(int, int) with both stored indexes, and tv_action sends a
     * plain onOk without closing the sheet.
     */
    public void showDialogDoubleUnit(Context context, List<String> values, List<String> values2, int index1, int index2) {
        if (mBottomSheetDialog != null && mBottomSheetDialog.isShowing()) {
            mBottomSheetDialog.dismiss();
        }
        mBottomSheetDialog = new BottomSheetDialog(context);
        mBottomSheetDialog.setContentView(R.layout.dialog_bottom_double_unit);
        mBottomSheetDialog.setCancelable(true);
        mBottomSheetDialog.setCanceledOnTouchOutside(true);
        NumberPickerView picker = mBottomSheetDialog.findViewById(R.id.picker_view);
        NumberPickerView picker2 = mBottomSheetDialog.findViewById(R.id.picker_view2);
        TextView tv_action = mBottomSheetDialog.findViewById(R.id.tv_action);
        tv_action.setBackground(ShapeUtil.createShape(0, ScreenUtil.dp2px(context, 22), 0, 0, SkinCompatResources.getColor(context, R.color.home_progress_value)));
        tv_action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnClickListener != null) {
                    mOnClickListener.onOk();
                }
            }
        });
        //需要先设置数组值在设置范围
        int size = values.size();
        picker.setDisplayedValues(values.toArray(new String[size]));
        picker.setMinValue(0);
        picker.setMaxValue(size - 1);
        picker.setOnValueChangedListener(new NumberPickerView.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPickerView numberPickerView, int oldVal, int newVal) {
                // The stored index is updated only inside the null check, so changes made while no
                // listener is set are not remembered.
                if (mOnClickListener != null) {
                    value1 = newVal;
                    mOnClickListener.onScroll(value1, value2);
                }
            }
        });
        picker.setValue(index1);

        int size2 = values2.size();
        picker2.setDisplayedValues(values2.toArray(new String[size2]));
        picker2.setMinValue(0);
        picker2.setMaxValue(size2 - 1);
        picker2.setOnValueChangedListener(new NumberPickerView.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPickerView numberPickerView, int oldVal, int newVal) {
                if (mOnClickListener != null) {
                    value2 = newVal;
                    mOnClickListener.onScroll(value1, value2);
                }
            }
        });
        picker2.setValue(index2);
        mBottomSheetDialog.show();
    }

    /**
     * Goal sheet with one wheel: cancel and save only forward onCancel and onOk, and neither
     * closes the sheet. The chosen index reaches the listener only through onScroll(int) as the
     * wheel moves.
     */
    public void showDialogGoal(Context context, final List<String> values, int defaultValue) {
        if (mBottomSheetDialog != null && mBottomSheetDialog.isShowing()) {
            mBottomSheetDialog.dismiss();
        }
        mBottomSheetDialog = new BottomSheetDialog(context);
        mBottomSheetDialog.setContentView(R.layout.dialog_bottom_set_goal);
        mBottomSheetDialog.setCancelable(true);
        mBottomSheetDialog.setCanceledOnTouchOutside(true);
        NumberPickerView picker = mBottomSheetDialog.findViewById(R.id.picker_view);
        TextView tv_cancel = mBottomSheetDialog.findViewById(R.id.tv_cancel);
        TextView btn_save = mBottomSheetDialog.findViewById(R.id.btn_save);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnClickListener != null) {
                    mOnClickListener.onCancel();
                }
            }
        });
        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnClickListener != null) {
                    mOnClickListener.onOk();
                }
            }
        });
        //需要先设置数组值再设置范围
        int size = values.size();
        picker.setDisplayedValues(values.toArray(new String[size]));
        picker.setMinValue(0);
        picker.setMaxValue(size - 1);
        picker.setOnValueChangedListener(new NumberPickerView.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPickerView numberPickerView, int oldValue, int newValue) {
                if (mOnClickListener != null) {
                    mOnClickListener.onScroll(newValue);
                }
            }
        });
        picker.setValue(defaultValue);
        mBottomSheetDialog.show();
    }

    /**
     * Current indexes of the two wheels in showDialogDouble2. Unlike value1/value2 they are seeded
     * on every call and updated even when no listener is set. Example: index 2 and index2 5, the
     * user moves the left wheel to 4: onScroll(4, 5) is sent, and tapping tv_action then sends
     * onOk(4, 5).
     */
    private int left = 0, right = 0;

    public void showDialogDouble2(Context context, final List<String> values, final List<String> values2, int index, int index2) {
        if (mBottomSheetDialog != null && mBottomSheetDialog.isShowing()) {
            mBottomSheetDialog.dismiss();
        }
        // Seeding happens before any wheel can change, so confirming without scrolling reports the
        // starting pair.
        this.left = index;
        this.right = index2;
        mBottomSheetDialog = new BottomSheetDialog(context);
        mBottomSheetDialog.setContentView(R.layout.dialog_bottom_double2);
        mBottomSheetDialog.setCancelable(true);
        mBottomSheetDialog.setCanceledOnTouchOutside(true);
        NumberPickerView picker_left = mBottomSheetDialog.findViewById(R.id.picker_view_left);
        NumberPickerView picker_right = mBottomSheetDialog.findViewById(R.id.picker_view_right);
        TextView tv_procced = mBottomSheetDialog.findViewById(R.id.tv_proceed);
        TextView tv_action = mBottomSheetDialog.findViewById(R.id.tv_action);
        tv_action.setBackground(ShapeUtil.createShape(0, ScreenUtil.dp2px(context, 22), 0, 0, SkinCompatResources.getColor(context, R.color.home_progress_value)));
        tv_procced.setBackground(ShapeUtil.createShape(0, ScreenUtil.dp2px(context, 22), 0, 0, SkinCompatResources.getColor(context, R.color.home_main_line)));
        // This button only closes every tracked dialog and sends no callback.
        tv_procced.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissAllDialog();
            }
        });
        // Sends the current pair but leaves the sheet open; closing is up to the listener.
        tv_action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnClickListener != null) {
                    mOnClickListener.onOk(left, right);
                }
            }
        });
        //需要先设置数组值再设置范围
        int size = values.size();
        picker_left.setDisplayedValues(values.toArray(new String[size]));
        picker_left.setMinValue(0);
        picker_left.setMaxValue(size - 1);
        picker_left.setOnValueChangedListener(new NumberPickerView.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPickerView numberPickerView, int oldValue, int newValue) {
                left = newValue;
                if (mOnClickListener != null) {
                    mOnClickListener.onScroll(newValue, right);
                }
            }
        });
        picker_left.setValue(index);
        //需要先设置数组值再设置范围
        int size2 = values2.size();
        picker_right.setDisplayedValues(values2.toArray(new String[size2]));
        picker_right.setMinValue(0);
        picker_right.setMaxValue(size2 - 1);
        picker_right.setOnValueChangedListener(new NumberPickerView.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPickerView numberPickerView, int oldValue, int newValue) {
                right = newValue;
                if (mOnClickListener != null) {
                    mOnClickListener.onScroll(left, newValue);
                }
            }
        });
        picker_right.setValue(index2);
        mBottomSheetDialog.show();
    }

    /**
     * Two-choice sheet: tapping the metric text sends onOk(true), the imperial text onOk(false),
     * and cancel sends onCancel. None of them closes the sheet.
     */
    public void showDialogBottom(Context context, final String metric, final String imperial) {
        if (mBottomSheetDialog != null && mBottomSheetDialog.isShowing()) {
            mBottomSheetDialog.dismiss();
        }
        mBottomSheetDialog = new BottomSheetDialog(context);
        mBottomSheetDialog.setContentView(R.layout.dialog_bottom_set);
        mBottomSheetDialog.setCancelable(true);
        mBottomSheetDialog.setCanceledOnTouchOutside(true);
        NumberPickerView picker = mBottomSheetDialog.findViewById(R.id.picker_view);
        TextView tv_cancel = mBottomSheetDialog.findViewById(R.id.tv_cancel);
        TextView tv_metric = mBottomSheetDialog.findViewById(R.id.tv_metric);
        TextView tv_imperial = mBottomSheetDialog.findViewById(R.id.tv_imperial);
        tv_metric.setText(metric);
        tv_imperial.setText(imperial);
        tv_metric.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnClickListener != null) {
                    mOnClickListener.onOk(true);
                }
            }
        });
        tv_imperial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnClickListener != null) {
                    mOnClickListener.onOk(false);
                }
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnClickListener != null) {
                    mOnClickListener.onCancel();
                }
            }
        });
        mBottomSheetDialog.show();
    }

    /**
     * For each of the four dialog fields, a showing dialog is dismissed and the field is cleared.
     * Any exception from dismiss is swallowed so that the remaining dialogs are still handled. A
     * dialog that exists but is not showing keeps its field.
     */
    public void dismissAllDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            try {
                mDialog.dismiss();
            } catch (Exception e) {

            }
            mDialog = null;
        }
        if (tipDialog != null && tipDialog.isShowing()) {
            try {
                tipDialog.dismiss();
            } catch (Exception e) {

            }
            tipDialog = null;
        }
        if (mBottomSheetDialog != null && mBottomSheetDialog.isShowing()) {
            try {
                mBottomSheetDialog.dismiss();
            } catch (Exception e) {

            }
            mBottomSheetDialog = null;
        }
        if (connectTipDialog != null && connectTipDialog.isShowing()) {
            try {
                connectTipDialog.dismiss();
            } catch (Exception e) {

            }
            connectTipDialog = null;
        }
    }

    /**
     * Every method has an empty default, so an implementer overrides only what its dialog sends.
     * Names are overloaded, as in onOk(), onOk(boolean) and onOk(int, int), and each dialog calls
     * one exact signature, so overriding the wrong overload means the event is never seen.
     */
    public interface onClickListener {
        default void onInput(String unit) {
        }

        default void onCancel() {
        }

        default void onClose(boolean isResponse) {
        }

        default void onOk() {
        }

        default void onOk(boolean isMetric) {
        }

        default void onOther() {
        }

        default void onCancel(boolean unConnect) {
        }

        default void onShare(int senselevel) {
        }

        default void onWristbandHand(boolean isRightHand) {
        }

        default void onWristbandTime(int day) {
        }

        default void onGender(int gender) {
        }

        default void onScroll(int value) {
        }

        default void onScroll(int hour, int min, int duration) {
        }

        default void onUpdatePwd(String curPwd, String newPwd, String confirmPwd) {
        }

        default void onDate(int year, int month, int day) {
        }

        default void onScroll(String value) {
        }

        /**
         * Called from the tip dialogs' dismiss listener whenever one of them closes.
         */
        default void dismiss() {
        }

        default void onMode(int mode) {
        }

        default void onRepeat(int value) {
        }

        default void onUnits(int which, int value) {
        }

        default void onOk(int left, int right) {

        }

        /**
         * Sent by both two-wheel pickers with the indexes of both wheels.
         */
        default void onScroll(int left, int right) {

        }

        default void onInput(String tag1, int tag2) {

        }
    }

    /**
     * Replaces the listener for every dialog, including ones already on screen, because the
     * handlers read the field when an event happens; null turns all callbacks off.
     */
    public void setOnClickListener(onClickListener listener) {
        this.mOnClickListener = listener;
    }


}
