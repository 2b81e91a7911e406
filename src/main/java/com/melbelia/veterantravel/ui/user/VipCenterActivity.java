/*
 * Runs a menu screen of six entries, each of which opens a different activity when tapped. Four
 * entries are bound fields and two are looked up by id. Every handler reuses the base class's
 * mIntent and only changes its target class before starting it. The screen loads no data of its
 * own, and doOperation does nothing.
 */
package com.melbelia.veterantravel.ui.user;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.melbelia.veterantravel.R;
import com.melbelia.veterantravel.base.CurBaseActivity;
import com.melbelia.veterantravel.ui.AwardActivity;
import com.melbelia.veterantravel.ui.libao.LibaoActivity;

import butterknife.BindView;

public class VipCenterActivity extends CurBaseActivity {

    @BindView(R.id.aty_invitation)
    TextView aty_invitation;
    @BindView(R.id.vip_center)
    TextView vip_center;
    @BindView(R.id.vip_award)
    TextView vip_award;
    @BindView(R.id.vip_performance)
    TextView vip_performance;


    @Override
    public void initView(View mContentView) {
        aty_invitation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // setClass replaces only the target component of the shared mIntent. Any extras
                // already on that intent stay on it for each launch.
                mIntent.setClass(VipCenterActivity.this,RqFrendActivity.class);
                startActivity(mIntent);
            }
        });
        vip_center.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mIntent.setClass(VipCenterActivity.this,VipPageActivity.class);
                startActivity(mIntent);
            }
        });
        vip_award.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mIntent.setClass(VipCenterActivity.this,AwardActivity.class);
                startActivity(mIntent);
            }
        });

        vip_performance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mIntent.setClass(VipCenterActivity.this,VipPerformanceActivity.class);
                startActivity(mIntent);            }
        });
        // vip_invited and vip_libao have no bound fields, so they are found here with findViewById
        // and wired inline.
        findViewById(R.id.vip_invited).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mIntent.setClass(VipCenterActivity.this, InvitationActivity.class);
                startActivity(mIntent);
            }
        });
        findViewById(R.id.vip_libao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mIntent.setClass(VipCenterActivity.this, LibaoActivity.class);
                startActivity(mIntent);
            }
        });

    }

    @Override
    public void doOperation(Context context) {

    }

    @Override
    public int bindLayout() {
        // The layout is activity_share_center; every id used in this class must exist in it.
        return R.layout.activity_share_center;
    }
}
