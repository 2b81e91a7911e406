/*
 * Lists award tiers in a grid. Each cell shows a tier's one-off reward, the recommended member
 * type, and a label that says whether the income goes to the recommender or to the recommender one
 * level up. Cells reuse views through a ViewHolder kept in the view's tag.
 */
package com.melbelia.veterantravel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melbelia.veterantravel.R;
import com.melbelia.veterantravel.bean.UserAwardBean;

import java.util.List;

public class GridAdapter extends BaseAdapter {
    private Context mcontext;
    /**
     * The caller's list is kept by reference, so changes to it show after notifyDataSetChanged.
     */
    private List<UserAwardBean.Awardbean> mlist;

    public GridAdapter(Context context,List<UserAwardBean.Awardbean> list) {
        mcontext=context;
        mlist=list;
    }

    @Override
    public int getCount() {
        return mlist.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View contentView, ViewGroup viewGroup) {
        ViewHolder viewHolder=null;
        // The layout is inflated only when there is no recycled view; otherwise the holder comes
        // back from the tag.
        if (contentView==null){
            contentView= LayoutInflater.from(mcontext).inflate(R.layout.item_level_rm,viewGroup,false);
            viewHolder=new ViewHolder();
            viewHolder.tj_num=(TextView)contentView.findViewById(R.id.tj_num);
            viewHolder.tj_type=(TextView)contentView.findViewById(R.id.tj_type);
            viewHolder.tj_rm=(TextView)contentView.findViewById(R.id.tj_rm);
            contentView.setTag(viewHolder);
        }else {
            viewHolder=(ViewHolder)contentView.getTag();
        }
        // Appending an empty string turns the reward into text, so setText never takes it as a
        // resource id.
        viewHolder.tj_num.setText(mlist.get(i).getOneReward()+"");
        viewHolder.tj_type.setText(mlist.get(i).getTheRecommendName());
        // A null recommend name selects the upper-level label. Both branches set the text, so a
        // recycled cell never keeps an old label.
        if (null==mlist.get(i).getRecommendName()){
            viewHolder.tj_rm.setText("(上一级推荐人收入)");
        }else {
            viewHolder.tj_rm.setText("(推荐人收入)");
        }
        return contentView;
    }
    static class ViewHolder {
         TextView tj_num;
         TextView tj_type;
         TextView tj_rm;
    }
}
