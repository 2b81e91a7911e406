/*
 * Lists the goods of a user's orders for one status in a vertical RecyclerView. The constructor
 * keeps the status in the fragment arguments. initView builds the adapter over datalist and then
 * calls getlist with the status read back from those arguments. getlist queries the order list
 * endpoint for the logged-in user on a worker thread, parses the result into groups, and on the UI
 * thread replaces datalist with every group's goods before refreshing the adapter.
 */
package com.melbelia.veterantravel.ui.order.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.melbelia.veterantravel.base.BaseFragment;
import com.melbelia.veterantravel.bean.HomegoodsRespon;
import com.melbelia.veterantravel.data.GoodApi;
import com.melbelia.veterantravel.data.Goodback;
import com.melbelia.veterantravel.utils.SharedPreferencesUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class WaiteSendFragment extends BaseFragment {
    /**
     * The adapter holds this list as its data, so it is changed in place and only on the UI
     * thread; assigning a new list would leave the adapter showing the old one.
     */
    private ArrayList<HomegoodsRespon.goodbean> datalist = new ArrayList<>();

    private BaseQuickAdapter listadapter;
    @BindView(R.id.recycler_groupView)
    RecyclerView recycler_gView;

    String type = "";

    public WaiteSendFragment() {
    }

    /**
     * Storing the status in a Bundle as well as the field lets it survive the system recreating
     * the fragment through the no-argument constructor, which restores arguments but not fields.
     */
    public WaiteSendFragment(String type) {
        this.type = type;
        Bundle args = new Bundle();
        args.putString("type", type);
        setArguments(args);
    }

    @Override
    public int bindLayout() {
        return R.layout.orderlistfragment;
    }

    @Override
    public void initView(View view, @Nullable Bundle savedInstanceState) {
        // The adapter has to exist before getlist runs, because the response callback notifies
        // listadapter. datalist is the adapter's own backing list, so filling it is enough to show
        // the rows.
        initadapter();

        type = getArguments().getString("type");
        getlist(type);
    }

    private void initadapter() {
        // Each row binds one goodbean: its name, the getUseIntegral value with a fixed suffix, the
        // creation time after a fixed prefix, and the image loaded by Glide.
        listadapter = new BaseQuickAdapter<HomegoodsRespon.goodbean,BaseViewHolder>(R.layout.item_order_list,datalist) {
            @Override
            protected void convert(BaseViewHolder helper, HomegoodsRespon.goodbean item) {
                helper.setText(R.id.tv_good_name,item.getGoodsName());
                helper.setText(R.id.integral,item.getUseIntegral()+"积分");
                helper.setText(R.id.oder_time,"下单时间："+item.getCreateTimeString());

                ImageView iv_img = (ImageView) helper.getView(R.id.riv_good_img);

                Glide.with(getActivity()).load(item.getGoodsImage()).into(iv_img);
            }
        };

        recycler_gView.setNestedScrollingEnabled(false);
        recycler_gView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recycler_gView.setAdapter(listadapter);
    }

    @Override
    public void doOperation(Context context) {
    }

    void getlist(String status){

        // The user id is read from the saved login info before the worker starts; the query always
        // asks for page 1 with 100 rows, and no further page is ever requested.
        String url = "/hdshop-api/api/getOrderList?userId="+ SharedPreferencesUtils.getInstance(getActivity()).getLoginInfo().getUserId()+"&status="+status+"&page=1&rows=100";
        // The request is started on a new worker thread, so the list change and the adapter
        // refresh below are posted back to the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                HashMap<String, Object> maps = new HashMap<>();
                GoodApi.getConfig(url, "GET", maps, new Goodback() {
                    @Override
                    public void Success(Object result) {
                        try {

                            Gson gson = new Gson();
                            // Each group carries its own goods list; flatten them into one list
                            JSONArray array;
                            // The untyped result is written back to JSON text and wrapped in a
                            // JSONArray, which throws JSONException when that text is not an
                            // array; the catch below then leaves the list unchanged.
                            array = (new JSONArray(gson.toJson(result)));
                            // The TypeToken carries the generic List type that erasure would lose,
                            // so Gson builds typegoodbean objects rather than plain maps.
                            final ArrayList<HomegoodsRespon.typegoodbean> typebeans = gson.fromJson(array.toString(), new TypeToken<List<HomegoodsRespon.typegoodbean>>() {
                            }.getType());
                            // The items replace what is shown, on the UI thread with the adapter's
                            // refresh; a fragment no longer attached has nothing to show them in.
                            if (getActivity() == null) {
                                return;
                            }
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Clearing first makes each response replace the rows instead
                                    // of appending; for example, groups holding 2 and 3 goods give
                                    // 5 rows, in group order.
                                    datalist.clear();
                                    for (int m = 0; m < typebeans.size(); m++) {
                                        datalist.addAll(typebeans.get(m).getGoodsVoList());
                                    }
                                    listadapter.notifyDataSetChanged();
                                }
                            });

                            Log.d(TAG, ">>>>> ");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    // Left empty, so a failed request keeps whatever rows are already shown.
                    @Override
                    public void fail(Object error) {

                    }

                });
            }
        }).start();
    }

}
