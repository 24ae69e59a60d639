/*
 * Lets a user fill in one less-than-truckload order entry and returns it to the calling screen.
 * The entry arrives as the serializable "info" extra; it is shown when prefilled, or a new one is
 * made. Sub-screens for address, cargo list, bank card, logistics and arrival station write their
 * picks into mInfo through onActivityResult. Editing weight or volume, or choosing a pricing mode,
 * posts a price request through the presenter; success writes the returned upstream cost into both
 * the freight field and mInfo. Save checks the required fields, copies the form into mInfo and
 * returns it with ChooseAddressActivity.RETURN_CODE.
 */
package com.sollaro.ctms_drivers.home.place_order.less_order;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sollaro.ctms_drivers.R;
import com.sollaro.ctms_drivers.bases.BaseModelImpl;
import com.sollaro.ctms_drivers.bases.BasePresenterImpl;
import com.sollaro.ctms_drivers.bases.BaseView;
import com.sollaro.ctms_drivers.bases.BasesActivity;
import com.sollaro.ctms_drivers.common.UrlContent;
import com.sollaro.ctms_drivers.home.my.bank.BankCardListActivity;
import com.sollaro.ctms_drivers.home.my.bank.BankCardListBean;
import com.sollaro.ctms_drivers.home.place_order.FreightBean;
import com.sollaro.ctms_drivers.home.place_order.PlaceOrderBean;
import com.sollaro.ctms_drivers.home.place_order.arrive_station.ArriveStationActivity;
import com.sollaro.ctms_drivers.home.place_order.arrive_station.ArriveStationBean;
import com.sollaro.ctms_drivers.home.place_order.cargo_info.CargoInfoActivity;
import com.sollaro.ctms_drivers.home.place_order.cargo_info.CargoInfoBean;
import com.sollaro.ctms_drivers.home.place_order.common_logistics.CommonLogisticsActivity;
import com.sollaro.ctms_drivers.home.place_order.common_logistics.LogisticsBean;
import com.sollaro.ctms_drivers.map.ChooseAddressActivity;
import com.sollaro.ctms_drivers.tools.JsonUtils;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

import java.util.Arrays;
import java.util.List;

/**
 * 零担下单
 */
public class LessOrderActivity extends BasesActivity implements BaseView<String> {

    @BindView(R.id.radio_group)
    RadioGroup mRadioGroup;
    @BindView(R.id.tv_calculator) //运费计算器
            TextView tv_calculator;
    @BindView(R.id.tv_site) //收货地址(公司名称)
            TextView tv_site;
    @BindView(R.id.tv_address) //收货地址(详细地址)
            TextView tv_address;
    @BindView(R.id.tv_freight) //上游成本
            TextView tv_freight;
    @BindView(R.id.et_payment) //代收货款
            EditText et_payment;

    @BindView(R.id.tv_pay_type) //付款方式
            TextView tv_pay_type;
    @BindView(R.id.tv_logistics)
    TextView tv_logistics;
    @BindView(R.id.tv_branch)
    TextView tv_branch;
    @BindView(R.id.et_remark)
    EditText et_remark;
    @BindView(R.id.switch_button)
    Switch switch_button;
    @BindView(R.id.ll_bank)
    LinearLayout ll_bank;
    @BindView(R.id.tv_bank_info)
    TextView tv_bank_info;
    @BindView(R.id.tv_cargo_info) //货物详细
    TextView tv_cargo_info;
    @BindView(R.id.et_cargo_name) //货物名称
    TextView et_cargo_name;
    @BindView(R.id.et_cargo_number) //货物件数
    TextView et_cargo_number;
    @BindView(R.id.et_cargo_weight) //货物重量
    TextView et_cargo_weight;
    @BindView(R.id.et_cargo_volume) //货物体积
    TextView et_cargo_volume;

    /**
     * Order entry being edited; after initView it is never null, because a fresh one is made when
     * no prefilled entry was passed in.
     */
    private PlaceOrderBean.DetailList mInfo;
    /**
     * Holds the cargo item list. It is sent to the cargo screen and replaced by what that screen
     * returns, and on save its list is copied into mInfo.
     */
    private CargoInfoBean mCargoInfoBean = new CargoInfoBean();
    private BasePresenterImpl mPresenter;
    private Intent intent;
    /**
     * Follows the collection switch. On save, bank and collection data are kept only while this is
     * "1".
     */
    private String paymentType = "0"; //表示是否代收货款 1是 0否
    private OptionsPickerView<String> mPvOptions,mPvOptions1;
    /**
     * Index of the chosen pricing mode: 0 prices by weight, 1 by volume, and 0 until the user
     * picks. Only the watcher whose mode matches sends price requests.
     */
    private int mOptions1 = 0;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_less_order;
    }

    @Override
    protected void initView() {
        appBar("零担");
        mPresenter = new BasePresenterImpl(this,this,new BaseModelImpl());
        // May be null or an unfilled entry; the isInfo check below decides whether the form is
        // prefilled.
        mInfo = (PlaceOrderBean.DetailList) getIntent().getSerializableExtra("info");
        setEditText(et_payment,2);

        // This callback runs only on user interaction after initView returns, and by then mInfo
        // has been set, so the field write cannot hit null.
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId){
                    case R.id.rb_1:
                        mInfo.deliveryType = "0";//送货上门
                        break;
                    case R.id.rb_2:
                        mInfo.deliveryType = "1";//网点自提
                        break;
                }
            }
        });

        // Only an entry flagged isInfo == 1 prefills the form; otherwise a blank entry is made so
        // later writes to mInfo have a target.
        if (mInfo != null && mInfo.isInfo == 1){
            tv_site.setText(mInfo.deliveryAddressName);
            // Hides the detail-address line when there is no detail text, so an empty row is not
            // shown under the site name.
            tv_address.setVisibility(TextUtils.isEmpty(mInfo.deliveryAddress) ? View.GONE : View.VISIBLE);
            tv_address.setText(mInfo.deliveryAddress);
            et_cargo_name.setText(mInfo.cargoName);
            et_cargo_number.setText(mInfo.cargoNumber);
            et_cargo_weight.setText(mInfo.weight);
            et_cargo_volume.setText(mInfo.volume);
            tv_freight.setText(mInfo.upstreamCost);
            et_payment.setText(mInfo.collectionDelivery);


            // Builds the one-line cargo summary from the first item only. For example, name "Box",
            // count "2", weight "10" and empty volume give "Box|2件|10kg|".
            if (mInfo.detailDtoList != null && !mInfo.detailDtoList.isEmpty()){
                PlaceOrderBean.DetailDtoList cargoInfo = mInfo.detailDtoList.get(0);
                String cargo_info = cargoInfo.cargoName + "|";
                if (!TextUtils.isEmpty(cargoInfo.cargoNumber)){
                    cargo_info = cargo_info + cargoInfo.cargoNumber + "件|";
                }
                if (!TextUtils.isEmpty(cargoInfo.weight)){
                    cargo_info = cargo_info + cargoInfo.weight + "kg|";
                }
                if (!TextUtils.isEmpty(cargoInfo.volume)){
                    cargo_info = cargo_info + cargoInfo.volume + "方";
                }
                tv_cargo_info.setText(cargo_info);
            }
            // The switch is checked here, before its listener is attached further down, so
            // restoring a saved order does not open the bank card list again.
            if (mInfo.collectionPay != null && mInfo.collectionPay.equals("1")){
                switch_button.setChecked(true);
                ll_bank.setVisibility(View.VISIBLE);
                tv_bank_info.setText(mInfo.bank + "   " + mInfo.accountName + " | " + mInfo.bankAccount);
                paymentType = "1";
            }

            // Maps the stored fee type "0" or "1" to its label. Any other value leaves the label
            // empty, and save then asks for a payment method.
            if (mInfo.deliveryFeeType != null){
                int payType = -1;
                switch (mInfo.deliveryFeeType){
                    case "0": //现付
                        payType = 0;
                        break;
                    case "1": //到付
                        payType = 1;
                        break;
                }
                switch (payType){
                    case 0: //现付
                        tv_pay_type.setText("现付（发货时付款）");
                        break;
                    case 1: //到付
                        tv_pay_type.setText("到付（收货时付款）");
                        break;
                }
            }
            // The logistics line is filled only when both name and phone exist, so a half-filled
            // pair stays blank.
            if (!TextUtils.isEmpty(mInfo.appointLogistics) && !TextUtils.isEmpty(mInfo.appointLogisticsPhone)){
                tv_logistics.setText(mInfo.appointLogistics + " | " + mInfo.appointLogisticsPhone);
            }
            // The arrival-station text is shown only when its token exists, matching how the
            // station pick and its remove button set and clear both together.
            if (!TextUtils.isEmpty(mInfo.appointLogisticsArriveToken)){
                tv_branch.setText(mInfo.appointLogisticsArrive);
            }
            et_remark.setText(mInfo.remark);


            // Gives the cargo screen the existing item list, so reopening it shows the items
            // already entered.
            mCargoInfoBean.detailDtoList = mInfo.detailDtoList;
        }else {
            mInfo = new PlaceOrderBean.DetailList();
        }

        switch_button.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                ll_bank.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                // Any toggle updates paymentType. Turning the switch on also opens the bank list
                // with request 108; turning it off only hides the bank row, and save clears the
                // bank fields.
                paymentType = isChecked ? "1" : "0";
                if (isChecked){
                    intent = new Intent(LessOrderActivity.this,BankCardListActivity.class);
                    intent.putExtra("type",1);
                    startActivityForResult(intent,108);
                }
            }
        });
        payType();
        textChange();
    }

    /**
     * Adds text watchers on weight and volume so freight is priced again as the user types. Each
     * watcher acts only while its field is the active pricing mode.
     */
    private void textChange() {
        et_cargo_weight.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Weight drives pricing only in mode 0. The text is sent as the "distance"
                // parameter, and an empty field resets the cost to "0" without a request.
                if (mOptions1 == 0){
                    String distance = s.toString().trim();
                    if (TextUtils.isEmpty(distance)){
                        tv_freight.setText("0");
                        mInfo.upstreamCost = "0";
                    }else {
                        // The shared parameter map is cleared first so keys from an earlier
                        // request are not sent again.
                        mParams.clear();
                        mParams.put("distance",distance);
                        mParams.put("priceItem","01");
                        mParams.put("priceType","重量");
                        // Request type 0 is used for every price call; the presenter delivers the
                        // reply to success.
                        mPresenter.getPostData("http://ctms.example/api/v1/priceStructure/calPriceByDistance",mParams,0);
                    }
                }
            }
        });
        et_cargo_volume.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same flow as the weight watcher, used only in mode 1, with the volume price
                // type.
                if (mOptions1 == 1){
                    String distance = s.toString().trim();
                    if (TextUtils.isEmpty(distance)){
                        tv_freight.setText("0");
                        mInfo.upstreamCost = "0";
                    }else {
                        mParams.clear();
                        mParams.put("distance",distance);
                        mParams.put("priceItem","01");
                        mParams.put("priceType","体积");
                        mPresenter.getPostData("http://ctms.example/api/v1/priceStructure/calPriceByDistance",mParams,0);
                    }
                }
            }
        });
    }

    /**
     * Builds two option pickers: one sets the payment method, the other sets the pricing mode and
     * prices right away.
     */
    private void payType() {
        String[] payType = getResources().getStringArray(R.array.pay_type);
        List<String> strings = Arrays.asList(payType);
        mPvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                tv_pay_type.setText(strings.get(options1));

                // The chosen row index is stored as a string. Picking the second row gives "1",
                // the value initView shows with the collect-on-delivery label when the order is
                // reopened.
                mInfo.deliveryFeeType = options1 + "";
            }

        })
                .setTitleText("付款方式")
                .setContentTextSize(17)//设置滚轮文字大小
                .setDividerColor(Color.LTGRAY)//设置分割线的颜色
                .setSubCalSize(16)
                .setBgColor(getResources().getColor(R.color.white))
                .setTitleBgColor(getResources().getColor(R.color.defaulterColor))
                .setTitleColor(Color.WHITE)
                .setCancelColor(Color.WHITE)
                .setSubmitColor(Color.WHITE)
                .setTextColorCenter(Color.BLACK)
                .build();
        mPvOptions.setPicker(strings);


        String[] compute_mode = getResources().getStringArray(R.array.compute_mode);
        List<String> computeMode = Arrays.asList(compute_mode);
        mPvOptions1 = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Picking a mode stores it in mOptions1, which gates the two watchers, and then
                // prices at once from the field for that mode. An empty field sets the cost to "0"
                // and sends no request.
                mParams.clear();
                mOptions1 = options1;
                String distance;
                if (mOptions1 == 0){
                    distance = et_cargo_weight.getText().toString().trim();
                    mParams.put("priceType","重量");
                }else {
                    distance = et_cargo_volume.getText().toString().trim();
                    mParams.put("priceType","体积");
                }

                if (TextUtils.isEmpty(distance)){
                    tv_freight.setText("0");
                    mInfo.upstreamCost = "0";
                }else {
                    mParams.put("distance",distance);
                    mParams.put("priceItem","01");
                    mPresenter.getPostData("http://ctms.example/api/v1/priceStructure/calPriceByDistance",mParams,0);
                }
            }

        })
                .setTitleText("运费计算")
                .setContentTextSize(17)//设置滚轮文字大小
                .setDividerColor(Color.LTGRAY)//设置分割线的颜色
                .setSubCalSize(16)
                .setBgColor(getResources().getColor(R.color.white))
                .setTitleBgColor(getResources().getColor(R.color.defaulterColor))
                .setTitleColor(Color.WHITE)
                .setCancelColor(Color.WHITE)
                .setSubmitColor(Color.WHITE)
                .setTextColorCenter(Color.BLACK)
                .build();
        mPvOptions1.setPicker(computeMode);
    }

    /**
     * Both the bank row and the collection switch open the bank list with request 108. Results are
     * told apart by resultCode, not request code.
     */
    @OnClick({R.id.tv_calculator,R.id.ll_cargo_info,R.id.ll_pay_type,R.id.tv_save,
            R.id.ll_destination,R.id.ll_logistics,R.id.ll_bank,R.id.tv_remove_logistics,
            R.id.tv_remove_branch,R.id.ll_arrive_station})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.tv_calculator:
                mPvOptions1.show();
                break;
            case R.id.ll_pay_type:
                mPvOptions.show();
                break;
            case R.id.ll_cargo_info:
                intent = new Intent(this,CargoInfoActivity.class);
                intent.putExtra("cargoInfoBean",mCargoInfoBean);
                startActivityForResult(intent,103);
                break;
            case R.id.ll_destination:
                Intent intent1 = new Intent(this, ChooseAddressActivity.class);
                intent1.putExtra("type",1);
                // The current entry is passed to the address screen, and the result handler
                // replaces mInfo with the object sent back.
                intent1.putExtra("info",mInfo);
                startActivityForResult(intent1,102);
                break;
            case R.id.ll_logistics:
                intent = new Intent(this,CommonLogisticsActivity.class);
                startActivityForResult(intent,111);
                break;
            case R.id.ll_arrive_station:
                intent = new Intent(this,ArriveStationActivity.class);
                startActivityForResult(intent,115);
                break;
            case R.id.ll_bank:
                intent = new Intent(this,BankCardListActivity.class);
                intent.putExtra("type",1);
                startActivityForResult(intent,108);
                break;
            // Clears every chosen-logistics field, coordinates and token included, so nothing from
            // the removed choice is saved.
            case R.id.tv_remove_logistics:
                mInfo.appointLogistics = "";
                mInfo.appointLogisticsPhone = "";
                mInfo.appointLogisticsLatitude = "";
                mInfo.appointLogisticsLongitude = "";
                mInfo.appointLogisticsAddress = "";
                mInfo.appointLogisticsToken = "";
                tv_logistics.setText("");
                break;
            // Clears the arrival-station token and its display text together; initView relies on
            // the token to decide whether to show that text.
            case R.id.tv_remove_branch:
                mInfo.appointLogisticsArriveToken = "";
                tv_branch.setText("");
                mInfo.appointLogisticsArrive = "";
                break;
            // Checks run in order: address, then the four cargo fields, then payment method. The
            // first failure shows a toast and returns, leaving mInfo as it was.
            case R.id.tv_save:
                if (TextUtils.isEmpty(mInfo.consigneeName) || TextUtils.isEmpty(mInfo.deliveryAddressName)){
                    toastShow("请选择收货地址");
                    return;
                }
                String cargoName = et_cargo_name.getText().toString().trim();
                String cargoNumber = et_cargo_number.getText().toString().trim();
                String cargoWeight = et_cargo_weight.getText().toString().trim();
                String cargoVolume = et_cargo_volume.getText().toString().trim();
                if (TextUtils.isEmpty(cargoName) || TextUtils.isEmpty(cargoNumber) || TextUtils.isEmpty(cargoWeight) || TextUtils.isEmpty(cargoVolume)){
                    toastShow("货物信息不能为空");
                    return;
                }
                // The label text is checked rather than deliveryFeeType, so a type restored from a
                // value other than "0" or "1" still counts as unset.
                String payType = tv_pay_type.getText().toString().trim();
                if (TextUtils.isEmpty(payType)){
                    toastShow("请选择付款方式");
                    return;
                }
                mInfo.cargoName = cargoName;
                mInfo.cargoNumber = cargoNumber;
                mInfo.weight = cargoWeight;
                mInfo.volume = cargoVolume;

                String bankInfo = tv_bank_info.getText().toString().trim();
                String payment = et_payment.getText().toString().trim();
                // The typed collection amount is stored even when collection is off, but the
                // collection flag below decides whether it applies.
                mInfo.collectionDelivery = payment;
                // Collection is kept only when the switch is on and a bank card line is present;
                // then an amount is required. Otherwise the bank fields are blanked and the flag
                // set to "0".
                if (paymentType.equals("1") && !TextUtils.isEmpty(bankInfo)){
                    if (TextUtils.isEmpty(payment)){
                        toastShow("请填写代收货款");
                        return;
                    }
                    mInfo.collectionPay = "1";
                }else {
                    mInfo.accountName = "";
                    mInfo.bank = "";
                    mInfo.bankNo = "";
                    mInfo.bankAccount = "";
                    mInfo.collectionPay = "0";
                }
                mInfo.detailDtoList = mCargoInfoBean.detailDtoList;
                mInfo.remark = et_remark.getText().toString().trim();
                mInfo.branchCode = UrlContent.BRANCH_CODE;

                Intent intent = new Intent();
                intent.putExtra("info",mInfo);
                // The entry is returned with the address screen's result code, the same code this
                // activity handles when an address is picked.
                setResult(ChooseAddressActivity.RETURN_CODE,intent);
                finish();
                break;
        }
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Dispatch is by resultCode. Each child screen returns its own constant, so one switch
        // serves all the launches above.
        switch (resultCode){
            case ChooseAddressActivity.RETURN_CODE:  //选择收货地址
                // Replaces the whole entry with the returned object; edits made only to the old
                // instance survive only if the returned object carries them.
                mInfo = (PlaceOrderBean.DetailList) data.getSerializableExtra("info");
                tv_address.setVisibility(View.VISIBLE);
                tv_site.setText(mInfo.deliveryAddressName);
                tv_address.setText(mInfo.deliveryAddress);
                break;
            case CargoInfoActivity.CARGO_INFO_CODE: //添加货物信息
                mCargoInfoBean = (CargoInfoBean) data.getSerializableExtra("cargoInfoBean");
                List<PlaceOrderBean.DetailDtoList> detailDtoList = mCargoInfoBean.detailDtoList;
                // The summary line uses the first item only, while the loop below sums totals over
                // all items. This step expects at least one item in the list.
                PlaceOrderBean.DetailDtoList cargoInfo = detailDtoList.get(0);
                String cargo_info = cargoInfo.cargoName + "|";
                if (!TextUtils.isEmpty(cargoInfo.cargoNumber)){
                    cargo_info = cargo_info + cargoInfo.cargoNumber + "件|";
                }
                if (!TextUtils.isEmpty(cargoInfo.weight)){
                    cargo_info = cargo_info + cargoInfo.weight + "kg|";
                }
                if (!TextUtils.isEmpty(cargoInfo.volume)){
                    cargo_info = cargo_info + cargoInfo.volume + "方";
                }
                double number = 0;
                double weight = 0, volume = 0;
                StringBuilder name = new StringBuilder();
                // Totals use parseAmount, so a blank or bad value adds 0. Counts "2" and "3" sum
                // to 5.0; weights "1.5" and "2" sum to 3.5.
                for (int i = 0; i < detailDtoList.size(); i++) {
                    name.append(detailDtoList.get(i).cargoName).append("，");
                    number = number + parseAmount(detailDtoList.get(i).cargoNumber);
                    weight = weight + parseAmount(detailDtoList.get(i).weight);
                    volume = volume + parseAmount(detailDtoList.get(i).volume);

                }
                // Drops the trailing separator added after the last name.
                String substring = name.substring(0, name.length() - 1);

                et_cargo_name.setText(substring);
                // A whole count is shown without decimals: 5.0 becomes "5", while 2.5 stays "2.5".
                // Weight and volume always keep the double form, such as "3.0".
                et_cargo_number.setText(number == (long) number ? String.valueOf((long) number) : String.valueOf(number));
                // Setting weight and volume fires their watchers, so freight is priced again from
                // the new totals for the active mode.
                et_cargo_weight.setText(weight + "");
                et_cargo_volume.setText(volume + "");
                tv_cargo_info.setText(cargo_info);
                break;
            case BankCardListActivity.BANK_CARD_LIST_CODE: //添加银行卡
                BankCardListBean.ListBean listBean = (BankCardListBean.ListBean) data.getSerializableExtra("listBean");
                tv_bank_info.setText(listBean.bank + " " + listBean.accountName + " | " + listBean.bankAccount);
                mInfo.accountName = listBean.accountName;
                mInfo.bank = listBean.bank;
                mInfo.bankNo = listBean.bankNo;
                mInfo.bankAccount = listBean.bankAccount;
                break;
            case CommonLogisticsActivity.COMMON_LOGISTICS_CODE: //选择指定物流
                // Type "1" is a saved logistics company, which carries coordinates and no token.
                // Anything else is a station bean, which carries a token and has its coordinates
                // blanked.
                if (data.getStringExtra("type").equals("1")){//常用物流
                    LogisticsBean.ListBean listBean1 = (LogisticsBean.ListBean) data.getSerializableExtra("listBean");

                    mInfo.appointLogistics = listBean1.logisticsName;
                    mInfo.appointLogisticsPhone = listBean1.linkPhone;
                    mInfo.appointLogisticsLatitude = listBean1.latitude;
                    mInfo.appointLogisticsLongitude = listBean1.longitude;
                    mInfo.appointLogisticsAddress = listBean1.address;
                    mInfo.appointLogisticsToken = "";
                    tv_logistics.setText(mInfo.appointLogistics + " | " + mInfo.appointLogisticsPhone);
                }else { //指定物流
                    ArriveStationBean.ListBean listBean1 = (ArriveStationBean.ListBean) data.getSerializableExtra("listBean");
                    mInfo.appointLogistics = listBean1.logisticsName;
                    mInfo.appointLogisticsPhone = listBean1.logisticsPhone;
                    mInfo.appointLogisticsAddress = listBean1.logisticsAddress;
                    mInfo.appointLogisticsToken = listBean1.logisticsToken;
                    mInfo.appointLogisticsLatitude = "";
                    mInfo.appointLogisticsLongitude = "";
                    tv_logistics.setText(mInfo.appointLogistics + " | " + mInfo.appointLogisticsPhone);
                }
                break;
            case ArriveStationActivity.ARRIVE_STATION_CODE: //指定到站
                ArriveStationBean.ListBean bean = (ArriveStationBean.ListBean) data.getSerializableExtra("listBean");
                // The station code is stored as the token, and the display text is also kept in
                // the entry so initView can show it again later.
                mInfo.appointLogisticsArriveToken = bean.code;
                tv_branch.setText(bean.logisticsName + " | " + bean.logisticsPhone + " | " + bean.logisticsAddress);
                mInfo.appointLogisticsArrive = bean.logisticsName + " | " + bean.logisticsPhone + " | " + bean.logisticsAddress;
                break;

        }
    }

    /**
     * Turns a numeric string into a double for the cargo totals. Null or blank gives 0, unparsable
     * text gives 0, and " 2.5 " gives 2.5.
     */
    private double parseAmount(String value) {
        if (TextUtils.isEmpty(value)) {
            return 0;
        }
        try {
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Called with the price reply. Its resp.obj value is shown as freight and stored as the
     * upstream cost sent back on save.
     */
    @Override
    public void success(String bean) {//计算零担运费
        FreightBean freightBean = JsonUtils.GsonToBean(bean, FreightBean.class);
        tv_freight.setText(freightBean.resp.obj + "");
        mInfo.upstreamCost = freightBean.resp.obj;
    }

    @Override
    public void refresh(String bean) {

    }

    @Override
    public void loadMore(String bean) {

    }

    @Override
    public void failed(String content) {

    }

    @Override
    public void others(String bean, int type) {

    }
}
