package com.melbelia.veterantravel.widget;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.melbelia.veterantravel.R;
import com.melbelia.veterantravel.bean.Function;

import java.util.ArrayList;
import java.util.List;

/**
 * Popup listing the travel demands as check boxes, ticked as the given items' flags say. The
 * confirm button stores the ticks back into the items and then reports; closing it any other way
 * leaves the items as they were.
 */
public class TravelDemandPopupWindow extends PopupWindowBase {

    /** Told when the user confirms the ticked demands. */
    public interface CallBackListener {
        void affirm();
    }

    private final List<Function> demands;
    private final List<CheckBox> boxes = new ArrayList<>();
    private CallBackListener callBackListener;

    public TravelDemandPopupWindow(Activity activity, List<Function> demands) {
        super(LayoutInflater.from(activity).inflate(R.layout.popup_travel_demand, null));
        this.demands = demands;
        View content = getContentView();
        LinearLayout list = (LinearLayout) content.findViewById(R.id.popup_travel_demand_list);
        for (Function demand : demands) {
            CheckBox box = (CheckBox) LayoutInflater.from(activity).inflate(R.layout.item_travel_demand, list, false);
            box.setText(demand.getFunctionName());
            box.setChecked(demand.isSelect());
            list.addView(box);
            boxes.add(box);
        }
        content.findViewById(R.id.popup_travel_demand_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < boxes.size(); i++) {
                    TravelDemandPopupWindow.this.demands.get(i).setSelect(boxes.get(i).isChecked());
                }
                if (callBackListener != null) {
                    callBackListener.affirm();
                }
            }
        });
    }

    public void setCallBackListener(CallBackListener callBackListener) {
        this.callBackListener = callBackListener;
    }

    /**
     * The ticked demands in list order, each followed by a comma, e.g. "有宠物,有大件行李,"; empty
     * when none is ticked.
     */
    public String getDemand() {
        StringBuilder demand = new StringBuilder();
        for (int i = 0; i < boxes.size(); i++) {
            if (boxes.get(i).isChecked()) {
                demand.append(demands.get(i).getFunctionName()).append(',');
            }
        }
        return demand.toString();
    }
}
