/*
 * Holds typed references to the views of the activity_add_schedule layout: the title bar, a repeat
 * switch and list, hour and minute pickers, a label edit field, and the label, repeat, delete and
 * time-picker rows. inflate builds the layout and passes its root to bind. bind finds each
 * required view by id in a fixed order and constructs the holder only when every one is present. A
 * missing view stops the lookups and ends in a NullPointerException that names its id. getRoot
 * returns the root as a RelativeLayout.
 */
package com.brilanex.project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brilanex.project.R;
import com.brilanex.project.base.textview.TextViewRegular;
import com.brilanex.project.device.view.SwitchButton;
import com.brilanex.project.login.NumberPickerView;

public final class ActivityAddScheduleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SwitchButton btnRepeatSwitch;

  @NonNull
  public final LayoutTitleBinding layoutTop;

  @NonNull
  public final LinearLayout lyDatePicker;

  @NonNull
  public final NumberPickerView numPickerHour;

  @NonNull
  public final NumberPickerView numPickerMinute;

  @NonNull
  public final RecyclerView recyclerViewRepeat;

  @NonNull
  public final RelativeLayout rlayDelete;

  @NonNull
  public final RelativeLayout rlayLabel;

  @NonNull
  public final ConstraintLayout rlayRepeat;

  @NonNull
  public final RelativeLayout rlayTimePicker;

  @NonNull
  public final EditText tvLabel;

  @NonNull
  public final TextViewRegular tvRepeatText;

  /**
   * Private, so instances come only from bind after every view has been found; the fields are
   * final and never reassigned.
   */
  private ActivityAddScheduleBinding(@NonNull RelativeLayout rootView,
      @NonNull SwitchButton btnRepeatSwitch, @NonNull LayoutTitleBinding layoutTop,
      @NonNull LinearLayout lyDatePicker, @NonNull NumberPickerView numPickerHour,
      @NonNull NumberPickerView numPickerMinute, @NonNull RecyclerView recyclerViewRepeat,
      @NonNull RelativeLayout rlayDelete, @NonNull RelativeLayout rlayLabel,
      @NonNull ConstraintLayout rlayRepeat, @NonNull RelativeLayout rlayTimePicker,
      @NonNull EditText tvLabel, @NonNull TextViewRegular tvRepeatText) {
    this.rootView = rootView;
    this.btnRepeatSwitch = btnRepeatSwitch;
    this.layoutTop = layoutTop;
    this.lyDatePicker = lyDatePicker;
    this.numPickerHour = numPickerHour;
    this.numPickerMinute = numPickerMinute;
    this.recyclerViewRepeat = recyclerViewRepeat;
    this.rlayDelete = rlayDelete;
    this.rlayLabel = rlayLabel;
    this.rlayRepeat = rlayRepeat;
    this.rlayTimePicker = rlayTimePicker;
    this.tvLabel = tvLabel;
    this.tvRepeatText = tvRepeatText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the new root is left detached.
   */
  @NonNull
  public static ActivityAddScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is passed as false, so inflation uses parent only for layout parameters. When
   * attachToParent is true the root is added here by hand, which needs a non-null parent.
   */
  @NonNull
  public static ActivityAddScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_add_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddScheduleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block, jumping past the return to the error path with
    // id still holding the view that was not found.
    missingId: {
      id = R.id.btn_repeat_switch;
      SwitchButton btnRepeatSwitch = rootView.findViewById(id);
      if (btnRepeatSwitch == null) {
        break missingId;
      }

      id = R.id.layout_top;
      View layoutTop = rootView.findViewById(id);
      if (layoutTop == null) {
        break missingId;
      }
      // The title bar's own views are reached through this nested binding as layoutTop rather than
      // as fields here.
      LayoutTitleBinding binding_layoutTop = LayoutTitleBinding.bind(layoutTop);

      id = R.id.ly_datePicker;
      LinearLayout lyDatePicker = rootView.findViewById(id);
      if (lyDatePicker == null) {
        break missingId;
      }

      id = R.id.num_picker_hour;
      NumberPickerView numPickerHour = rootView.findViewById(id);
      if (numPickerHour == null) {
        break missingId;
      }

      id = R.id.num_picker_minute;
      NumberPickerView numPickerMinute = rootView.findViewById(id);
      if (numPickerMinute == null) {
        break missingId;
      }

      id = R.id.recycler_view_repeat;
      RecyclerView recyclerViewRepeat = rootView.findViewById(id);
      if (recyclerViewRepeat == null) {
        break missingId;
      }

      id = R.id.rlay_delete;
      RelativeLayout rlayDelete = rootView.findViewById(id);
      if (rlayDelete == null) {
        break missingId;
      }

      id = R.id.rlay_label;
      RelativeLayout rlayLabel = rootView.findViewById(id);
      if (rlayLabel == null) {
        break missingId;
      }

      id = R.id.rlay_repeat;
      // The repeat row is looked up as a ConstraintLayout, unlike the RelativeLayout rows around
      // it, so the view with this id must be of that type or the assignment fails with a
      // ClassCastException.
      ConstraintLayout rlayRepeat = rootView.findViewById(id);
      if (rlayRepeat == null) {
        break missingId;
      }

      id = R.id.rlay_timePicker;
      RelativeLayout rlayTimePicker = rootView.findViewById(id);
      if (rlayTimePicker == null) {
        break missingId;
      }

      id = R.id.tv_label;
      // Looked up as an EditText, so the view with id tv_label must be one.
      EditText tvLabel = rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_repeat_text;
      TextViewRegular tvRepeatText = rootView.findViewById(id);
      if (tvRepeatText == null) {
        break missingId;
      }

      // The whole root is cast to RelativeLayout, the type getRoot returns.
      return new ActivityAddScheduleBinding((RelativeLayout) rootView, btnRepeatSwitch,
          binding_layoutTop, lyDatePicker, numPickerHour, numPickerMinute, recyclerViewRepeat,
          rlayDelete, rlayLabel, rlayRepeat, rlayTimePicker, tvLabel, tvRepeatText);
    }
    // The message uses the resource name of the last id tried, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
