/*
 * Lets the user choose a delivery point on a map and attach a contact name and phone to it. When
 * the camera stops moving, its center is reverse-geocoded, and a point of interest or the
 * formatted address fills the site panel and the editable name and address fields. Typing in the
 * search box fetches input tips into a list. Tapping a tip moves the camera there, so the same
 * reverse-geocode path runs, with mName and mAddress overriding its text once. Confirm validates
 * the contact, writes the fields and the last geocoded coordinates into the passed detail object,
 * and returns it with RETURN_CODE.
 */
package com.sollaro.ctms_drivers.map;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Rect;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.sollaro.ctms_drivers.R;
import com.sollaro.ctms_drivers.bases.BasesActivity;
import com.sollaro.ctms_drivers.home.place_order.PlaceOrderBean;
import com.sollaro.ctms_drivers.tools.TextUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * 选择地址
 */
public class ChooseAddressActivity extends BasesActivity
        implements Inputtips.InputtipsListener, AMap.OnCameraChangeListener, GeocodeSearch.OnGeocodeSearchListener {
    /**
     * Result code given to setResult on confirm, together with the edited object under the "info"
     * extra.
     */
    public static final int RETURN_CODE = 11;
    @BindView(R.id.map_view)
    MapView mMapView;
    private AMap aMap;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_site)
    TextView tv_site;
    @BindView(R.id.tv_location_address)
    TextView tv_location_address;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_address)
    EditText tv_address;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.iv_dian)
    ImageView iv_dian;
    @BindView(R.id.ll_layout)
    LinearLayout ll_layout;
    @BindView(R.id.ll_layout_site)
    LinearLayout ll_layout_site;
    @BindView(R.id.ll_layout_affirm)
    LinearLayout ll_layout_affirm;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    /**
     * Rebuilt on every non-empty text change; each instance issues one asynchronous tips request
     * answered in onGetInputtips.
     */
    private Inputtips mInputTips;
    private InputtipsQuery mInputquery;
    /**
     * Kept so the tip click handler can detach it while setting the search text in code, then
     * attach it again.
     */
    private TextWatcher mWatcher;
    private ChooseAddressAdapter mChooseAddressAdapter;
    /**
     * City code from the last reverse-geocode result, passed to each tips query. It is empty until
     * the first result; setCityLimit(false) keeps results from being limited to it.
     */
    private String mCityCode = "";
    private TranslateAnimation translateAnimation;
    private GeocodeSearch geocoderSearch;
    /**
     * Slide animations built once in _Animation; the "1" pair is used on ll_layout_affirm during
     * camera moves.
     */
    private TranslateAnimation mMShowAction, mHiddenAction, mMShowAction1, mHiddenAction1;
    /**
     * Point of the last successful reverse geocode, 0 until one arrives; confirm writes these
     * values, not the live camera center.
     */
    private double mLatitude = 0, mLongitude = 0;
    /**
     * Detail object read from the "info" extra, edited in place and returned on confirm.
     */
    private PlaceOrderBean.DetailList mInfo;
    /**
     * One-shot override for the next reverse-geocode result; onRegeocodeSearched shows these
     * instead of the geocoder's text and then empties them.
     */
    private String mName, mAddress;
    /**
     * Delayed restore started on a location fix; unsubscribed in onDestroy if still pending.
     */
    private Subscription mSubscribe;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_choose_address;
    }

    @Override
    protected void initView() {
        // A missing "type" extra reads as 0; any other value swaps the center marker image to
        // R.mipmap.shou.
        int type = getIntent().getIntExtra("type", 0);
        if (type != 0) {
            iv_dian.setImageResource(R.mipmap.shou);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(ChooseAddressActivity.this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        // The MapView must receive onCreate before getMap is used; the other lifecycle calls are
        // forwarded in onResume, onPause, onSaveInstanceState and onDestroy.
        mMapView.onCreate(savedInstanceState);
        if (aMap == null) {
            aMap = mMapView.getMap();
        }
        // Built before the camera listener is registered, because onCameraChange starts
        // mHiddenAction1.
        _Animation();
        aMap.getUiSettings().setZoomControlsEnabled(false);
        locationSite();
        aMap.moveCamera(CameraUpdateFactory.zoomTo(13));
        aMap.setOnCameraChangeListener(this);
        geocoderSearch = new GeocodeSearch(this);
        geocoderSearch.setOnGeocodeSearchListener(this);
        mInfo = (PlaceOrderBean.DetailList) getIntent().getSerializableExtra("info");
        // A detail object already marked filled (isInfo == 1) is restored only after a location
        // fix plus a one-second delay. search() runs inside that delayed step, after et_search is
        // filled, so the restored text does not start a tips request.
        if (mInfo != null && mInfo.isInfo == 1) {
            aMap.setOnMyLocationChangeListener(new AMap.OnMyLocationChangeListener() {
                @Override
                public void onMyLocationChange(Location location) {
                    mSubscribe = Observable.timer(1, TimeUnit.SECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Action1<Long>() {
                                @Override
                                public void call(Long aLong) {
                                    // Staged so that the reverse geocode triggered by the camera
                                    // move below shows the saved name and address instead of a
                                    // nearby point of interest.
                                    mName = mInfo.deliveryAddressName;
                                    mAddress = mInfo.deliveryAddress;
                                    et_search.setText(mInfo.deliveryAddressName);
                                    et_name.setText(mInfo.consigneeName);
                                    et_phone.setText(mInfo.consigneePhone);
                                    search();
                                    mInfo.consigneePhone = et_phone.getText().toString().trim();
                                    LatLng latLng = new LatLng(mInfo.latitude, mInfo.longitude);
                                    // When this move ends, onCameraChangeFinish reverse-geocodes
                                    // the stored coordinates and updates mLatitude and mLongitude.
                                    aMap.animateCamera(CameraUpdateFactory.changeLatLng(latLng));
                                }
                            });
                }
            });
        } else {
            search();
        }
    }

    /**
     * 申请权限
     */
    public void requestPower() {
        // Requests READ_CONTACTS with request code 1 only when it is not granted and no rationale
        // is due; if a rationale would be shown, nothing is requested.
        if ((ContextCompat.checkSelfPermission(ChooseAddressActivity.this, Manifest.permission.READ_CONTACTS)
                != PackageManager.PERMISSION_GRANTED)) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(ChooseAddressActivity.this, Manifest.permission.READ_CONTACTS)) {
                ActivityCompat.requestPermissions(ChooseAddressActivity.this, new String[]{Manifest.permission.READ_CONTACTS}, 1);
            }
        }
    }

    /**
     * 初始化动画
     */
    private void _Animation() {
        // mMShowAction slides a view down from one own height above into place over 500 ms;
        // mHiddenAction reverses it. mMShowAction1 and mHiddenAction1 do the same from and to one
        // height below, over 300 ms.
        mMShowAction = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF,
                0, TranslateAnimation.RELATIVE_TO_SELF, -1, TranslateAnimation.RELATIVE_TO_SELF, 0);
        mMShowAction.setDuration(500);
        mHiddenAction = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF,
                0, TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, -1);
        mHiddenAction.setDuration(500);
        mMShowAction1 = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF,
                0, TranslateAnimation.RELATIVE_TO_SELF, 1, TranslateAnimation.RELATIVE_TO_SELF, 0);
        mMShowAction1.setDuration(300);
        mHiddenAction1 = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF,
                0, TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 1);
        mHiddenAction1.setDuration(300);
    }

    /**
     * Each call attaches a new watcher to et_search. Trimmed non-empty text, for example "  park "
     * becoming "park", starts a tips query; empty text hides the list and shows the site panel
     * again.
     */
    private void search() {
        mWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String newText = s.toString().trim();
                if (!TextUtils.isEmpty(newText)) {
                    if (mInputquery != null) {
                        mInputquery = null;
                    }
                    // The query uses the city code of the last geocode result, or an empty string
                    // before the first one arrives.
                    mInputquery = new InputtipsQuery(newText, mCityCode);
                    mInputquery.setCityLimit(false);
                    if (mInputTips != null) {
                        mInputTips = null;
                    }
                    mInputTips = new Inputtips(ChooseAddressActivity.this, mInputquery);
                    mInputTips.setInputtipsListener(ChooseAddressActivity.this);
                    mInputTips.requestInputtipsAsyn();
                } else {
                    ll_layout_site.setVisibility(View.VISIBLE);
                    mRecyclerView.setVisibility(View.GONE);
                }
            }
        };
        et_search.addTextChangedListener(mWatcher);
    }

    /**
     * 初始化地图
     */
    private void locationSite() {
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        // Location requests are spaced 2000 ms apart; the blue dot is shown but the built-in
        // locate button is hidden, and iv_location re-centers instead.
        myLocationStyle.interval(2000);
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE);
        myLocationStyle.showMyLocation(true);
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        aMap.setMyLocationEnabled(true);
    }

    @OnClick({R.id.iv_clear, R.id.rl_get_info, R.id.iv_location, R.id.tv_confirm})
    @Override
    public void onClick(View view) {
        // The base class handles the click first; then the cases below act on this screen's views.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_confirm:
                String trim = et_name.getText().toString().trim();
                String trim1 = et_phone.getText().toString().trim();
                // Confirm stops with a toast on an empty trimmed name or on a phone that
                // TextUtil.isMobile rejects; nothing is returned in that case.
                if (TextUtils.isEmpty(trim)) {
                    toastShow("请输入联系人姓名");
                    return;
                }
                if (!TextUtil.isMobile(trim1)) {
                    toastShow("请输入正确的手机号");
                    return;
                }
                // Name and address come from tv_name and the editable tv_address, so user edits to
                // the address win over the geocoder's text.
                mInfo.deliveryAddressName = tv_name.getText().toString().trim();
                mInfo.deliveryAddress = tv_address.getText().toString().trim();
                mInfo.consigneeName = trim;
                mInfo.consigneePhone = trim1;
                // If a geocode is still pending after a pan, these are the previous point's
                // coordinates.
                mInfo.latitude = mLatitude;
                mInfo.longitude = mLongitude;
                boolean selected = checkbox.isChecked();
                mInfo.choose = selected ? 1 : 0;
                // Marks the object as filled, so opening this screen again with it takes the
                // restore path in initView.
                mInfo.isInfo = 1;
                Intent intent = new Intent();
                intent.putExtra("info", mInfo);
                setResult(RETURN_CODE, intent);
                finish();
                break;
            case R.id.iv_clear:
                // Clearing runs the watcher's empty-text branch, which hides the tip list and
                // shows the site panel.
                et_search.setText("");
                break;
            case R.id.iv_location:
                Location myLocation = aMap.getMyLocation();
                // There is no fix before the first location update, so the button does nothing
                // until one arrives.
                if (myLocation == null) {
                    break;
                }
                LatLng latLng = new LatLng(myLocation.getLatitude(), myLocation.getLongitude());
                aMap.animateCamera(CameraUpdateFactory.changeLatLng(latLng));
                break;
            case R.id.rl_get_info:
                // 查询不到联系人时视为未开启读取联系人权限
                ContentResolver reContentResolverol = ChooseAddressActivity.this.getContentResolver();
                Uri uri = ContactsContract.Contacts.CONTENT_URI;
                String[] projection = {ContactsContract.CommonDataKinds.Phone._ID,
                        ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME};
                Cursor cursor;
                try {
                    cursor = reContentResolverol.query(uri, projection, null,
                            null, null);
                } catch (SecurityException e) {
                    toastShow("此功能需要开启取读联系人信息权限，请到设置页面设置！");
                    requestPower();
                    return;
                }
                if (cursor != null) {
                    if (cursor.getCount() < 1) {
                        toastShow("此功能需要开启取读联系人信息权限，请到设置页面设置！");
                        cursor.close();
                        return;
                    }
                    cursor.close();
                }
                // Opens the system picker for phone entries; the chosen entry comes back in
                // onActivityResult under request code 0.
                Intent intent1 = new Intent(Intent.ACTION_PICK, Uri.parse("content://contacts"));
                intent1.setType("vnd.android.cursor.dir/phone_v2");
                startActivityForResult(intent1, 0);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mMapView != null) {
            mMapView.onDestroy();
        }
        if (mSubscribe != null && !mSubscribe.isUnsubscribed()) {
            mSubscribe.unsubscribe();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mMapView != null) {
            mMapView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mMapView != null) {
            mMapView.onPause();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mMapView != null) {
            mMapView.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        // While the map moves, the tip list and site panel are hidden, the confirm panel slides
        // away, and the site text shows a placeholder until the next geocode result.
        if (mRecyclerView.getVisibility() == View.VISIBLE) {
            mRecyclerView.setVisibility(View.GONE);
        }
        if (ll_layout_affirm.getVisibility() == View.VISIBLE) {
            ll_layout_affirm.startAnimation(mHiddenAction1);
            ll_layout_affirm.setVisibility(View.GONE);
        }
        if (ll_layout_site.getVisibility() == View.VISIBLE) {
            ll_layout_site.setVisibility(View.GONE);
            // toggleSoftInput flips the keyboard state, so it is called only when isSoftShowing
            // reports the keyboard open; otherwise it would open it.
            if (isSoftShowing()) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        tv_site.setText("搜索中...");
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        LatLng latLng = cameraPosition.target;
        LatLonPoint latLonPoint = new LatLonPoint(latLng.latitude, latLng.longitude);
        // Reverse-geocodes the final camera center within a 200 m radius; the answer arrives
        // asynchronously in onRegeocodeSearched.
        RegeocodeQuery regeocodeQuery = new RegeocodeQuery(latLonPoint, 200, GeocodeSearch.AMAP);
        geocoderSearch.getFromLocationAsyn(regeocodeQuery);
        // Both panels come back as soon as movement stops, before the geocode answer arrives.
        ll_layout_affirm.startAnimation(mMShowAction1);
        ll_layout_affirm.setVisibility(View.VISIBLE);
        ll_layout_site.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
        // The marker bounces on every answer, including failed ones.
        animation();
        // Only code 1000 with a non-null address is used; otherwise the fields and coordinates
        // keep their previous values and tv_site keeps its placeholder.
        if (rCode != 1000 || regeocodeResult == null || regeocodeResult.getRegeocodeAddress() == null) {
            return;
        }
        RegeocodeAddress regeocodeAddress = regeocodeResult.getRegeocodeAddress();
        List<PoiItem> poiItems = regeocodeAddress.getPois();
        // The first point of interest is the default, and the last one whose title equals the
        // trimmed search text replaces it. With search text "A" and titles [B, A, C], index
        // becomes 1.
        if (!poiItems.isEmpty()) {
            String trim = et_search.getText().toString().trim();
            int index = 0;
            for (int i = 0; i < poiItems.size(); i++) {
                if (poiItems.get(i).getTitle().equals(trim)) {
                    index = i;
                }
            }
            tv_site.setText(poiItems.get(index).getTitle());
            // The shown address is the district text followed by the point of interest's snippet.
            tv_location_address.setText(regeocodeAddress.getDistrict() + poiItems.get(index).getSnippet());
            tv_name.setText(poiItems.get(index).getTitle());
            tv_address.setText(regeocodeAddress.getDistrict() + poiItems.get(index).getSnippet());
        } else {
            // Without points of interest, the formatted address fills all four fields.
            tv_site.setText(regeocodeAddress.getFormatAddress());
            tv_location_address.setText(regeocodeAddress.getFormatAddress());
            tv_name.setText(regeocodeAddress.getFormatAddress());
            tv_address.setText(regeocodeAddress.getFormatAddress());
        }
        // The coordinates are those of the query, which is the camera center when the camera
        // stopped, not the chosen point of interest's position.
        LatLonPoint latLonPoint = regeocodeResult.getRegeocodeQuery().getPoint();
        mLatitude = latLonPoint.getLatitude();
        mLongitude = latLonPoint.getLongitude();
        // A staged name from a tapped tip or a restore overrides the text above once; emptying it
        // afterwards lets later pans show geocoder results again.
        if (!TextUtils.isEmpty(mName)) {
            tv_site.setText(mName);
            tv_location_address.setText(mAddress);
            tv_name.setText(mName);
            tv_address.setText(mAddress);
            mName = "";
            mAddress = "";
        }
        mCityCode = regeocodeAddress.getCityCode();
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    /**
     * On the first call it creates and attaches a 200 ms accelerating lift of 10% of ll_layout's
     * height, played forward and then reversed once. Later calls restart the same animation.
     */
    public void animation() {
        if (translateAnimation == null) {
            translateAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF,
                    0, TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, -0.1f);
            translateAnimation.setDuration(200);
            translateAnimation.setInterpolator(new AccelerateInterpolator());
            translateAnimation.setRepeatMode(Animation.REVERSE);
            translateAnimation.setRepeatCount(1);
            ll_layout.setAnimation(translateAnimation);
        } else {
            ll_layout.startAnimation(translateAnimation);
        }
    }

    @Override
    public void onGetInputtips(List<Tip> list, int rCode) {
        // Results with any other code are ignored, and the list keeps its old contents.
        if (rCode == 1000) {
            // The list is shown only if the search text is still non-empty, since the answer can
            // arrive after the box was cleared.
            if (mRecyclerView.getVisibility() == View.GONE) {
                String newText = et_search.getText().toString().trim();
                if (!TextUtils.isEmpty(newText)) {
                    mRecyclerView.setVisibility(View.VISIBLE);
                    ll_layout_site.setVisibility(View.GONE);
                }
            }
            // The adapter and its click listener are created on the first result; later results
            // only replace its data.
            if (mChooseAddressAdapter == null) {
                mChooseAddressAdapter = new ChooseAddressAdapter(list);
                mRecyclerView.setAdapter(mChooseAddressAdapter);
                mChooseAddressAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        List<Tip> tips = adapter.getData();
                        LatLonPoint point = tips.get(position).getPoint();
                        // A tip without a point cannot move the camera, so the user is asked for a
                        // more detailed address.
                        if (point == null) {
                            toastShow("区域过大，无法精确定位，请输入或选择详细地址");
                        } else {
                            mRecyclerView.setVisibility(View.GONE);
                            // The watcher is detached around setText so the chosen name does not
                            // start a new tips request and reopen the list.
                            et_search.removeTextChangedListener(mWatcher);
                            // Staged for the reverse geocode that follows the camera move, so the
                            // tip's own name and address win over the nearest point of interest.
                            mAddress = tips.get(position).getDistrict() + tips.get(position).getAddress();
                            mName = tips.get(position).getName();
                            et_search.setText(mName);
                            LatLng latLng = new LatLng(point.getLatitude(), point.getLongitude());
                            aMap.animateCamera(CameraUpdateFactory.changeLatLng(latLng));
                            et_search.addTextChangedListener(mWatcher);
                            InputMethodManager mInputMethodManager =
                                    (InputMethodManager) ChooseAddressActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                            mInputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                        }
                    }
                });
            } else {
                mChooseAddressAdapter.setNewData(list);
            }
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 is the contact picker started from rl_get_info.
        switch (requestCode) {
            case 0:
                if (data != null) {
                    Uri uri = data.getData();
                    String[] contacts = getPhoneContacts(uri);
                    et_name.setText(contacts[0]);
                    // Spaces and then hyphens are stripped, so "12 34-56" becomes "123456".
                    String phone = contacts[1].replace(" ", "");
                    String phone1 = phone.replace("-", "");
                    et_phone.setText(phone1);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Reads DISPLAY_NAME and NUMBER from the first row of the picked entry and returns {name,
     * number}; it returns null when the query gives no cursor.
     */
    private String[] getPhoneContacts(Uri uri) {
        String[] contact = new String[2];
        ContentResolver cr = ChooseAddressActivity.this.getApplicationContext().getContentResolver();
        Cursor cursor = cr.query(uri, null, null, null, null);
        if (cursor != null) {
            cursor.moveToFirst();
            // 取得联系人名字
            int nameFieldColumnIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
            contact[0] = cursor.getString(nameFieldColumnIndex);
            // 取得电话号码
            int numberFieldColumnIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
            contact[1] = cursor.getString(numberFieldColumnIndex);
            cursor.close();
        } else {
            return null;
        }
        return contact;
    }

    /**
     * @return 判断软件盘是否显示
     */
    private boolean isSoftShowing() {
        //获取当前屏幕的大小
        int screenHeight = getWindow().getDecorView().getHeight();
        //获取View可见区域的bottom
        Rect rect = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        // The keyboard counts as shown when the visible frame's bottom is above two thirds of the
        // decor height: with height 1800 and bottom 1000, 1200 > 1000 gives true.
        return screenHeight * 2 / 3 > rect.bottom;
    }

}
