/*
 * Lets the user exchange points for a goods item. It reads the item id, name and unit price from
 * the launching intent, shows the total and the account balance, and collects a province, city,
 * address and message before submitting. Province and city come from a two-level picker whose
 * lists are built from the city data delivered to showCityList. A selection and the typed address
 * are written to the "CityAnyInfo" preferences, from which initData prefills the form. The
 * quantity view drives exchangeCount and totalPrice, submission goes through the injected
 * presenter, and showExchangeResult closes this screen and opens the record screen.
 */
package com.selviro.brocast.module.mine.mall.exchange;

import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.selviro.brocast.R;
import com.selviro.brocast.api.bean.CityListInfo;
import com.selviro.brocast.api.bean.CommonCityListKeyIonfo;
import com.selviro.brocast.api.bean.IntegrationExchangeInfo;
import com.selviro.brocast.di.component.IntegrationExchangeActivityComponent;
import com.selviro.brocast.di.module.IntegrationExchangeModule;
import com.selviro.brocast.module.base.BaseSwipeBackActivity;
import com.selviro.brocast.module.base.DataView;
import com.selviro.brocast.module.mine.mall.detail.IntegrationDetailActivity;
import com.selviro.brocast.utils.HighlightBuilder;
import com.selviro.brocast.utils.KeyboardUtils;
import com.selviro.brocast.utils.UIHelper;
import com.selviro.brocast.utils.UserInfoUtils;
import com.selviro.brocast.utils.ViewUtils;
import com.selviro.brocast.utils.app.AppContextHolder;
import com.selviro.brocast.utils.wheelView.OptionsPickerView;
import com.selviro.brocast.widget.EmptyLayout;
import com.selviro.brocast.widget.QuantityView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 兑换
 */

public class IntegrationExchangeActivity extends BaseSwipeBackActivity<DataView> implements IntegrationExchangeView, OptionsPickerView.OnOptionsSelectListener, QuantityView.OnQuantityChangeListener {


    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_integration_exchange_product)
    TextView mTvIntegrationExchangeProduct;
    @BindView(R.id.quantityView_default)
    QuantityView mQuantityViewDefault;
    @BindView(R.id.tv_integration_exchange_money)
    TextView mTvIntegrationExchangeMoney;
    @BindView(R.id.tv_integration_account_money)
    TextView mTvIntegrationAccountMoney;
    @BindView(R.id.tv_userinfo_place)
    TextView mTvUserinfoPlace;
    @BindView(R.id.rv_userinfo_place)
    RelativeLayout mRvUserinfoPlace;
    @BindView(R.id.edt_integration_detail_address)
    EditText mEdtIntegrationDetailAddress;
    @BindView(R.id.edtintegration_message)
    EditText mEdtintegrationMessage;
    @BindView(R.id.btn_integration_exchange_now)
    Button mBtnIntegrationExchangeNow;
    @BindView(R.id.empty_layout)
    EmptyLayout mEmptyLayout;
    @BindView(R.id.bottom_nav)
    LinearLayout mBottomNav;
    /**
     * Held as Object lists as handed to setPicker; entry i of cityLists holds the cities of
     * provinceList entry i, and both are only appended to, in showCityList.
     */
    private ArrayList<Object> provinceList = new ArrayList<>();
    private ArrayList<ArrayList<Object>> cityLists = new ArrayList<>();
    private String gid = "", goodsName = "";
    /**
     * Starts at 1, so an exchange submitted without touching the quantity view sends one item.
     */
    private int exchangeCount = 1;
    /**
     * Ids default to empty strings, so a submission with no saved or picked location sends empty
     * province and city values.
     */
    private String totalPrice = "", unitPrice = "", provinceId = "", cityId = "", provinceName = "", cityName = "", address = "", message = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_integration_exchange;
    }

    @Override
    protected void initViews() {
        // Both prices start from the same "price" extra: with quantity 1 the total equals the unit
        // price, and unitPrice stays fixed as the base for onQuantityChanged.
        gid = getIntent().getStringExtra("gid");
        goodsName = getIntent().getStringExtra("goods_name");
        totalPrice = getIntent().getStringExtra("price");
        unitPrice = getIntent().getStringExtra("price");
        // Builds the screen's component with this activity as its view and injects the presenter
        // that onClick calls as mPresenter.
        IntegrationExchangeActivityComponent.builder()
                .integrationExchangeModule(new IntegrationExchangeModule(this))
                .build().inject(this);
    }

    @Override
    protected void initData() {
        ViewUtils.preventDoubleClick((View) mBtnIntegrationExchangeNow);
        setupToolbarRes(mToolbar, true, R.string.tools_common_exchange);
        mTvIntegrationExchangeProduct.setText(goodsName);
        // The balance text is the count followed by the currency name; the highlighter then colors
        // the count part red, and its spannable replaces the plain text set just below.
        String account_money = UserInfoUtils.getMoneyCount() + UserInfoUtils.getMoneyName();
        mTvIntegrationAccountMoney.setText(account_money);
        mQuantityViewDefault.setOnQuantityChangeListener(this);
        mTvIntegrationExchangeMoney.setText(totalPrice + UserInfoUtils.getMoneyName());
        HighlightBuilder highlightBuilder = new HighlightBuilder(this, account_money, UserInfoUtils.getMoneyCount(), R.color.common_red).highlight();
        mTvIntegrationAccountMoney.setText(highlightBuilder.getSpannable());
        // Prefills location and address from stored preferences; a failure part way through keeps
        // the values read so far, skips the rest and is only printed.
        net.nashlegend.anypref.SharedPrefs cityAnyPrefs = UserInfoUtils.getCityAnyPrefs();
        if (cityAnyPrefs != null) {
            try {
                provinceName = cityAnyPrefs.getString("province", "").toString();
                provinceId = cityAnyPrefs.getString("provinceId", "").toString();
                cityName = cityAnyPrefs.getString("city", "").toString();
                cityId = cityAnyPrefs.getString( "cityId", "").toString();
                address = cityAnyPrefs.getString("address","").toString();
                mTvUserinfoPlace.setText(provinceName +"-"+ cityName);
                mEdtIntegrationDetailAddress.setText(address);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void loadData(boolean pullToRefresh) {
    }

    @Override
    public void showExchangeResult(IntegrationExchangeInfo info) {
        // A null result still closes the screen and opens the record list; only a non-null one
        // closes the goods detail screen and stores the new balance from the response.
        if(info != null) {
            AppContextHolder.INSTANCE.finishActivity(IntegrationDetailActivity.class);
            UserInfoUtils.setMoneyCount("" + info.getMoney_count());
        }
        this.finish();
        UIHelper.startIntegrationRecordActivity(this);
    }

    @Override
    public void showCityList(CityListInfo info) {
        if (info != null) {
            // Round-trips the city map through Gson into an org.json object so each province's
            // cities can be looked up by its region_id key; if parsing fails, city_listObject
            // stays null and every province gets an empty city list.
            Gson nManager = new Gson();
            String city_list = nManager.toJson(info.getCity_list());
            JSONObject city_listObject = null;
            try {
                city_listObject = new JSONObject(city_list);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Example: a province with region_id "12" reads array "12" from the map, and each
            // element's region_name and region_id become one CommonCityListKeyIonfo in that
            // province's list.
            for (int i = 0; i < info.getProvince_list().size(); i++) {
                provinceList.add(info.getProvince_list().get(i));
                String  region_id = info.getProvince_list().get(i).getRegion_id();
                ArrayList<Object> Ary_city = new ArrayList<>();
                // Added before parsing, so a province with no entry in the city map keeps an empty
                // list and cityLists stays index-aligned with provinceList for onOptionsSelect.
                cityLists.add(Ary_city);
                JSONArray jsonArray = null;
                try {
                    if (city_listObject == null) {
                        continue;
                    }
                    // A province absent from the map makes getJSONArray throw; the catch leaves
                    // its list empty and the loop moves on to the next province.
                    jsonArray = (JSONArray) city_listObject.getJSONArray(region_id);
                    for (int j = 0; j < jsonArray.length(); j++) {
                        JSONObject city = jsonArray.getJSONObject(j);
                        StringBuffer name = new StringBuffer(city.getString("region_name"));
                        StringBuffer id = new StringBuffer(city.getString("region_id"));
                        CommonCityListKeyIonfo commonInfo = new CommonCityListKeyIonfo();
                        commonInfo.setRegion_id(id.toString());
                        commonInfo.setRegion_name(name.toString());
                        Ary_city.add(commonInfo);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // The picker opens right after the lists are built, so the tap that requested the data
            // ends with the picker shown.
            showCityPicker();
        }
    }


    /**
     * Creates a new picker on each call, anchored at the bottom over the place text, with
     * non-cyclic wheels; choices come back through onOptionsSelect.
     */
    public void showCityPicker() {
        OptionsPickerView pickerView = new OptionsPickerView(this);
        pickerView.showAtLocation(mTvUserinfoPlace, Gravity.BOTTOM, 0, 0);
        pickerView.setPicker(provinceList, cityLists, true);
        pickerView.setOnoptionsSelectListener(this);
        pickerView.setCyclic(false);
    }

    @OnClick({R.id.rv_userinfo_place, R.id.btn_integration_exchange_now})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rv_userinfo_place:
                KeyboardUtils.hideSoftInput(this, mEdtIntegrationDetailAddress);
                KeyboardUtils.hideSoftInput(this, mEdtintegrationMessage);
                // Provinces are requested only while the list is empty; once showCityList fills
                // it, later taps reopen the picker from the cached lists.
                if (provinceList == null || provinceList.size() == 0) {
                    mPresenter.showData(1, null);
                } else {
                    showCityPicker();
                }
                break;
            case R.id.btn_integration_exchange_now:
                clearParams();
                // The typed address is saved to preferences before sending, so initData can
                // prefill it on the next visit whatever the exchange outcome.
                address = mEdtIntegrationDetailAddress.getText().toString().trim();
                net.nashlegend.anypref.AnyPref.getPrefs("CityAnyInfo")
                        .putString("address",address).apply();
                message = mEdtintegrationMessage.getText().toString().trim();
                // province and city carry ids, not names, and are empty strings when nothing was
                // saved or picked.
                mParams.put("gid", gid);
                mParams.put("exchange_count", exchangeCount);
                mParams.put("province", provinceId);
                mParams.put("city", cityId);
                mParams.put("address", address);
                mParams.put("msg", message);
                // Code 0 submits the exchange; the response is handled in showExchangeResult.
                mPresenter.showData(0, mParams);
                break;
        }
    }

    @Override
    public void onOptionsSelect(int options1, int option2, int options3) {
        // A selection whose entry is not a province bean changes nothing; the label below is then
        // rebuilt from the previous names.
        if (provinceList.get(options1) != null && provinceList.get(options1) instanceof CityListInfo.ProvinceListBean) {
            CityListInfo.ProvinceListBean tempProvince = (CityListInfo.ProvinceListBean) provinceList.get(options1);
            provinceId = tempProvince.getRegion_id();
            provinceName = tempProvince.getRegion_name();
            // A province with an empty city list gives an out-of-range option2, e.g. 0 with size
            // 0, so the city is cleared instead of indexed.
            if (option2 >= 0 && option2 < cityLists.get(options1).size()) {
                CommonCityListKeyIonfo tempCity = ((CommonCityListKeyIonfo) cityLists.get(options1).get(option2));
                cityId = tempCity.getRegion_id();
                cityName = tempCity.getRegion_name();
            } else {
                cityId = "";
                cityName = "";
            }
            // Persists both names and ids under the keys initData reads, so the choice is
            // prefilled on the next visit.
            net.nashlegend.anypref.AnyPref.getPrefs("CityAnyInfo")
                   .putString("province",provinceName)
                    .putString("provinceId",provinceId)
                    .putString("city",cityName)
                    .putString("cityId",cityId)
                    .apply();
        }
        mTvUserinfoPlace.setText(provinceName +"-"+ cityName);
        Log.e("----", provinceId + "-" + cityId);
    }

    @Override
    public void onQuantityChanged(int oldQuantity, int newQuantity, boolean programmatically) {
        exchangeCount = newQuantity;
        // Integer arithmetic on the unit price: "50" with quantity 3 gives 150, stored back as the
        // string "150"; the price extra must be a plain integer string for valueOf to parse it.
        int tempprice = Integer.valueOf(unitPrice)*newQuantity;
        totalPrice = String.valueOf(tempprice);
        mTvIntegrationExchangeMoney.setText(tempprice + UserInfoUtils.getMoneyName());
    }

    /**
     * Only logs when the quantity view reports its limit; quantity and total keep their last
     * values.
     */
    @Override
    public void onLimitReached() {
        Log.d(getClass().getSimpleName(), "Limit reached");
    }



}
