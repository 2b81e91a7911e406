/*
 * Shows a vertical list of goods for one category and opens a detail screen when a row is tapped.
 * initView reads the category id from the launching intent, installs the adapter over datalist,
 * then starts the fetch. The fetch runs on a new thread, maps the response's goodsList array to
 * beans with Gson, and appends them to datalist on the UI thread before redrawing. A tap passes
 * that row's goods id and whole bean to GoodsDetailActivity and also saves the id in shared
 * preferences under curgoodsId, which the detail screen reads.
 */
package com.melbelia.veterantravel.ui.home;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melbelia.veterantravel.R;
import com.melbelia.veterantravel.base.BaseActivity;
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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商品列表
 */
public class GoodListActivity extends BaseActivity {

    /**
     * Assigned by GoodListActivity_ViewBinding from the recycler_groupView view.
     */
    @BindView(R.id.recycler_groupView)
    RecyclerView recycler_gView;
    private BaseQuickAdapter listadapter;
    /**
     * Backing list shared by the adapter and the click handler; it is only changed on the UI
     * thread, so a row position is a direct index into it.
     */
    private ArrayList<HomegoodsRespon.goodbean> datalist = new ArrayList<>();

    @Override
    public int bindLayout() {
        return R.layout.activity_good_list;
    }

    @Override
    public void initView(View view) {
        StatusBarUtil.setTransparentForImageView(this,findViewById(R.id.com_head_title));
        String classid = getIntent().getStringExtra("classid");
        // The adapter is created before the fetch starts, so it exists when the response callback
        // calls notifyDataSetChanged.
        initadapter();
        getlist(classid);
    }

    private void initadapter() {
        // Each row shows the goods name, the points price with a fixed suffix appended, and the
        // goods image loaded by Glide.
        listadapter = new BaseQuickAdapter<HomegoodsRespon.goodbean, BaseViewHolder>(R.layout.item_good_list, datalist) {
            @Override
            protected void convert(BaseViewHolder helper, HomegoodsRespon.goodbean item) {
                helper.setText(R.id.tv_good_name,item.getGoodsName());
                helper.setText(R.id.integral,item.getUseIntegral()+"积分");
                ImageView riv_good_img = helper.getView(R.id.riv_good_img);
                Glide.with(GoodListActivity.this).load(item.getGoodsImage()).into(riv_good_img);
            }
        };
        recycler_gView.setNestedScrollingEnabled(false);
        recycler_gView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recycler_gView.setAdapter(listadapter);
        listadapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter wraps datalist itself, so position indexes the same item that was
                // drawn.
                String goodsId = datalist.get(position).getGoodsId();

                mIntent.setClass(GoodListActivity.this,GoodsDetailActivity.class);
                mIntent.putExtra("curgoodsId",goodsId);
                // The whole bean is passed on so the detail screen and, after it, the order screen
                // can show the good without fetching it again.
                mIntent.putExtra("goodbean",(Serializable) datalist.get(position));
                // GoodsDetailActivity reads this preference rather than the curgoodsId extra, so
                // both must carry the same id.
                SharedPreferencesUtils.getInstance(GoodListActivity.this).saveString("curgoodsId",goodsId);
                startActivity(mIntent);
            }
        });
    }
    void getlist(final String classid) {
        // storeId is fixed at 0 and the category id is appended as gcId exactly as received.
        final String url = "/hdshop-api/api/store/getStoreGoods?storeId=0&gcId=" +classid;
        // The request runs off the UI thread; all list and adapter changes are posted back with
        // runOnUiThread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String,String> map = new HashMap<>();
                GoodApi.getConfig(url, "GET", map, new Goodback() {
                    @Override
                    public void Success(Object object){
                        try {
                            Gson gson = new Gson();
                            // The callback object is turned back into JSON text so org.json can
                            // pick out goodsList; Gson then maps that array to beans, e.g.
                            // {"goodsList":[{..},{..}]} yields two beans.
                            String s = gson.toJson(object);
                            JSONObject jsonObject1 = new JSONObject(s);
                            String goodsList = jsonObject1.getJSONArray("goodsList").toString();
                            final ArrayList<HomegoodsRespon.goodbean> logs = gson.fromJson(goodsList, new TypeToken<List<HomegoodsRespon.goodbean>>() {
                            }.getType());
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Appends rather than replaces, so each getlist call adds rows
                                    // after those already shown.
                                    datalist.addAll(logs);
                                    listadapter.notifyDataSetChanged();
                                }
                            });
                            Log.d(TAG, ">>>>> ");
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
    public void doOperation(Context context) {

    }

}
