/*
 * Lets the signed-in user view and edit their profile: name, gender, birthday, height, weight and
 * avatar. The User object is read once in initView(), and then each edit mutates it, persists it
 * straight away with setUserInfo(user, null) and refreshes the matching label. Height and weight
 * are stored in metric units. When the user chose imperial units, picker rows are converted on the
 * way in and on the way out. The avatar goes from a camera or gallery pick to
 * CustomCropImgActivity, and the cropped file comes back through onActivityResult, where it is
 * saved and uploaded. The int extra "from" selects between two exit routes, after login (zero) or
 * forward into goal setting (non-zero).
 */
package com.brilanex.project.my;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.dorlebex.code.common.entity.User;
import com.dorlebex.code.common.manager.ControllerManager;
import com.dorlebex.code.common.manager.base.OnBaseDataCallBack;
import com.dorlebex.code.common.manager.base.BaseApplication;
import com.dorlebex.code.common.util.PixelUtils;
import com.dorlebex.code.util.PhotoUtils;
import com.dorlebex.code.util.StringUtils;
import com.dorlebex.code.util.TimeUtil;
import com.dorlebex.code.util.UnitHelper;
import com.brilanex.project.R;
import com.brilanex.project.base.BaseActivity;
import com.brilanex.project.databinding.ActivityPersonalInfoBinding;
import com.brilanex.project.login.LoginActivity;
import com.brilanex.project.main.MainActivity;
import com.brilanex.project.util.DialogUtil;
import com.brilanex.project.util.ScreenUtil;
import com.brilanex.project.util.ShapeUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import skin.support.content.res.SkinCompatResources;

public class PersonalInfoActivity extends BaseActivity implements View.OnClickListener {

    ActivityPersonalInfoBinding binding;
    /**
     * Request codes that onActivityResult uses to tell the gallery, camera and crop results apart;
     * goToCrop passes REQUEST_CODE_CROP back in so the cropped result is routed here.
     */
    private static final int REQUEST_CODE_GALLERY = 160;
    private static final int REQUEST_CODE_CAMERA = 161;
    private static final int REQUEST_CODE_CROP = 162;
    User user;
    private Uri imageUri;
    private File photographedFile;
    /**
     * Derived in initView from the user's metric-unit flag and read by every picker and label
     * method to choose units and list scales.
     */
    boolean isMetric = true;
    String unitH = "";
    String unitW = "";
    List<String> listWeight = new ArrayList<>();
    /**
     * Starting row of the weight picker; unlike setHeight, which uses a local, this is kept as a
     * field.
     */
    private int index;
    int from;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPersonalInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // A missing extra reads as 0, which takes the sign-out and login route in onClick.
        from = getIntent().getIntExtra("from",0);
        initView();
    }

    private void initView() {
        // In the non-zero flow the same button confirms and moves forward to goal setting instead
        // of skipping back to login.
        if (from != 0){
            binding.btnSkip.setText(getString(R.string.dialog_confirm));
        }
        user = ControllerManager.getInstance().getUserInfoCtrl().getCurrentUserInfo();
        //		使用工具类生成图形
        binding.ivUserIconTip.setBackground(ShapeUtil.createShape(Color.TRANSPARENT, ScreenUtil.dp2px(this, 15), GradientDrawable.OVAL, 0, SkinCompatResources.getColor(this, R.color.home_main_text_color_gray)));
        binding.btnSkip.setBackground(ShapeUtil.createShape(Color.TRANSPARENT, ScreenUtil.dp2px(this, 22), GradientDrawable.RECTANGLE, 0, SkinCompatResources.getColor(this, R.color.home_progress_value)));
        binding.layoutContent.setBackground(ShapeUtil.createShape(Color.TRANSPARENT, ScreenUtil.dp2px(this, 10), GradientDrawable.RECTANGLE, 0, SkinCompatResources.getColor(this, R.color.home_main_card_color)));
        RequestOptions options = RequestOptions.bitmapTransform(new CircleCrop());
        // With no stored icon URL, the gender default avatar is shown; a failed download in the
        // listener below falls back to the same image.
        if (StringUtils.isEmpty(user.getIconUrl())){
            noIcon();
        }else {
            Glide.with(this)
                    .load(user.getIconUrl())
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            noIcon();
                            // Returning true stops Glide from applying its own failure handling
                            // to the target, so the placeholder stays in place.
                            return true;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // Returning false lets Glide put the circle-cropped drawable into the
                            // view itself.
                            return false;
                        }
                    })
                    .apply(options)
                    .into(binding.ivUserIcon);
        }

        // A metric-unit value of 1 selects imperial (in / lbs); any other value, including 0,
        // keeps metric.
        isMetric = user.getMetricUnit() != 1;
        if (!isMetric){
            unitH = getString(R.string.unit_in);
            unitW = getString(R.string.unit_lbs);
        }else {
            unitH = getString(R.string.unit_cm);
            unitW = getString(R.string.unit_kg);
        }
        binding.layoutTop.tvTitle.setText(R.string.personal_info);
        binding.ivUserIcon.setOnClickListener(this);
        binding.ivUserIconTip.setOnClickListener(this);
        binding.layoutTop.ivBack.setOnClickListener(this);
        binding.layoutBirth.setOnClickListener(this);
        binding.layoutGender.setOnClickListener(this);
        binding.layoutHeight.setOnClickListener(this);
        binding.layoutWeight.setOnClickListener(this);
        binding.btnSkip.setOnClickListener(this);
        initWeight();
        // Saving happens only on the Enter key; editing the name and leaving the field any other
        // way does not write it to the user record.
        binding.tvName.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                if (i == KeyEvent.KEYCODE_ENTER){
                    user.setLastName(binding.tvName.getText().toString().trim());
                    //存本地
                    ControllerManager.getInstance().getUserInfoCtrl().setUserInfo(user, null);
                    binding.tvName.setFocusable(false);
                    InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(view.getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }
                // Returning false leaves the key event unconsumed, so the EditText still receives
                // normal typing and Enter handling.
                return false;
            }
        });
    }

    /**
     * Picks the default avatar by gender flag: true gives the man icon, false the female one.
     */
    private void noIcon() {
        if (user.isGender()){
            binding.ivUserIcon.setImageResource(R.drawable.man_icon);
        }else {
            binding.ivUserIcon.setImageResource(R.drawable.female_icon);
        }
    }

    /**
     * Builds the weight picker rows once, in the display unit: metric runs from 20.0 kg in 0.1
     * steps, about 3300 rows; imperial runs from 22.0 lb to 858.0 lb in 0.5 steps, 1673 rows. Row
     * position and value are linked by these start and step numbers, and setWeight and its
     * onScroll depend on that.
     */
    private void initWeight() {
        listWeight.clear();
        if (isMetric){
            for (float i = 0; i <= 330; i = (float) (i + 0.1)){
                listWeight.add(String.valueOf(StringUtils.formatDoubleNumber(20+i,1, 0.0)));
            }
        }else {
            for (float i = 0; i <= 836; i += 0.5f){
                listWeight.add(String.valueOf(StringUtils.formatDoubleNumber(22+i,1,0.0)));
            }
        }
    }
    private void setWeight() {
        float wValue = user.getWeight();
        if (isMetric){
            // Maps the stored kilograms to a row with the same start and step as initWeight, e.g.
            // 70.0 kg gives (70 − 20) / 0.1 = 500, the row showing "70.0". In imperial, kg are
            // first converted to pounds, e.g. 150 lb gives (150 − 22) / 0.5 = 256.
            index = (int)((wValue - 20.0f) / 0.1);
        }else {
            index = (int)((UnitHelper.getImperialValue(wValue,UnitHelper.KG2LB) - 22.0f) / 0.5);
        }
        // Out-of-range weights are clamped to the first or last row, e.g. an unset weight of 0
        // gives a negative index and opens the picker at 20.0.
        if (index < 0){
            index = 0;
        }
        if (index >= listWeight.size()){
            index = listWeight.size()-1;
        }
        DialogUtil.getInstance().showDialogSingleUnit(this,listWeight,index,unitW);
        // DialogUtil is a shared instance, so each dialog installs its own listener right after
        // showing it; this one replaces whatever listener an earlier dialog left.
        DialogUtil.getInstance().setOnClickListener(new DialogUtil.onClickListener() {
            @Override
            public void onScroll(int value) {
                float value1 = 0;
                if (isMetric){
                    // Reverses the row mapping: row 500 gives 20 + 500/10 = 70.0 kg. In imperial,
                    // row 256 gives 22 + 128 = 150 lb, which is converted back to kg so the stored
                    // value is always metric. Each scroll step saves at once, so OK and Cancel
                    // only close the dialog.
                    value1 = 20+((float)value ) / 10;
                }else {
                    float tmpW = 22 + (float)value / 2;
                    value1 = UnitHelper.getMetricValue(tmpW, UnitHelper.LB2KG);
                }
                user.setWeight((float)value1);
                initWHValue();
                ControllerManager.getInstance().getUserInfoCtrl().setUserInfo(user, null);

            }

            @Override
            public void onOk() {
                DialogUtil.getInstance().dismissAllDialog();
            }

            @Override
            public void onCancel() {
                DialogUtil.getInstance().dismissAllDialog();

            }
        });
    }

    private void setHeight(){
        List<String> list = new ArrayList<>();
        int index = 0;
        float height = user.getHeight();
        if (isMetric){
            // Metric rows are whole centimetres 30 to 242 (213 rows), so the index is simply
            // height − 30, e.g. 175 cm gives row 145; the fractional part is dropped by the int
            // cast.
            for (int i = 0; i <= 212; i++){
                list.add(String.valueOf(30+i));
            }
            index = (int)height - 30;
        }else{
            // Imperial rows run from 11.0 in upward in 0.1 steps; the stored centimetres are
            // converted to inches and mapped with the same start and step.
            for (double i = 0.0; i <= 84.0; i += 0.1){
                list.add(String.valueOf(StringUtils.formatDoubleNumber(11+i,1,0.0)));
            }
            index = (int) ((UnitHelper.getImperialValue(height, UnitHelper.CM2IN) - 11.0f) / 0.1f);
        }
        if (index < 0){
            index = 0;
        }
        if (index >= list.size()){
            index = list.size()-1;
        }
        DialogUtil.getInstance().showDialogSingleUnit(this,list,index,unitH);
        DialogUtil.getInstance().setOnClickListener(new DialogUtil.onClickListener() {
            @Override
            public void onScroll(int value) {
                if (isMetric){
                    user.setHeight((float)(value + 30));
                }else {
                    // Row value v means 11 + v/10 inches, e.g. row 590 is 70.0 in, converted back
                    // to centimetres before storing.
                    user.setHeight(UnitHelper.getMetricValue(11 +(float) value / 10, UnitHelper.IN2CM));
                }
                initWHValue();
                ControllerManager.getInstance().getUserInfoCtrl().setUserInfo(user, null);

            }

            @Override
            public void onOk() {
                DialogUtil.getInstance().dismissAllDialog();
            }

            @Override
            public void onCancel() {
                DialogUtil.getInstance().dismissAllDialog();

            }
        });
    }

    /**
     * Reads getBirthday() without a null check; initData, run from onResume, has already filled in
     * a default date before any click can reach here.
     */
    private void setBirth(){
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(user.getBirthday().getTime());
        int year = cal.get(Calendar.YEAR);
        // Calendar months are zero-based, so one is added for the one-based date dialog; onDate
        // below subtracts it again.
        int month = cal.get(Calendar.MONTH) + 1;
        int day = cal.get(Calendar.DAY_OF_MONTH);
        DialogUtil.getInstance().showDialogDate(this,year,month,day,0,1900);
        DialogUtil.getInstance().setOnClickListener(new DialogUtil.onClickListener() {
            @Override
            public void onDate(int year, int month, int day) {
                Calendar c = Calendar.getInstance();
                // Calendar months are zero-based
                c.set(year,month-1,day);
                user.setBirthday(c.getTime());
                ControllerManager.getInstance().getUserInfoCtrl().setUserInfo(user, null);
                binding.tvBirth.setText(TimeUtil.formatHMills(user.getBirthday().getTime(),"yyyy / MM / dd"));
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Left empty so the system back action does nothing; the screen is left only through the back
     * icon or the skip/confirm button.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // In the non-zero flow, going back opens MainActivity before this screen finishes;
                // otherwise it just finishes.
                if (from != 0){
                    Intent intent = new Intent(this, MainActivity.class);
                    startActivity(intent);
                }
                finish();
                break;
            case R.id.iv_user_icon:
            case R.id.iv_user_icon_tip:
                // A fresh timestamp-named file in the cache directory is prepared each time, so
                // the camera never writes over an earlier capture.
                photographedFile = new File(this.getCacheDir().getPath() + "/IMG_" + System.currentTimeMillis() + ".jpg");
                DialogUtil.getInstance().showDialogBottom(this,getString(R.string.icon_camera),getString(R.string.icon_image));
                DialogUtil.getInstance().setOnClickListener(new DialogUtil.onClickListener() {
                    @Override
                    public void onOk(boolean isTop) {
                        DialogUtil.getInstance().dismissAllDialog();
                        // The top button takes a photo and the bottom one opens the gallery.
                        // Without the camera permission, only the permission request (code 1001)
                        // is made and no capture starts.
                        if (!isTop){
                            PhotoUtils.openPic(PersonalInfoActivity.this, REQUEST_CODE_GALLERY);
                        }else {
                            //检查相机权限
                            if (ContextCompat.checkSelfPermission(PersonalInfoActivity.this, Manifest.permission.CAMERA) !=
                                    PackageManager.PERMISSION_GRANTED) {
                                //申请权限
                                ActivityCompat.requestPermissions(PersonalInfoActivity.this, new String[]{Manifest.permission.CAMERA}, 1001);
                            }else {
                                //拥有权限
                                imageUri = Uri.fromFile(photographedFile);
                                //对目标应用临时授权该Uri所代表的文件
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    imageUri = FileProvider.getUriForFile(PersonalInfoActivity.this, getPackageName() + ".fileprovider", photographedFile);
                                }
                                PhotoUtils.takePicture(PersonalInfoActivity.this, imageUri, REQUEST_CODE_CAMERA);
                            }
                        }
                    }

                    @Override
                    public void onCancel() {
                        DialogUtil.getInstance().dismissAllDialog();
                    }
                });

                break;
            case R.id.layout_birth:
                setBirth();
                break;
            case R.id.layout_gender:
                DialogUtil.getInstance().showDialogBottom(this,getString(R.string.gender_man),getString(R.string.gender_female));
                DialogUtil.getInstance().setOnClickListener(new DialogUtil.onClickListener() {
                    @Override
                    public void onOk(boolean isTop) {
                        // The top choice means male; the label is re-read from the user afterwards
                        // so it shows what was stored.
                        user.setGender(isTop);
                        binding.tvGender.setText(user.getGender() ? getString(R.string.user_male): getString(R.string.user_female));
                        ControllerManager.getInstance().getUserInfoCtrl().setUserInfo(user,null);
                        DialogUtil.getInstance().dismissAllDialog();
                    }

                    @Override
                    public void onCancel() {
                        DialogUtil.getInstance().dismissAllDialog();
                    }
                });
                break;
            case R.id.layout_height:
                setHeight();
                break;
            case R.id.layout_weight:
                setWeight();
                break;
            case R.id.btn_skip:
                // From zero, the button signs the user out and returns to login; otherwise it
                // continues to goal setting and passes the same "from" value along.
                if (from == 0){
                    ControllerManager.getInstance().getLoginCtrl().signOut();
                    startActivity(new Intent(this, LoginActivity.class));
                    finish();
                }else {
                    Intent intent = new Intent(this, GoalSettingActivity.class);
                    intent.putExtra("from",from);
                    startActivity(intent);
                    finish();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        initData();

    }

    /**
     * Runs on every resume and fills defaults for a missing name ("User") and birthday
     * (1990-01-01) in memory only. They are saved later, together with the next edit.
     */
    private void initData() {
        if (user != null){

            if (user.getLastName() == null) {
                user.setLastName("User");
            }
            if (user.getBirthday() == null){
                java.util.Date d = new java.util.Date(TimeUtil.transfromDate2Timestamp("1990-01-01"));
                user.setBirthday(d);
            }
            binding.tvName.setText(user.getLastName());
            binding.tvGender.setText(user.getGender() ? getString(R.string.user_male): getString(R.string.user_female));
            binding.tvBirth.setText(TimeUtil.formatHMills(user.getBirthday().getTime(),"yyyy / MM / dd"));
            initWHValue();
        }
    }

    /**
     * Refreshes the height and weight labels from the stored metric values; called on resume and
     * after every picker scroll. Weight is rounded to one decimal after the small offset.
     */
    private void initWHValue(){
        if (isMetric){
            binding.tvHeight.setText(UnitHelper.getValueByUnit(user.getHeight(),UnitHelper.CM2IN) + " " + unitH);
            // small offset before rounding to one decimal
            String weight = String.valueOf(StringUtils.formatDoubleNumber(UnitHelper.getValueByUnit(user.getWeight(), UnitHelper.KG2LB)+0.011f,1,0));
            binding.tvWeight.setText(weight + " " +unitW);
        }else {
            binding.tvHeight.setText(UnitHelper.getValueByUnit(user.getHeight(), UnitHelper.CM2IN)
                    + " " + unitH);
            // 体重存储的是kg，传到界面，需要将其转化为磅
            String weight = String.valueOf(StringUtils.formatDoubleNumber(UnitHelper.getValueByUnit(user.getWeight(), UnitHelper.KG2LB)+0.011f,1,0));
            binding.tvWeight.setText(weight + " " +unitW);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Gallery result: makes sure the cache "img" folder exists, resolves the picked content to
        // a file path and sends it to cropping. Any failure, such as null data after the user
        // backs out, is caught and only logged.
        if (requestCode == REQUEST_CODE_GALLERY) {
            String newPath = null;
            try {
                File out = new File(this.getCacheDir(), "img"); // 得到img文件夹的路径
                if (!out.exists()) { // 分辨img这个文件夹是否存在，如果不存在就创建
                    out.mkdir();
                }
                newPath = PhotoUtils.getPath(this, data.getData());
                Uri mPath = Uri.parse(newPath);
                File header = new File(mPath.getPath());
                // 直接进行图片的剪切
                int windowWidth = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
                int windowHeight = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
                goToCrop(header,windowWidth, windowHeight, (int) REQUEST_CODE_CROP);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (requestCode == REQUEST_CODE_CAMERA) {
            int windowWidth = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
            int windowHeight = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
            // The camera result is cropped only on RESULT_OK, because a cancelled capture leaves
            // photographedFile without an image.
            if (resultCode == RESULT_OK) {
                goToCrop(photographedFile, windowWidth, windowHeight, REQUEST_CODE_CROP);
            }
        } else if (requestCode == REQUEST_CODE_CROP) {
            // A cancelled crop returns no data and leaves the current avatar alone.
            if (data == null) {
                return;
            }
            String path = data.getStringExtra("CROP_PATH");
            user.setIconUrl(path);
            // The local crop path is saved first, so the avatar survives even if the upload fails;
            // type 1 in the upload callback then saves the controller's current user again.
            ControllerManager.getInstance().getUserInfoCtrl().setUserInfo(user,null);
            // The cropped file is then uploaded; its URL replaces the path and is sent as well.
            ControllerManager.getInstance().getUserInfoCtrl().setUserIcon(new File(path), new OnBaseDataCallBack() {
                @Override
                public <T> void onDataCallBack(int type, T result) {
                    if (type == 1) {
                        ControllerManager.getInstance().getUserInfoCtrl().setUserInfo(ControllerManager.getInstance().getUserInfoCtrl().getCurrentUserInfo(), null);
                    }
                }
            });
            // The cropped image is shown with 40dp rounded corners, loaded through the application
            // context, whereas initView uses a circle crop.
            RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(PixelUtils.dip2px(40,BaseApplication.getInstance())));
            Glide.with(BaseApplication.getInstance())
                    .load(path)
                    .apply(requestOptions)
                    .into(binding.ivUserIcon);
        }
    }


    /**
     * Passes the source file path and the target crop size as extras; the crop screen's result
     * comes back to onActivityResult under the given request code.
     */
    public void goToCrop(File file, int windowWidth, int windowHeight, int code) {
        Intent intent = new Intent(this, CustomCropImgActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("CROP_HEIGHT", windowHeight);
        bundle.putInt("CROP_WIDTH", windowWidth);
        bundle.putString("CROP_FILE", file.toString());
        intent.putExtras(bundle);
        startActivityForResult(intent, code);
    }
}
