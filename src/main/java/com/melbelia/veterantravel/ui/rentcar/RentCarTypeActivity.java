/*
 * Lets the user pick a car type in two levels and returns it to the caller. doOperation asks the
 * presenter for the top-level categories. On success the first category is marked chosen and its
 * subtypes are requested; they arrive in getRentCarTypeSuccess and are shown as tags. Tapping a
 * category moves the selection and requests that category's subtypes. Tapping a tag puts the
 * matching RentCarType into mIntent, sets RESULT_OK and finishes. Both click listeners index the
 * lists that the presenter callbacks fill, by position.
 */
package com.melbelia.veterantravel.ui.rentcar;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.classic.adapter.BaseAdapterHelper;
import com.classic.adapter.CommonAdapter;
import com.melbelia.veterantravel.R;
import com.melbelia.veterantravel.base.BaseActivity;
import com.melbelia.veterantravel.bean.RentCarType;
import com.melbelia.veterantravel.mvp.presenter.RentCarTypePresenter;
import com.melbelia.veterantravel.mvp.view.RentCarTypeView;
import com.melbelia.veterantravel.widget.flowlayout.FlowLayout;
import com.melbelia.veterantravel.widget.flowlayout.TagAdapter;
import com.melbelia.veterantravel.widget.flowlayout.TagFlowLayout;
import com.frame.android.widget.StatusLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 车型列表
 */
public class RentCarTypeActivity extends BaseActivity<RentCarTypePresenter, Object> implements RentCarTypeView<Object> {

    ListView atyCarTypeList;
    TagFlowLayout atyCarTypeTag;
    StatusLayout statusLayout;

    /**
     * Adapter over the category list; each row reads its item's chosen flag to pick its colors.
     */
    private CommonAdapter catBigAdapter;
    private List<RentCarType> catBigTypeList;
    private List<RentCarType> catTypeList;
    /**
     * Overwritten in initView by the intent extra. If that extra is missing the field becomes
     * null, and the switch in the tag listener throws a NullPointerException on a null string.
     */
    private String intentType = "rent_car_select_type";

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView(View view) {
        // The presenter is created here, before doOperation uses it to make the first request.
        presenter = new RentCarTypePresenter(this);
        addStatusLayout(R.id.status_layout);
        intentType = getIntent().getStringExtra("intente_type");
        catBigTypeList = new ArrayList<>();
        catBigAdapter = new CommonAdapter<RentCarType>(this, R.layout.item_car_big_type, catBigTypeList) {
            @Override
            public void onUpdate(BaseAdapterHelper helper, RentCarType item, int position) {
                helper.setText(R.id.item_car_type, item.getClassifyName());
                // The chosen row gets a white background and accent text; the others get a grey
                // background and dark text. Only one row stands out because the click handler
                // keeps the flags single-select.
                if (item.isChoose()) {
                    helper.setBackgroundColor(R.id.item_car_type, ContextCompat.getColor(RentCarTypeActivity.this, R.color.white));
                    helper.setTextColor(R.id.item_car_type, ContextCompat.getColor(RentCarTypeActivity.this, R.color.cF7734C));
                } else {
                    helper.setTextColor(R.id.item_car_type, ContextCompat.getColor(RentCarTypeActivity.this, R.color.c333333));
                    helper.setBackgroundColor(R.id.item_car_type, ContextCompat.getColor(RentCarTypeActivity.this, R.color.cF2F3F4));
                }
            }

        };
        atyCarTypeList.setAdapter(catBigAdapter);
        catTypeList = new ArrayList<>();


    }


    @Override
    public void initListener() {
        super.initListener();
        atyCarTypeList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Keeps a single selection: tapping position 2 of four categories leaves only item
                // 2 with choose set to true, and the list is then redrawn.
                for (int i = 0; i < catBigTypeList.size(); i++) {
                    if (position == i) {
                        catBigTypeList.get(i).setChoose(true);
                    } else {
                        catBigTypeList.get(i).setChoose(false);
                    }
                }
                catBigAdapter.notifyDataSetChanged();
                // Loads the subtypes of the tapped category; the tags are replaced only when that
                // call succeeds.
                presenter.getRentCarType(catBigTypeList.get(position).getId());

            }
        });

        atyCarTypeTag.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Both recognised modes return the tapped subtype the same way. Any other mode
                // finishes without setting a result, so the caller receives RESULT_CANCELED. The
                // position indexes catTypeList, which is the list the current tag adapter was
                // built from.
                switch (intentType) {
                    case "rent_car_select_type":
                        mIntent.putExtra("car_type_list", (Serializable) catTypeList.get(position));
                        setResult(RESULT_OK, mIntent);
                        break;
                    case "car_share_select_type":
                        mIntent.putExtra("car_type_list", (Serializable) catTypeList.get(position));
                        setResult(RESULT_OK, mIntent);
                        break;
                }
                finish();
                return false;
            }
        });
    }

    @Override
    public void doOperation(Context context) {
        presenter.getRentCarBigType();

    }

    @Override
    public void getRentCarBigTypeSuccess(List<RentCarType> body, String msg) {
        // A null or empty reply shows the empty state and requests nothing further.
        if (body != null && body.size() != 0) {
            // The field now refers to the reply, so later clicks mark and read these same items.
            catBigTypeList = body;
            catBigTypeList.get(0).setChoose(true);
            catBigAdapter.replaceAll(catBigTypeList);
            // Preselects the first category and loads its subtypes, so the screen opens with both
            // levels filled.
            presenter.getRentCarType(body.get(0).getId());
        } else {
            statusLayout.isEmpty2();
        }
    }


    @Override
    public void getRentCarTypeSuccess(List<RentCarType> body, String msg) {
        // Replacing the list before building the adapter keeps tag positions aligned with
        // catTypeList for the click handler.
        catTypeList = body;
        atyCarTypeTag.setAdapter(new TagAdapter<RentCarType>(catTypeList) {
            @Override
            public View getView(FlowLayout parent, int position, RentCarType item) {
                TextView tv = (TextView) LayoutInflater.from(RentCarTypeActivity.this)
                        .inflate(R.layout.item_filtrate_car_type, atyCarTypeTag, false);
                tv.setText(item.getClassifyName());
                return tv;
            }
        });


    }

    @Override
    public void getRentCarBigTypeFailure(String msg) {
        // Either failure shows the message and reports the status layout as finished, leaving the
        // current list contents unchanged.
        toast(msg);
        statusLayout.isFinished();
    }

    @Override
    public void getRentCarTypeFailure(String msg) {
        toast(msg);
        statusLayout.isFinished();

    }

    @Override
    public int bindLayout() {
        return R.layout.activity_rent_car_type;
    }
}
