/*
 * Shows a paged list of evaluations for the car whose id arrives in the "car_id" intent extra.
 * doOperation asks the presenter for page 1. Pull-to-refresh resets to page 1 and replaces the
 * list, while footer loading fetches the next page and appends it. showData uses loadMode to tell
 * replace from append, and it marks the footer finished when a page comes back shorter than
 * pageSize.
 */
package com.melbelia.veterantravel.ui.rentcar;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melbelia.veterantravel.R;
import com.melbelia.veterantravel.base.BaseActivity;
import com.melbelia.veterantravel.bean.Evaluation;
import com.melbelia.veterantravel.mvp.presenter.EvaluationPresenter;
import com.melbelia.veterantravel.mvp.view.EvaluationView;
import com.frame.android.utils.refresh.PullToRefreshBase;
import com.frame.android.utils.refresh.extras.recyclerview.PullToRefreshRecyclerView;
import com.frame.android.widget.FooterView;
import com.frame.android.widget.StatusLayout;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

public class MoreEvaluationActivity extends BaseActivity<EvaluationPresenter, List<Evaluation>> implements EvaluationView<List<Evaluation>>, PullToRefreshBase.OnRefreshListener, FooterView.OnLoadListener {
    @BindView(R.id.aty_evaluation_recycler)
    PullToRefreshRecyclerView atyEvaluationRecycler;
    @BindView(R.id.status_layout)

    StatusLayout statusLayout;
    /**
     * Replaced in initView by the intent extra, which is null if the intent carries no car_id.
     */
    private String carId = "";
    /**
     * Starts at 1 and is increased before each load-more request; refresh sets it back to 1.
     */
    int pageNum = 1;
    int pageSize = 10;
    private List<Evaluation> list;
    private BaseQuickAdapter adapter;
    /**
     * 0 means the next showData replaces the list, as on first load or refresh. 1 means it
     * appends, as on load-more.
     */
    private int loadMode = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_more_evaluation;
    }

    @Override
    public void initView(View view) {

        presenter = new EvaluationPresenter(this);
        addStatusLayout(R.id.status_layout);
        carId = getIntent().getStringExtra("car_id");
        list = new ArrayList<>();
        // The adapter starts on this list, but showData reassigns the field, so later pages reach
        // the adapter through setNewData and addData.
        adapter = new BaseQuickAdapter<Evaluation, BaseViewHolder>(R.layout.item_more_evaluation, list) {

            @Override
            protected void convert(BaseViewHolder helper, Evaluation item) {

                helper.setText(R.id.item_riders_name, item.getNickname());
                helper.setText(R.id.item_evaluation_date, item.getEvaluateTime());
                helper.setText(R.id.aty_evaluation_text, item.getContent());
            }
        };
        atyEvaluationRecycler.getRefreshableView().setLayoutManager(new LinearLayoutManager(this));
        atyEvaluationRecycler.getRefreshableView().setAdapter(adapter);
    }

    @Override
    public void doOperation(Context context) {
      
        // The first load runs with loadMode 0 and pageNum 1, so its result replaces the adapter
        // data.
        presenter.getCarEvaluationList(pageNum,pageSize,carId);
    }


    @Override
    public void showData(List<Evaluation> data, String msg) {
        super.showData(data, msg);
        list = data;
        if (loadMode == 0) {
            // On a replace load, a null or empty page shows the empty state and leaves the adapter
            // untouched. On an append load, a null page is skipped.
            if (list == null || list.size() == 0) {
                statusLayout.isEmpty();
            } else {
                adapter.setNewData(list);
            }
        } else if (list != null) {
            adapter.addData(list);

        }
        // A page shorter than pageSize ends paging. With pageSize 10, a reply of 7 items marks the
        // footer finished, while exactly 10 items leaves load-more available.
        if (list == null || list.size() < pageSize) {
            mFooterView.isFinish();
        } else {
            mFooterView.isHasMore();
        }


    }

    @Override
    public void onLoading() {
        // Sets append mode and advances pageNum before requesting, so the next showData adds that
        // page after the ones already shown.
        loadMode = 1;
        pageNum++;
        presenter.getCarEvaluationList(pageNum, pageSize,carId);
    }

    @Override
    public void onRefresh(PullToRefreshBase refreshView) {
        // Resets both values, so the next showData replaces every page that was appended before.
        loadMode = 0;
        pageNum = 1;
        presenter.getCarEvaluationList(pageNum, pageSize,carId);
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
        // Stops the pull-to-refresh indicator together with the base progress indicator.
        atyEvaluationRecycler.onRefreshComplete();
    }
}
