/*
 * Profile editing screen that shows the cached login record and lets the user change avatar,
 * nickname, sex, region, intro and phone number, then submits all of them together through the
 * presenter. Edits are held in plain string fields and are only sent when the submit button builds
 * the parameter map. The region picker is filled lazily: the first tap asks the presenter for
 * regions, showCityList fills two parallel lists, and later taps reuse them. Phone and avatar
 * changes come back through onActivityResult. A picked avatar is relayed through a Handler to be
 * encoded and uploaded, and the returned id replaces avatar.
 */
package com.selviro.brocast.module.home.userInfo;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.selviro.brocast.R;
import com.selviro.brocast.api.bean.CityListInfo;
import com.selviro.brocast.api.bean.CommonCityListKeyIonfo;
import com.selviro.brocast.api.bean.LoginInfo;
import com.selviro.brocast.api.bean.PerfectInfo;
import com.selviro.brocast.api.bean.UploadImage;
import com.selviro.brocast.api.bean.UserExtendFieldsInfo;
import com.selviro.brocast.di.component.UserInfoComponentImpl;
import com.selviro.brocast.di.module.UserInfoModule;
import com.selviro.brocast.module.base.BaseActivity;
import com.selviro.brocast.utils.DefIconFactory;
import com.selviro.brocast.utils.DialogUtils;
import com.selviro.brocast.utils.ImageLoader;
import com.selviro.brocast.utils.KeyboardUtils;
import com.selviro.brocast.utils.UIHelper;
import com.selviro.brocast.utils.UserInfoUtils;
import com.selviro.brocast.utils.ViewUtils;
import com.selviro.brocast.utils.image.ImagePathUtils;
import com.selviro.brocast.utils.wheelView.OptionsPickerView;
import com.selviro.brocast.widget.CircleImageView;
import com.selviro.brocast.widget.EmptyLayout;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserInfoActivity extends BaseActivity<UserInfoPresenter> implements UserInfoView
        ,OptionsPickerView.OnOptionsSelectListener{
    @BindView(R.id.iv_userhead)
    CircleImageView mIvUserhead;
    @BindView(R.id.rb_man)
    RadioButton mRbMan;
    @BindView(R.id.rb_woman)
    RadioButton mRbWoman;
    @BindView(R.id.sex_rg)
    RadioGroup mSexRg;
    @BindView(R.id.et_userinfo_name)
    TextView mEtUserinfoName;
    @BindView(R.id.tv_userinfo_phone)
    TextView mTvUserinfoPhone;
    @BindView(R.id.tv_userinfo_place)
    TextView mTvUserinfoPlace;
    @BindView(R.id.et_release_content)
    EditText mEtReleaseContent;
    @BindView(R.id.btn_userinfo_submit)
    Button mBtnUserinfoSubmit;
    @BindView(R.id.rv_userinfo_place)
    RelativeLayout mRvUserinfoPlace;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    /**
     * Cached login record read in initViews. When nothing is stored it is null, every profile
     * field keeps its default, and the avatar upload sends an empty user id.
     */
    private LoginInfo loginInfo;
    @BindView(R.id.empty_layout)
    EmptyLayout mEmptyLayout;
    @BindView(R.id.rv_userinfo_userhead)
    RelativeLayout mRvUserinfoUserhead;

    @BindView(R.id.rv_userinfo_name)
    RelativeLayout mRvUserinfoName;
    @BindView(R.id.rv_userinfo_phone)
    RelativeLayout mRvUserinfoPhone;
    /**
     * Current phone number. It starts from the cached record and is replaced by the number
     * returned from the change-number flow; submit sends whatever it holds.
     */
    private String mobile;
    private boolean hasChanged;
    protected String imagePath;// 图片路径
    /**
     * Images chosen in the picker. They are passed back to the picker as the preselection,
     * replaced by each pick result, and emptied once encoded for upload.
     */
    private ArrayList<ImageItem> selectedImages = null;

    private String userId = "";
    /**
     * Avatar value sent on submit: the cached record's avatar at first, then the id returned by
     * the latest upload.
     */
    private String avatar = "";
    private String nickname = "";
    private String sex = "0";//0 男 1 女
    /**
     * The region ids go into the submit request; the matching names only feed the place label.
     */
    private String provinceId = "";
    private String cityId = "";
    private String province = "";
    private String city = "";
    private String intro = "";
    /**
     * "0" marks a profile that must be completed: back asks for confirmation, and a saved profile
     * opens the home screen instead of returning a result. Any other value, including this
     * default, behaves as a normal edit.
     */
    private String mustComplete = "1";
    /**
     * Parallel lists for the two-column picker: index i of provinceList is a province, and index i
     * of cityList holds that province's cities.
     */
    private ArrayList<Object> provinceList = new ArrayList<>();
    private ArrayList<ArrayList<Object>> cityList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_userinfo;
    }

    @Override
    protected void initViews() {
        // The flag stays "1" unless the opener passes must_to_complete.
        Bundle bundle = getIntent().getExtras();
        if(bundle != null&&bundle.get("must_to_complete")!=null) {
            mustComplete = bundle.getString("must_to_complete");
        }
        // Reads the cached login record; initData fills the fields from it only when one is stored.
        loginInfo = net.nashlegend.anypref.AnyPref.get(LoginInfo.class, "LoginInfo");
        // Injection fills mPresenter, which the click handlers and the upload handler call.
        UserInfoComponentImpl.builder().userInfoModule(new UserInfoModule(this)).build().inject(this);
    }
    @Override
    protected void initData() {
        ViewUtils.setViewBackground((View) mBtnUserinfoSubmit);
        setupToolbarRes(mToolbar, true, R.string.tools_common_user_info);
        setViewSize(page, true, true);
        // With no cached record the fields stay empty, sex stays "0", and the sex listener below
        // is not attached.
        if (loginInfo != null) {
            userId = loginInfo.getUser_id();
            mobile = loginInfo.getMobile();
            avatar = loginInfo.getAvatar();
            mTvUserinfoPhone.setText(TextUtils.isEmpty(loginInfo.getMobile())?"":loginInfo.getMobile());
            ImageLoader.displayImageDefault(this, loginInfo.getAvatar_url(), mIvUserhead, DefIconFactory.getIconRes(0));
            mEtUserinfoName.setText(TextUtils.isEmpty(loginInfo.getNickname())?"":loginInfo.getNickname());
            if (!TextUtils.isEmpty(loginInfo.getUsersex())) {
                if (loginInfo.getUsersex().equals("0")) {
                    sex = "0";
                    mRbMan.setChecked(true);
                } else {
                    sex = "1";
                    mRbWoman.setChecked(true);
                }
            }
            // Keeps sex in step with the radio choice, so submit sends the selected value.
            mSexRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int i) {
                    if (mRbMan.getId() == i) {
                        sex = "0";
                    }
                    if (mRbWoman.getId() == i) {
                        sex = "1";
                    }
                }
            });
            mEtReleaseContent.setText(loginInfo.getIntro());
        provinceId=loginInfo.getProvince_id();
        cityId=loginInfo.getCity_id();
        province=loginInfo.getProvince();
        city=loginInfo.getCity();
        mTvUserinfoPlace.setText(province+"-"+city);
        }
        KeyboardUtils.hideSoftInput(this,mEtReleaseContent);
    }
    @Override
    protected void loadData(boolean isRefresh) {
    }
    @OnClick({2131689821, 2131689864, 2131689866, 2131689869, 2131689709, 2131689871, 2131689843})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rv_userinfo_place:
                KeyboardUtils.hideSoftInput(this,mEtReleaseContent);
                // Regions are fetched only while the list is empty; the picker then opens from
                // showCityList once they arrive. Later taps open it straight from the lists
                // already held.
                if(provinceList==null||provinceList.size()==0) {
                    mPresenter.loadCityList();
                }else {
                    setupSwipeRefresh();
                }
                break;
            case R.id.rv_userinfo_phone:
                // Opens the number check screen with the current number; its RESULT_OK carrying
                // "mobile" updates this screen in onActivityResult.
                UIHelper.startUserReplaceMobilePhoneActivity(this, false, mobile, "");
                break;
            case R.id.btn_userinfo_submit:
                clearParams();
                // Every field is sent on each submit, changed or not. Nickname and intro are
                // trimmed, and province and city carry the selected region ids, not names.
                nickname = mEtUserinfoName.getText().toString().trim();
                intro = mEtReleaseContent.getText().toString().trim();
                mParams.put("mobile", mobile);
                mParams.put("user_id", userId);
                mParams.put("avatar", avatar);
                mParams.put("intro", "" + intro);
                mParams.put("nickname", nickname);
                mParams.put("usersex", sex);
                mParams.put("province", provinceId);
                mParams.put("city", cityId);

                mPresenter.submitUserInfo(mParams);
                break;
            case R.id.rv_userinfo_userhead:
                // Opens the image grid with the previous selection; the pick comes back in
                // onActivityResult under result code 1004.
                UIHelper.startImageGridActivity(this, selectedImages);
                break;
            case R.id.rv_userinfo_name:
                // Nickname dialog. Confirming copies the typed text, untrimmed, into nickname and
                // the name label; submit later rereads the label and trims it.
                final EditText nameEdit = new EditText(this);
                DialogUtils.showEditUsernameDialog(this, nameEdit, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        nickname = nameEdit.getText().toString();
                        mEtUserinfoName.setText(nickname);
                    }
                });
        }
    }
    @Override
    public void onBackPressed() {
        // Only a must-complete profile needs confirmation before leaving, and finish then runs
        // from the dialog's button.
        if(mustComplete.equals("0")){
            DialogUtils.showIncompleteProfileDialog(this, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            });
        }else {
            finish();
        }
    }
    @Override
    public void showExtendFields(UserExtendFieldsInfo extendFieldsInfo) {
    }

    @Override
    public void showPerfectResult(PerfectInfo perfectInfo) {
        // A null result leaves the screen open.
        if (perfectInfo != null) {
            if(mustComplete.equals("0")){
                UIHelper.startHomeActivity(this, UserInfoUtils.getToken());
                finish();
            }else {
                setResult(RESULT_OK, new Intent());
                finish();
                overridePendingTransition(R.anim.hold, R.anim.slide_right_exit);
            }
        }
    }
    @Override
    public void showCityList(CityListInfo info) {
        if(info != null){
            Gson gson = new Gson();
            // city_list is turned back into JSON text so it can be read as an object keyed by
            // province region id. Each value is an array of objects holding region_id and
            // region_name.
            String str = gson.toJson(info.getCity_list());
            JSONObject jsonObject = null;
            try {
                // If parsing fails, jsonObject stays null and every province keeps an empty city
                // list.
                jsonObject = new JSONObject(str);
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
            // For example, a province with region id p1 gets its cities from the array under key
            // p1. A missing key throws, and the exception is caught, so that province has no
            // cities.
            for(int i=0; i<info.getProvince_list().size(); i++) {
                provinceList.add(info.getProvince_list().get(i));
                String province_id = info.getProvince_list().get(i).getRegion_id();
                ArrayList<Object> cityArrayList = new ArrayList<Object>();
                // Added before parsing, so a province whose cities fail to parse keeps an empty
                // list and later indices stay aligned with provinceList for the picker.
                cityList.add(cityArrayList);
                try {
                    if (jsonObject == null) {
                        continue;
                    }
                    JSONArray jsonArray = jsonObject.getJSONArray(province_id);
                    for(int j=0;j<jsonArray.length();j++){
                        JSONObject city = jsonArray.getJSONObject(j);
                        StringBuffer sb = new StringBuffer(city.getString("region_name"));
                        StringBuffer sb1 = new StringBuffer(city.getString("region_id"));
                        //将城市信息通过key信息CommonCityListKeyIonfo类封装
                        CommonCityListKeyIonfo keyInfo = new CommonCityListKeyIonfo();
                        keyInfo.setRegion_id(sb1.toString());
                        keyInfo.setRegion_name(sb.toString());
                        cityArrayList.add(keyInfo);
                    }
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
            }
            // Opens the picker as soon as the lists are filled.
            setupSwipeRefresh();
        }
    }

    @Override
    public void showUploadedImage(UploadImage uploadImage) {
        if (uploadImage != null) {
            avatar = uploadImage.getId();
            ImageLoader.displayImageDefault(this, uploadImage.getUrl(), mIvUserhead, DefIconFactory.getIconRes(0));
        }
    }

    /**
     * Builds a new picker on each call and shows it at the bottom of the screen with the province
     * and city lists; the choice comes back through onOptionsSelect.
     */
    public void setupSwipeRefresh() {
        //选项选择器
        OptionsPickerView pvOptions = new OptionsPickerView(this);
        pvOptions.showAtLocation(mTvUserinfoPlace, Gravity.BOTTOM, 0, 0);
        pvOptions.setPicker(provinceList, cityList, true);
        pvOptions.setOnoptionsSelectListener(this);
        pvOptions.setCyclic(false);
    }

    @Override
    public void onOptionsSelect(int options1, int option2, int options3) {

        // The province choice is applied only for ProvinceListBean entries, and the label is
        // rewritten either way.
        if(provinceList.get(options1)!=null&&provinceList.get(options1) instanceof CityListInfo.ProvinceListBean) {
            CityListInfo.ProvinceListBean ProvinceListBean = (CityListInfo.ProvinceListBean) provinceList.get(options1);
            provinceId = ProvinceListBean.getRegion_id();
            province = ProvinceListBean.getRegion_name();
            // A city index outside the chosen province's list clears the city, as happens for a
            // province with no cities. The label then reads as the province name followed by a
            // dash.
            if (option2 >= 0 && option2 < cityList.get(options1).size()) {
                CommonCityListKeyIonfo CityListBean = (CommonCityListKeyIonfo)cityList.get(options1).get(option2);
                cityId = CityListBean.getRegion_id();
                city = CityListBean.getRegion_name();
            } else {
                cityId = "";
                city = "";
            }
        }
        mTvUserinfoPlace.setText(province+"-"+city);
        Log.e("----",provinceId+"-"+cityId);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Request code 0 with RESULT_OK carries the new number under "mobile" from the
            // change-number flow.
            if (requestCode == 0 && data != null) {
                mobile = data.getStringExtra("mobile");
                mTvUserinfoPhone.setText(mobile);
            }
        } else if (resultCode == 1004) {
            // Result code 1004 with request code 100 carries the picked ImageItem list under
            // extra_result_items.
            if (data != null && requestCode == 100) {
                selectedImages = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                Log.e("images", selectedImages.get(0)
                        .path + "-");
                // The list is handed to messageHandler as message 0, which encodes and uploads it.
                messageHandler.sendMessage(messageHandler.obtainMessage(0, selectedImages));
            } else {
                Toast.makeText(this, "没有数据", Toast.LENGTH_SHORT).show();
            }
        }
    }

    Handler messageHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            switch (msg.what) {
                case 0:
                    ArrayList<ImageItem> imagepic = (ArrayList<ImageItem>) msg.obj;
                    // imagepic is the same list object as selectedImages, so encoding must happen
                    // before the clear below empties it.
                    imagePath = ImagePathUtils.encodeImages(UserInfoActivity.this, imagepic);
                    if (!selectedImages.isEmpty() && selectedImages.size() != 0) {
                        selectedImages.clear();
                    }
                    clearParams();
                    // The upload sends the cached user id, or an empty string when there is none;
                    // showUploadedImage then stores the returned id in avatar.
                    mPresenter.uploadAvatar(loginInfo == null || TextUtils.isEmpty(loginInfo.getUser_id())?"":loginInfo.getUser_id(), imagePath);
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Removing pending messages keeps a queued upload from running after the screen is
        // destroyed.
        if (messageHandler != null) {
            messageHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }
}
