/*
 * Shows a share screen whose toolbar opens the award rule screen from its right button and reports
 * action 0 to the host activity from its left button. Tapping the share-friend text opens a
 * SharePopupWindow at the bottom of the window. Views are bound with ButterKnife in onCreateView
 * and released in onDestroyView, so the bound fields are only usable between those two calls.
 */
package com.melbelia.veterantravel.ui.home;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.melbelia.veterantravel.R;
import com.melbelia.veterantravel.base.BaseFragment;
import com.melbelia.veterantravel.ui.share.AwardRuleActivity;
import com.melbelia.veterantravel.widget.SharePopupWindow;
import com.frame.android.widget.Toolbar;

public class ShareFragment extends BaseFragment {
    /**
     * Handle returned by ButterKnife.bind, needed to clear the view fields in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.aty_share_toolbar)
    Toolbar atyShareToolbar;
    @BindView(R.id.aty_share_friend)
    TextView atyShareFriend;
    /**
     * Host activity seen through the callback interface; stays null when the activity does not
     * implement it.
     */
    private OnFragmentListener mListener;

    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The ClassCastException is caught and ignored, so attaching to any activity succeeds.
        try {
            mListener = (OnFragmentListener) activity;
        } catch (ClassCastException e) {
        }
    }


    public static ShareFragment newInstance() {
        Bundle args = new Bundle();
        ShareFragment fragment = new ShareFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_share;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        unbinder = ButterKnife.bind(this, super.onCreateView(inflater, container, savedInstanceState));
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {

    }

    @Override
    public void doOperation(Context context) {

    }

    @Override
    public void initListener() {
        super.initListener();
        atyShareToolbar.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reuses the inherited mIntent and only replaces its target class, so any extras
                // it already carries are passed along too.
                mIntent.setClass(getActivity(), AwardRuleActivity.class);
                startActivity(mIntent);
            }
        });
        //界面切换
        atyShareToolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Action code 0 is what the host receives when the left toolbar button is pressed.
                mListener.onFragmentAction(0);
            }
        });

    }

    @OnClick(R.id.aty_share_friend)
    public void onClick() {
        SharePopupWindow window = new SharePopupWindow(getActivity());
        // Gravity.BOTTOM with zero offsets puts the popup at the bottom of the window holding
        // atyShareFriend; the view is used only to reach that window.
        window.showAtLocation(atyShareFriend, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views after the base class has torn down its view.
        unbinder.unbind();
    }

}
