/*
 * Lets the user redeem one unit of a good for points, delivered to the first saved address.
 * initView fills the header from the goodbean extra and wires the submit and add-address buttons.
 * onResume empties the address list and refetches it on a background thread, keeping only the
 * first address and toggling the add-address prompt. Submitting posts an order only when an
 * address is loaded, using beanlist.get(0). Tapping the address row or the prompt opens
 * GoodAddressActivity; returning here triggers the onResume refetch, so the change appears.
 */
package com.melbelia.veterantravel.ui.home;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cc.shinichi.library.tool.utility.ui.ToastUtil;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melbelia.veterantravel.R;
import com.melbelia.veterantravel.base.BaseActivity;
import com.melbelia.veterantravel.bean.AddressBean;
import com.melbelia.veterantravel.bean.HomegoodsRespon;
import com.melbelia.veterantravel.data.GoodApi;
import com.melbelia.veterantravel.data.Goodback;
import com.melbelia.veterantravel.utils.SharedPreferencesUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jaeger.library.StatusBarUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 提交订单
 */
public class GoodOrderActivity extends BaseActivity {

    @BindView(R.id.add_address)
    TextView add_address;
    @BindView(R.id.address_rc)
    RecyclerView address_rc;
    BaseQuickAdapter quickAdapter;
    /**
     * Holds at most one address, the first one returned by the server; the submit check and
     * addorder both rely on index 0 being the address to deliver to.
     */
    private ArrayList<AddressBean> beanlist = new ArrayList<>();
    @BindView(R.id.riv_good_img)
    ImageView riv_good_img;
    @BindView(R.id.tv_good_name)
    TextView tv_good_name;
    @BindView(R.id.integral)
    TextView integral;
    @BindView(R.id.commit_integral)
    TextView commit_integral;

    ArrayList<String> imagelist = new ArrayList<>();
    /**
     * Taken from the goodbean extra in initView and sent with the order.
     */
    private String goodsId;

    @Override
    public int bindLayout() {
        return R.layout.activity_goodorder;
    }

    @Override
    public void initView(View view) {
        StatusBarUtil.setTransparentForImageView(this,findViewById(R.id.com_head_title));
        // The goodbean extra is required, as set by GoodsDetailActivity; without it the getters
        // below throw NullPointerException.
        HomegoodsRespon.goodbean goodbean = (HomegoodsRespon.goodbean) getIntent().getSerializableExtra("goodbean");
        Glide.with(this).load(goodbean.getGoodsImage()).into(riv_good_img);
        tv_good_name.setText(goodbean.getGoodsName());
        integral.setText(goodbean.getUseIntegral()+"积分");
        goodsId = goodbean.getGoodsId();
        initAdapter();
        commit_integral.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // beanlist stays empty until the address fetch finishes, and also when the user
                // has no address, so in both cases submitting is refused with a toast.
                if (beanlist.size()>0){
                    addorder();
                }else {
                    ToastUtil.getInstance()._short(GoodOrderActivity.this,"请添加地址");
                }
            }
        });
        //新增地址
        add_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mIntent.setClass(GoodOrderActivity.this,GoodAddressActivity.class);
                // The addresstype extra is "add" here; the row handler sends "update" together
                // with the tapped address bean.
                mIntent.putExtra("addresstype","add");
                startActivity(mIntent);
            }
        });
    }

    private void initAdapter() {
        quickAdapter = new BaseQuickAdapter<AddressBean, BaseViewHolder>(R.layout.item_address, beanlist) {
            @Override
            protected void convert(BaseViewHolder helper, AddressBean item) {
                helper.setText(R.id.person_name,item.getPerson());
                helper.setText(R.id.address,item.getAreaInfo()+item.getAddress());
                helper.setText(R.id.phone_nb,item.getMobPhone());
            }
        };
        address_rc.setNestedScrollingEnabled(false);
        address_rc.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        address_rc.setAdapter(quickAdapter);
        quickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //修改地址
                mIntent.setClass(GoodOrderActivity.this,GoodAddressActivity.class);
                mIntent.putExtra("addresstype","update");
                // position is always 0 here because beanlist never holds more than one address.
                mIntent.putExtra("addressbean",(Serializable) beanlist.get(position));
                startActivity(mIntent);
            }
        });
    }
    //获取地址列表
    private void getaddresslist() {
        // Addresses are queried for the user id held in the saved login info.
        final String url = "/hdshop-api/api/findAddressList?userId="+SharedPreferencesUtils.getInstance(GoodOrderActivity.this).getLoginInfo().getUserId();
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String,String> map = new HashMap<>();
                GoodApi.getConfig(url, "GET", map, new Goodback() {
                    @Override
                    public void Success(Object object){
                        try {
                            Gson gson = new Gson();
                            String s = gson.toJson(object);
                            // The callback object is re-serialized and parsed as a JSON array,
                            // e.g. two addresses [a,b] leave beanlist as [a]; a non-array response
                            // throws JSONException and the list stays as onResume emptied it.
                            final ArrayList<AddressBean> logs = gson.fromJson(new JSONArray(s).toString(), new TypeToken<List<AddressBean>>(){}.getType());
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    //只取第一个地址
                                    beanlist.clear();
                                    if (!logs.isEmpty()) {
                                        beanlist.add(logs.get(0));
                                    }
                                    // An empty list keeps the add-address prompt visible.
                                    // Otherwise the prompt is hidden. The list is redrawn either way.
                                    if (beanlist.size()<1){
                                        add_address.setVisibility(View.VISIBLE);
                                    }else {
                                        add_address.setVisibility(View.GONE);
                                    }
                                    quickAdapter.notifyDataSetChanged();
                                }
                            });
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
    @Override
    protected void onResume() {
        super.onResume();
        // Emptying the list before the fetch means an address from an earlier visit cannot be
        // submitted while the new list loads, for example just after editing it.
        beanlist.clear();
        quickAdapter.notifyDataSetChanged();
        getaddresslist();
    }

    private void addorder() {
        final String userId = SharedPreferencesUtils.getInstance(this).getLoginInfo().getUserId();
        final String memberName = SharedPreferencesUtils.getInstance(this).getLoginInfo().getNickname();
        // Only the nickname is URL-encoded, with Uri.encode, because it may hold spaces or
        // non-ASCII text; the other values are appended as they are, and goodsNum is fixed at 1.
        final String url = "hdshop-api/api/addOrder?userId="+userId+"&memberName="+Uri.encode(memberName)+"&cityId="+beanlist.get(0).getCityId()+"&goodsId="+goodsId+"&goodsNum=1&addressId="+beanlist.get(0).getAddressId();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The same six values sent in the query string are also put in the form map for
                // the POST.
                Map<String,String> map = new HashMap<>();
                map.put("userId",userId);
                map.put("memberName",memberName);
                map.put("cityId",String.valueOf(beanlist.get(0).getCityId()));
                map.put("goodsId",goodsId);
                map.put("goodsNum","1");
                map.put("addressId",beanlist.get(0).getAddressId());
                GoodApi.getConfig(url, "POST", map, new Goodback() {
                    @Override
                    public void Success(final Object object){
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Any non-null result counts as success and closes the screen; a
                                // null result is shown as the not-enough-points message.
                                if (object!=null){
                                toast("兑换成功,请在订单中查看");
                                finish();
                                }else {
                                    toast("积分不足");
                                }
                            }
                        });
                    }
                    @Override
                    public void fail(Object object) {
                        // Shows the failure object's text as the toast message.
                        toast(object.toString());
                    }
                });
            }
        }).start();

    }

    @Override
    public void doOperation(Context context) {
    }

}
