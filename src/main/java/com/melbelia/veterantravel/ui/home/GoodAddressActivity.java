/*
 * Lets the user add or edit an address and, in vipAddress mode, turns the new address into an
 * order and opens payment. initView reads the addresstype and order extras, prefills the form in
 * update mode, and points the commit button at updateaddress or addaddress. Tapping the area text
 * opens a bottom-sheet AddressSelector, and the activity supplies each level of areas itself
 * through the AddressProvider methods, each fetching one level on a new thread. The selector's
 * listener writes the chosen province, city and county ids into fields that the update, add and
 * order requests read later.
 */
package com.melbelia.veterantravel.ui.home;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import cc.shinichi.library.tool.utility.ui.ToastUtil;

import chihane.jdaddressselector.AddressProvider;
import chihane.jdaddressselector.AddressSelector;
import chihane.jdaddressselector.BottomDialog;
import chihane.jdaddressselector.OnAddressSelectedListener;
import chihane.jdaddressselector.model.City;
import chihane.jdaddressselector.model.County;
import chihane.jdaddressselector.model.Province;
import chihane.jdaddressselector.model.Street;

import com.melbelia.veterantravel.R;
import com.melbelia.veterantravel.base.BaseActivity;
import com.melbelia.veterantravel.bean.AddressBean;
import com.melbelia.veterantravel.bean.AreaBean;
import com.melbelia.veterantravel.bean.OrderInfo;
import com.melbelia.veterantravel.data.GoodApi;
import com.melbelia.veterantravel.data.Goodback;
import com.melbelia.veterantravel.ui.pay.PayMoneyActivity;
import com.melbelia.veterantravel.utils.SharedPreferencesUtils;
import com.frame.android.widget.Toolbar;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jaeger.library.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements AddressProvider so the selector built in initSelectAddress asks this activity for
 * every level of areas.
 */
public class GoodAddressActivity extends BaseActivity implements AddressProvider {

    @Override
    public int bindLayout() {
        // One layout serves the update, add and vipAddress modes; initView changes only the title,
        // the button text and the click handler.
        return R.layout.activity_setting_address_edit;
    }

    @Override
    public void doOperation(Context context) {

    }


    /**
     * These fields are assigned by GoodAddressActivity_ViewBinding, so they are null before
     * binding runs and after unbind.
     */
    @BindView(R.id.com_head_title)
    Toolbar com_head_title;

    @BindView(R.id.commit_btn)
    TextView commit_btn;
    @BindView(R.id.et_address_people)
    EditText et_address_people;
    @BindView(R.id.et_address_phone)
    EditText et_address_phone;
    @BindView(R.id.tv_address_area)
    TextView tv_address_area;
    @BindView(R.id.et_address)
    EditText et_address;
    @BindView(R.id.et_zipCode)
    EditText et_zipCode;
    //    输入框的开启关闭相关
    private InputMethodManager imm = null;
    /**
     * Set only in update mode; its addressId identifies the record sent back to the server.
     */
    private AddressBean addressBean;
    /**
     * The value -1 means no selection has set the id, and it is sent as -1 if nothing replaces it.
     * In update mode all three ids start from the stored address; the selector listener overwrites
     * each one only when that level was chosen.
     */
    private long cityId = -1;
    private long areaId = -1;
    private long provinceId = -1;

    String flag = "";
    //    智能选择的控件
    private BottomDialog dialog;
    /**
     * Not read here except to be forwarded to PayMoneyActivity in addorder.
     */
    private OrderInfo orderInfo;
    //    地址页面的类型：update、add 或 vipAddress
    private String type;

    @Override
    public void initView(View view) {
        StatusBarUtil.setTransparentForImageView(this, findViewById(R.id.com_head_title));
//        设定地址的类型,是修改还是添加
        type = getIntent().getStringExtra("addresstype");
//        传递过来的订单得对象
        orderInfo = (OrderInfo) getIntent().getSerializableExtra("pay_order_info");
        // The addresstype extra must be present because equals is called on it directly. A value
        // other than update, add or vipAddress leaves the commit button without a click handler.
        if (type.equals("update")) {
            com_head_title.setTitle("更新地址");
            // Update mode needs an addressbean extra; copying its ids means an unchanged area is
            // resubmitted with its stored ids.
            addressBean = (AddressBean) getIntent().getSerializableExtra("addressbean");
            provinceId = addressBean.getProvinceId();
            cityId = addressBean.getCityId();
            areaId = addressBean.getAreaId();
            commit_btn.setText("更 新 地 址");
            et_address_people.setText(addressBean.getPerson());
            // Puts the cursor after the prefilled name.
            et_address_people.setSelection(et_address_people.getText().toString().length());
            et_address_phone.setText(addressBean.getMobPhone());
            tv_address_area.setText(addressBean.getAreaInfo());
            et_address.setText(addressBean.getAddress());
            et_zipCode.setText(addressBean.getZipCode());
            commit_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    updateaddress(addressBean.getAddressId() + "");
                }
            });
        } else if (type.equals("add")) {
            com_head_title.setTitle("添 加 地 址");
            commit_btn.setText("添 加 地 址");
            commit_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    addaddress();
                }
            });
        } else if (type.equals("vipAddress")) {
            com_head_title.setTitle("添 加 地 址");
            commit_btn.setText("添 加 地 址");
            commit_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    addaddress();
                }
            });
        }

        // Must run before the area text can be tapped, because that listener calls show on the
        // dialog created here.
        initSelectAddress();

//        展示地址得时候
        tv_address_area.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is hidden before the selector sheet opens.
                hideSoftKeyBoard();
                dialog.show();
            }
        });
    }

    /**
     * Checks name, phone, area and detail address in that order and stops at the first empty one
     * with a toast; the zip code may be empty. The values are sent twice, as an encoded query in
     * the url and again in the params map, and on success the screen shows a toast and closes.
     */
    private void updateaddress(final String addressId) {
//        输入框不能为空
        if (et_address_people.getText().toString().isEmpty()) {
            ToastUtil.getInstance()._short(GoodAddressActivity.this, "请输入联系人");
            return;
        }
//        输入框不能为空
        if (et_address_phone.getText().toString().isEmpty()) {
            ToastUtil.getInstance()._short(GoodAddressActivity.this, "请输入联系人电话");
            return;
        }
//        判断用户 输入的是否为空
        if (tv_address_area.getText().toString().isEmpty()) {
//            判断用户是否选择了 所在地区数据
            ToastUtil.getInstance()._short(GoodAddressActivity.this, "请选择省份城市");
            return;
        }
//        输入框不能为空
        if (et_address.getText().toString().isEmpty()) {
            ToastUtil.getInstance()._short(GoodAddressActivity.this, "请输入详细地址");
            return;
        }
        // Requires saved login info, since getUserId is called on what getLoginInfo returns.
        final String userId = SharedPreferencesUtils.getInstance(this).getLoginInfo().getUserId();
        // Text values are percent-encoded with Uri.encode, while the numeric ids are appended as
        // they are; for example an unset cityId appears as cityId=-1. isDefault is always 0.
        String url = "/hdshop-api/api/updateAddress?addressId=" + Uri.encode(addressId) + "&userId=" + Uri.encode(userId) + "&person=" + Uri.encode(et_address_people.getText().toString())
                + "&mobPhone=" + Uri.encode(et_address_phone.getText().toString()) + "&provinceId=" + provinceId + "&cityId=" + cityId + "&areaId=" + areaId + "&areaInfo=" + Uri.encode(tv_address_area.getText().toString())
                + "&address=" + Uri.encode(et_address.getText().toString()) + "&zipCode=" + Uri.encode(et_zipCode.getText().toString()) + "&isDefault=0";
        // The request runs on a new thread, and the params map reads the text fields again when
        // that thread runs.
        new Thread(new Runnable() {
            @Override
            public void run() {

                Map<String, Object> params = new HashMap<>();
                params.put("addressId", addressId);
                params.put("userId", userId);
                params.put("person", et_address_people.getText().toString());
                params.put("mobPhone", et_address_phone.getText().toString());
                params.put("provinceId", provinceId);
                params.put("cityId", cityId);
                params.put("areaId", areaId);
                params.put("areaInfo", tv_address_area.getText().toString());
                params.put("address", et_address.getText().toString());
                params.put("zipCode", et_zipCode.getText().toString());
                params.put("isDefault", "0");

                GoodApi.getConfig(url, "POST", params, new Goodback() {
                    @Override
                    public void Success(final Object object) {
                        try {
                            // The toast and finish are posted to the UI thread.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    toast("更新地址成功");
                                    finish();
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // On failure nothing is shown and the screen stays open.
                    @Override
                    public void fail(Object object) {
                    }
                });
            }
        }).start();


    }

    /**
     * Uses the same four required-field checks as updateaddress, then posts to addAddress. In add
     * mode a success only shows a toast and the screen stays open; in vipAddress mode the new
     * address id is used to place an order.
     */
    private void addaddress() {

        //        输入框不能为空
        if (et_address_people.getText().toString().isEmpty()) {
            ToastUtil.getInstance()._short(GoodAddressActivity.this, "请输入联系人");
            return;
        }
//        输入框不能为空
        if (et_address_phone.getText().toString().isEmpty()) {
            ToastUtil.getInstance()._short(GoodAddressActivity.this, "请输入联系人电话");
            return;
        }
//        判断用户 输入的是否为空
        if (tv_address_area.getText().toString().isEmpty()) {
//            判断用户是否选择了 所在地区数据
            ToastUtil.getInstance()._short(GoodAddressActivity.this, "请选择省份城市");
            return;
        }
//        输入框不能为空
        if (et_address.getText().toString().isEmpty()) {
            ToastUtil.getInstance()._short(GoodAddressActivity.this, "请输入详细地址");
            return;
        }

        final String userId = SharedPreferencesUtils.getInstance(this).getLoginInfo().getUserId();
        // Here the values travel only in this url query; the params map passed to getConfig below
        // stays empty.
        String url = "/hdshop-api/api/addAddress?userId=" + Uri.encode(userId) + "&person=" + Uri.encode(et_address_people.getText().toString())
                + "&mobPhone=" + Uri.encode(et_address_phone.getText().toString()) + "&provinceId=" + provinceId + "&cityId=" + cityId + "&areaId=" + areaId + "&areaInfo=" + Uri.encode(tv_address_area.getText().toString())
                + "&address=" + Uri.encode(et_address.getText().toString()) + "&zipCode=" + Uri.encode(et_zipCode.getText().toString()) + "&isDefault=0";
        new Thread(new Runnable() {
            @Override
            public void run() {

                HashMap<String, Object> params_f = new HashMap<>();

                GoodApi.getConfig(url, "POST", params_f, new Goodback() {
                    @Override
                    public void Success(final Object object) {
                        try {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    toast("添加地址成功");
                                    // Only vipAddress goes further. The response object is
                                    // re-serialised with Gson and parsed as a JSONObject to read
                                    // addressId; a response without an integer addressId throws
                                    // JSONException, which is printed, and no order is placed.
                                    if (type.equals("vipAddress")) {
                                        Gson gson = new Gson();
                                        String s = gson.toJson(object);
                                        try {
                                            JSONObject jsonObject = new JSONObject(s);
                                            int addressId = jsonObject.getInt("addressId");
//                                         数据的最终提交去信息表中
                                            addorder(addressId);
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void fail(Object object) {
                    }
                });
            }
        }).start();
    }

    /**
     * Places an order for the logged-in user, using the stored cityId and the given address id. On
     * success it reads orderSn from the response and opens PayMoneyActivity with the viprecharge
     * type, the forwarded order info, giftId 1 and that orderSn.
     */
    private void addorder(final int addressId) {

        final String userId = SharedPreferencesUtils.getInstance(this).getLoginInfo().getUserId();
        final String memberName = SharedPreferencesUtils.getInstance(this).getLoginInfo().getNickname();
        // goodsId 2305 and goodsNum 1 are fixed values; they and the other values are sent in both
        // the url and the params map.
        String url = "hdshop-api/api/addOrder?userId=" + Uri.encode(userId) + "&memberName=" + Uri.encode(memberName) + "&cityId=" + cityId
                + "&goodsId=" + 2305 +"&goodsNum="+1
                    +"&addressId=" + addressId;
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String, Object> params = new HashMap<>();
                params.put("userId", userId);
                params.put("memberName", memberName);
                params.put("cityId", cityId);
                params.put("goodsId", 2305 + "");
                params.put("goodsNum", 1 + "");
                params.put("addressId", addressId);

                GoodApi.getConfig(url, "POST", params, new Goodback() {
                    @Override
                    public void Success(final Object object) {
                        GoodAddressActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // A null response shows the server-error toast instead of going on
                                // to payment.
                                if (object != null) {
//                            取出所有的参数,就可以订单
                                    Gson gson = new Gson();
                                    String json = gson.toJson(object);
                                    try {

                                        JSONObject jsonObject = new JSONObject(json);
                                        String orderSn = jsonObject.getString("orderSn");
                                        Intent intent = new Intent();
                                        intent.setClass(GoodAddressActivity.this, PayMoneyActivity.class);
                                        intent.putExtra("intente_type", "viprecharge");
                                        intent.putExtra("pay_order_info", orderInfo);
                                        intent.putExtra("giftId", 1);
                                        intent.putExtra("orderSn", orderSn);
                                        startActivity(intent);
                                        // Finishing after startActivity takes this screen off the
                                        // back stack, so going back from payment does not return
                                        // to the form.
                                        finish();
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    toast("服务器异常");
                                }

                            }

                        });

                    }

                    @Override
                    public void fail(Object object) {
                        // The failure object's text becomes the toast, so object must not be null
                        // here.
                        toast(object.toString());
                    }
                });
            }
        }).start();
    }


    /**
     * 关闭键盘事件
     */
    private void hideSoftKeyBoard() {
        // 隐藏软键盘
        View view = this.getCurrentFocus();
        // The InputMethodManager is fetched once and reused. If no view has focus there is no
        // window token, and the keyboard is left alone.
        if (imm == null) {
            imm = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
        }
//        如果隐藏键盘之前已经存在虚拟键盘，和view对象不为空的情况下
        if (view != null && imm != null) {
            //默认情况下是上拉键盘的 这里设置隐藏键盘
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


    /**
     * Builds the selector once, hosts its view in a BottomDialog and installs the listener that
     * records the choice; initView calls this so dialog exists before any tap.
     */
    private void initSelectAddress() {
        AddressSelector addressSelector = new AddressSelector(this);
//        由当前页面提供地址数据
        addressSelector.setAddressProvider(this);

        View view = addressSelector.getView();
        dialog = new BottomDialog(this);
        dialog.setContentView(view);

        // Each id is copied only when its level is non-null, so a level the user did not reach
        // keeps its earlier id; street names are shown but no street id is kept. Example: picking
        // a province and a city but no county updates provinceId and cityId and leaves areaId as
        // it was.
        addressSelector.setOnAddressSelectedListener(new OnAddressSelectedListener() {
            @Override
            public void onAddressSelected(Province province, City city, County county, Street street) {

                String provinceS = "";
                if (null != province) {
                    provinceS = province.name;
                    provinceId = province.id;
                }
                String cityS = "";
                if (null != city) {
                    cityS = city.name;
                    cityId = city.id;
                }
                String countyS = "";
                if (null != county) {
                    countyS = county.name;
                    areaId = county.id;
                }
                String streetS = "";
                if (null != street) {
                    streetS = street.name;
                }
                // Names are joined without separators, and this same text is later sent as
                // areaInfo.
                tv_address_area.setText(provinceS + cityS + countyS + streetS);
                dialog.dismiss();

            }
        });
    }


    /**
     * Requests the top-level area list with no parentId, maps each AreaBean to a Province with the
     * same id and name, and passes the list to the selector's receiver.
     */
    private void findprovinces(final AddressProvider.AddressReceiver<Province> addressReceiver) {
        SharedPreferencesUtils.getInstance(this).getLoginInfo().getUserId();

        new Thread(new Runnable() {
            @Override
            public void run() {
                HashMap<String, Object> params_f = new HashMap<>();

                GoodApi.getConfig("hdshop-api/api/area/findAreaList", "GET", params_f, new Goodback() {
                    @Override
                    public void Success(final Object object) {
                        try {
                            Gson gson = new Gson();
                            String json = gson.toJson(object);
                            // The response is re-serialised with Gson and parsed as a JSONArray
                            // before Gson reads it into AreaBean objects. A response that is not
                            // an array throws JSONException, which is only printed, so the
                            // receiver is never called.
                            JSONArray jsonArray = new JSONArray(json);
                            java.util.List<AreaBean> provinceList = gson.fromJson(jsonArray.toString(), new TypeToken<java.util.List<AreaBean>>() {
                            }.getType());
                            java.util.List<Province> list_province = new ArrayList<>();
                            for (int i = 0; i < provinceList.size(); i++) {
                                Province province = new Province();
                                province.id = provinceList.get(i).getAreaId();

                                province.name = provinceList.get(i).getAreaName();
                                list_province.add(province);
                            }
                            // An empty server list still reaches the receiver, as an empty list.
                            addressReceiver.send(list_province);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void fail(Object object) {
                    }
                });
            }
        }).start();
    }


    /**
     * 获取省下面的一级城市 并查找二级的城市的时候默认选择二级城市为第一个城市
     *
     * @param parent_id
     * @param addressReceiver
     */
    private void getonecity(int parent_id, final AddressProvider.AddressReceiver<City> addressReceiver) {
        //        根据传递过来的父级id给获取子集地市
        SharedPreferencesUtils.getInstance(this).getLoginInfo().getUserId();
        // Asks for the children of parent_id, then hands only the first child's id to getcitys;
        // the first child's own children are what reach the receiver.
        final String url = "hdshop-api/api/area/findAreaList" + "?parentId=" + parent_id;
        new Thread(new Runnable() {
            @Override
            public void run() {
                HashMap<String, Object> params_f = new HashMap<>();

                GoodApi.getConfig(url, "GET", params_f, new Goodback() {
                    @Override
                    public void Success(final Object object) {
                        try {
                            Gson gson = new Gson();
                            String json = gson.toJson(object);
                            JSONArray jsonArray = new JSONArray(json);
                            // get(0) requires at least one child; an empty list throws
                            // IndexOutOfBoundsException, which the JSONException catch does not
                            // handle.
                            java.util.List<AreaBean> provinceList = gson.fromJson(jsonArray.toString(), new TypeToken<java.util.List<AreaBean>>() {
                            }.getType());

//                            默认选择第一个城市并查找是否存在二级城市
                            getcitys(provinceList.get(0).getAreaId(), addressReceiver);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void fail(Object object) {
                    }
                });
            }
        }).start();
    }

    //       对 获取省份下面一级地区方法的细化
    private void getcitys(int parent_id, final AddressProvider.AddressReceiver<City> addressReceiver) {
        SharedPreferencesUtils.getInstance(this).getLoginInfo().getUserId();
        // Uses the same request as the other levels, findAreaList with a parentId; from
        // provideCitiesWith that parent is a province id.
        final String url = "hdshop-api/api/area/findAreaList" + "?parentId=" + parent_id;
        new Thread(new Runnable() {
            @Override
            public void run() {
                HashMap<String, Object> params_f = new HashMap<>();
                GoodApi.getConfig(url, "GET", params_f, new Goodback() {
                    @Override
                    public void Success(final Object object) {
                        try {
                            Gson gson = new Gson();
                            String json = gson.toJson(object);
                            JSONArray jsonArray = new JSONArray(json);
                            java.util.List<AreaBean> citysList = gson.fromJson(jsonArray.toString(), new TypeToken<java.util.List<AreaBean>>() {
                            }.getType());
//                            传递与接口适配的数据参数
                            java.util.List<City> list_city = new ArrayList<>();
                            // Each AreaBean's id and name become a City, in the order the server
                            // returned them.
                            for (int i = 0; i < citysList.size(); i++) {
                                City city = new City();
                                city.id = citysList.get(i).getAreaId();
                                city.name = citysList.get(i).getAreaName();
                                list_city.add(city);
                            }
//                                    两级联动返回数据
                            addressReceiver.send(list_city);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void fail(Object object) {
                    }
                });
            }
        }).start();
    }

    /**
     * The parameter cityId hides the field of the same name, so the url uses the id the selector
     * passed in, not the stored selection.
     */
    private void getCountries(int cityId, final AddressProvider.AddressReceiver<County> addressReceiver) {

//        根据传递过来的父级id给获取子集县区
        SharedPreferencesUtils.getInstance(this).getLoginInfo().getUserId();
        final String url = "hdshop-api/api/area/findAreaList" + "?parentId=" + cityId;
        new Thread(new Runnable() {
            @Override
            public void run() {
                HashMap<String, Object> params_f = new HashMap<>();
                GoodApi.getConfig(url, "GET", params_f, new Goodback() {
                    @Override
                    public void Success(final Object object) {
                        try {
                            Gson gson = new Gson();
                            String json = gson.toJson(object);
                            JSONArray jsonArray = new JSONArray(json);
                            java.util.List<AreaBean> countiesList = gson.fromJson(jsonArray.toString(), new TypeToken<java.util.List<AreaBean>>() {
                            }.getType());
                            java.util.List<County> list_country = new ArrayList<>();
                            for (int i = 0; i < countiesList.size(); i++) {
                                County county = new County();
                                county.id = countiesList.get(i).getAreaId();
                                county.name = countiesList.get(i).getAreaName();
                                list_country.add(county);
                            }
                            addressReceiver.send(list_country);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void fail(Object object) {
                    }
                });
            }
        }).start();
    }

    /**
     * Last level: the children of a county id become Street entries, built the same way as the
     * other levels.
     */
    private void getStreets(int countyId, final AddressProvider.AddressReceiver<Street> addressReceiver) {
        SharedPreferencesUtils.getInstance(this).getLoginInfo().getUserId();
        final String url = "hdshop-api/api/area/findAreaList" + "?parentId=" + countyId;
        new Thread(new Runnable() {
            @Override
            public void run() {
                HashMap<String, Object> params_f = new HashMap<>();
                GoodApi.getConfig(url, "GET", params_f, new Goodback() {
                    @Override
                    public void Success(final Object object) {
                        try {
                            Gson gson = new Gson();
                            String json = gson.toJson(object);
                            JSONArray jsonArray = new JSONArray(json);
                            java.util.List<AreaBean> streetsList = gson.fromJson(jsonArray.toString(), new TypeToken<List<AreaBean>>() {
                            }.getType());
                            java.util.List<Street> list_street = new ArrayList<>();
                            for (int i = 0; i < streetsList.size(); i++) {
                                Street street = new Street();
                                street.id = streetsList.get(i).getAreaId();
                                street.name = streetsList.get(i).getAreaName();
                                list_street.add(street);
                            }
                            addressReceiver.send(list_street);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void fail(Object object) {
                    }
                });
            }
        }).start();


    }


    /**
     * The selector calls this for the first level; the list arrives later, when the request
     * thread's callback calls send.
     */
    @Override
    public void provideProvinces(AddressReceiver<Province> addressReceiver) {
//        获取省份的列表信息
        findprovinces(addressReceiver);
    }

    /**
     * Calls getcitys directly, so the cities listed are the province's immediate children.
     */
    @Override
    public void provideCitiesWith(int provinceId, AddressReceiver<City> addressReceiver) {
//        根据省份id获取城市的地址信息
        getcitys(provinceId, addressReceiver);
    }

    /**
     * The selector passes the id of the chosen city, and getCountries uses it as the parentId.
     */
    @Override
    public void provideCountiesWith(int cityId, AddressReceiver<County> addressReceiver) {
//        根据城市id一级获取县的地址信息
        getCountries(cityId, addressReceiver);
    }

    /**
     * The returned streets appear only as names in the selected text, because the listener stores
     * no street id.
     */
    @Override
    public void provideStreetsWith(int countyId, AddressReceiver<Street> addressReceiver) {

//        根据县区id获取街道的地址信息

        getStreets(countyId, addressReceiver);
    }


}
