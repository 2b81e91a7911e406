/*
 * Shows a good's extra images as a vertical list and leads on to the order screen. initView reads
 * the goods id from shared preferences, where the list screen saved it as curgoodsId, and the bean
 * from the goodbean extra. It then installs the image adapter and fetches the goods info on a
 * background thread. The comma-separated goodsImageMore field is split and appended to imagelist
 * on the UI thread. The redeem button forwards the same bean to GoodOrderActivity.
 */
package com.melbelia.veterantravel.ui.home;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.jaeger.library.StatusBarUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商品详情
 */
public class GoodsDetailActivity extends BaseActivity {

    @BindView(R.id.commit_integral)
    TextView commit_integral;

    @BindView(R.id.recycler_groupView)
    RecyclerView recycler_groupView;
    BaseQuickAdapter quickAdapter;
    /**
     * Image URLs shown one per row; only appended, and only on the UI thread.
     */
    ArrayList<String> imagelist = new ArrayList<>();
    private String goodsId;
    /**
     * Kept from the launching intent and forwarded unchanged to GoodOrderActivity, which requires
     * it.
     */
    private HomegoodsRespon.goodbean goodbean;

    @Override
    public int bindLayout() {
        return R.layout.activity_gooddetail;
    }

    @Override
    public void initView(View view) {
        // The id comes from preferences, not from the intent, so it is the last item tapped in
        // GoodListActivity.
        String curgoodsId = SharedPreferencesUtils.getInstance(GoodsDetailActivity.this).getString("curgoodsId");
        goodbean = (HomegoodsRespon.goodbean) getIntent().getSerializableExtra("goodbean");
        StatusBarUtil.setTransparentForImageView(this,findViewById(R.id.com_head_title));
        commit_integral.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mIntent.setClass(GoodsDetailActivity.this,GoodOrderActivity.class);
                mIntent.putExtra("goodbean",goodbean);
                startActivity(mIntent);
            }
        });
        // The adapter is created before the fetch, so it exists when the callback calls
        // notifyDataSetChanged.
        initAdapter();
        getmoreimages(curgoodsId);
    }

    private void initAdapter() {
        quickAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_gooddetail, imagelist) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
               ImageView imageView = helper.getView(R.id.good_im);
                Glide.with(GoodsDetailActivity.this).load(item).into(imageView);
            }
        };
        recycler_groupView.setNestedScrollingEnabled(false);
        recycler_groupView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recycler_groupView.setAdapter(quickAdapter);
    }
    private void getmoreimages(String goodsId) {
        // POSTs with an empty form map; the goods id and the user id travel only in the query
        // string.
        final String url = "/hdshop-api/api/goods/findGoodsInfo?goodsId="+goodsId+"&userId="+SharedPreferencesUtils.getInstance(GoodsDetailActivity.this).getLoginInfo().getUserId();
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String,String> map = new HashMap<>();
                GoodApi.getConfig(url, "POST", map, new Goodback() {
                    @Override
                    public void Success(Object object){
                        try {
                            Gson gson = new Gson();
                            String s = gson.toJson(object);
                            JSONObject jsonObject = new JSONObject(s);
                            String goodsImageMore = jsonObject.optString("goodsImageMore");
                            // For example "u1,u2" becomes two rows, u1 and u2; parts are not
                            // trimmed, so a space after a comma stays in the URL.
                            final String[] strings = goodsImageMore.split(",");
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Appends rather than replaces, so a repeated fetch adds the
                                    // images again after those already shown.
                                    imagelist.addAll(Arrays.asList(strings));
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
    public void doOperation(Context context) {

    }

}
