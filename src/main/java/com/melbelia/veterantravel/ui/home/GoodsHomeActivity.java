/*
 * Shows the points shop home page as a vertical list of goods categories, each row holding its own
 * two-column grid of goods. initView sets up the outer adapter over homeRecommendlist before
 * getgoods starts a background request, so the later update always has an adapter to notify. The
 * response's homeRecommend array is parsed into category beans, which are appended to that shared
 * list on the main thread before the adapter is refreshed. Taps open a category list, a goods
 * detail screen or an order screen; each fills the mIntent field with extras and starts an
 * activity.
 */
package com.melbelia.veterantravel.ui.home;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import butterknife.BindView;

/**
 * 功能：积分商城首页
 */

public class GoodsHomeActivity extends BaseActivity {

    /**
     * Assigned by GoodsHomeActivity_ViewBinding from R.id.recycler_groupView and shows one row per
     * category.
     */
    @BindView(R.id.recycler_groupView)
    RecyclerView recycler_gView;

    BaseQuickAdapter ctitleadapter=null;
    /**
     * Passed to the outer adapter when it is built. getgoods appends to this instance and then
     * notifies that adapter, so changes must happen on the main thread.
     */
    ArrayList<HomegoodsRespon.typegoodbean> homeRecommendlist=new ArrayList<>();

    private HomegoodsRespon homegoodsRespon = new HomegoodsRespon();

    @Override
    public int bindLayout() {
        return R.layout.activity_good_home;
    }


    @Override
    public void initView(View view) {
        // Makes the status bar transparent above the com_head_title header view.
        StatusBarUtil.setTransparentForImageView(this, findViewById(R.id.com_head_title));
        // Must run before getgoods, because the response callback calls
        // ctitleadapter.notifyDataSetChanged and would find no adapter otherwise.
        initAdapter();
        getgoods();
    }

    @Override
    public void doOperation(Context context) {

    }

    private void initAdapter() {
        // Runs each time a category row is bound. It sets the row's name and "更多" link, then
        // builds a fresh inner adapter over that category's goods list.
        ctitleadapter=new BaseQuickAdapter<HomegoodsRespon.typegoodbean, BaseViewHolder>(R.layout.layout_item_homeadpter,homeRecommendlist) {
            @Override
            protected void convert(BaseViewHolder helper, final HomegoodsRespon.typegoodbean item) {

                helper.setText(R.id.type_name,item.getClassName());

                helper.setText(R.id.more_tv,"更多");
                // The listener is set again on every bind and replaces the previous one, so a
                // recycled row always opens the class of the category it now shows.
                helper.getView(R.id.more_tv).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mIntent.setClass(GoodsHomeActivity.this,GoodListActivity.class);
                        mIntent.putExtra("classid",item.getClassId());
                        startActivity(mIntent);
                    }
                });
                // A new inner adapter is made per bind, so a reused row never keeps the goods of
                // an earlier category.
                BaseQuickAdapter<HomegoodsRespon.goodbean, BaseViewHolder> cadapter=new BaseQuickAdapter<HomegoodsRespon.goodbean, BaseViewHolder>(R.layout.adapter_vp_recommend,item.getGoodsListVo()) {
                    @Override
                    protected void convert(BaseViewHolder helper, final HomegoodsRespon.goodbean bean) {
                        helper.setText(R.id.tv_name,bean.getGoodsName());
                        // For example, a useIntegral of 500 is shown as "500积分".
                        helper.setText(R.id.integral,bean.getUseIntegral()+"积分");
                        ImageView goodimg = (ImageView)helper.getView(R.id.riv_img);
                        Glide.with(GoodsHomeActivity.this)
                                .load(bean.getGoodsImage())
                                .into(  goodimg);
                        // The my_point view has its own listener and leads to GoodOrderActivity
                        // with the whole bean. A tap elsewhere on the card goes to the item click
                        // handler below.
                        helper.getView(R.id.my_point).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                mIntent.setClass(GoodsHomeActivity.this, GoodOrderActivity.class);
                                mIntent.putExtra("goodbean", bean);
                                startActivity(mIntent);

                            }
                        });

                    }
                };
                cadapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                       // position indexes the same getGoodsListVo list that the inner adapter
                       // shows, so get(position) is the tapped goods.
                       String goodsId=item.getGoodsListVo().get(position).getGoodsId();
                        mIntent.setClass( GoodsHomeActivity.this,GoodsDetailActivity.class);
                        mIntent.putExtra("curgoodsId",goodsId);
                        mIntent.putExtra("goodbean", (Serializable) item.getGoodsListVo().get(position));
                        // The id is also stored in shared preferences under "curgoodsId", in
                        // addition to the intent extra.
                        SharedPreferencesUtils.getInstance(mContext).saveString("curgoodsId", goodsId);
                        startActivity(mIntent);
                    }
                });
                RecyclerView recyclerView=(RecyclerView)helper.getView(R.id.recycler_View);
                // Each category's goods are laid out two per row.
                recyclerView.setLayoutManager(new GridLayoutManager(GoodsHomeActivity.this, 2));
                recyclerView.setAdapter(cadapter);
            }
        };
        recycler_gView.setNestedScrollingEnabled(false);
        recycler_gView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recycler_gView.setAdapter(ctitleadapter);
    }


    private void getgoods(){

     // Read on the calling thread before the worker starts. It is final so the anonymous Runnable
     // and the URL can capture it.
     final String session= SharedPreferencesUtils.getInstance(this).getLoginInfo().getSessionid();
     final  String url="/hdshop-api/api//goods/findHome?sessionid="+session;
        // Every call to getgoods starts a new plain thread that issues the request.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String,Object> map=new HashMap<>();
                // The session id is sent both in the query string and in this parameter map.
                map.put("sessionid",session);
                GoodApi.getConfig(url, "GET", map, new Goodback() {

                    @Override
                    public void Success(Object obj) {
                        try {
                            Gson gson=new Gson();
                            // The callback gives an already decoded object, so it is turned back
                            // into JSON with Gson and reread as a JSONObject. If homeRecommend is
                            // missing or not an array, getJSONArray throws JSONException; the
                            // catch only prints it, and the list stays as it was.
                            JSONObject jsonObject=new JSONObject(gson.toJson(obj));

                            JSONArray jsonarrs=jsonObject.getJSONArray("homeRecommend");
                            // The TypeToken carries the element type List<typegoodbean>, which a
                            // plain class literal cannot express for a generic list.
                            final ArrayList<HomegoodsRespon.typegoodbean> homeRecommendlist1 = gson.fromJson(jsonarrs.toString(),  new TypeToken<List<HomegoodsRespon.typegoodbean>>(){}.getType());
                            // The list must be changed and the adapter notified on the main
                            // thread, because this callback runs off it.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Appends rather than replaces, so each successful call adds
                                    // its categories after any already shown.
                                    homeRecommendlist.addAll(homeRecommendlist1);
                                    ctitleadapter.notifyDataSetChanged();
                                }
                            });

                            Log.d(TAG, ">>>>> ");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                    }
                    @Override
                    public void fail(Object ex) {
                    }
                });
            }
        }).start();
    }

}
