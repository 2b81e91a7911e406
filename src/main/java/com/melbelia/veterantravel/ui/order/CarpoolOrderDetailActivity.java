/*
 * Loads and shows one carpool order, using the CarpoolOrder passed as "order_info" in the intent
 * together with the logged-in user's id and session. The presenter's detail reply replaces the
 * placeholder in detail and sets phone. From then on the top bar's call and chat buttons and the
 * bottom action button read their data from it. The bottom button's label and action both follow
 * the reply's order status, and a successful cancel closes the screen. Departure time, order id
 * and order number come from the intent's order rather than from the reply.
 */
package com.melbelia.veterantravel.ui.order;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melbelia.veterantravel.R;
import com.melbelia.veterantravel.base.BaseActivity;
import com.melbelia.veterantravel.bean.CarpoolOrder;
import com.melbelia.veterantravel.bean.CarpoolOrderDetail;
import com.melbelia.veterantravel.bean.CarpoolOrderStatus;
import com.melbelia.veterantravel.bean.Friend;
import com.melbelia.veterantravel.bean.OrderEvaluateInfo;
import com.melbelia.veterantravel.mvp.presenter.CarpoolOrderDetailPresenter;
import com.melbelia.veterantravel.mvp.view.CarpoolOrderDetailView;
import com.melbelia.veterantravel.ui.chat.ChatActivity;
import com.melbelia.veterantravel.utils.SharedPreferencesUtils;
import com.melbelia.veterantravel.utils.ToolUtils;
import com.melbelia.veterantravel.widget.CustomTopBar;
import com.frame.android.widget.CircleImageView;
import com.frame.android.widget.StatusLayout;

import butterknife.BindView;
import butterknife.OnClick;

public class CarpoolOrderDetailActivity extends BaseActivity<CarpoolOrderDetailPresenter, Object>
	implements CarpoolOrderDetailView<Object> {

	@BindView(R.id.aty_order_detail_top_bar)
	CustomTopBar atyOrderDetailTopBar;
	@BindView(R.id.aty_order_number)
	TextView atyOrderNumber;
	@BindView(R.id.aty_order_state)
	TextView atyOrderState;
	@BindView(R.id.aty_driver_car_info)
	TextView atyDriverCarInfo;
	@BindView(R.id.aty_driver_image)
	CircleImageView atyDriverImage;
	@BindView(R.id.aty_driver_name)
	TextView atyDriverName;
	@BindView(R.id.aty_start_date)
	TextView atyStartDate;
	@BindView(R.id.aty_start_location)
	TextView atyStartLocation;
	@BindView(R.id.aty_end_location)
	TextView atyEndLocation;
	@BindView(R.id.aty_carpool_remark)
	TextView atyCarpoolRemark;
	@BindView(R.id.aty_mileage_price)
	TextView atyMileagePrice;
	@BindView(R.id.aty_total_price)
	TextView atyTotalPrice;
	@BindView(R.id.aty_cancel_order)
	TextView atyCancelOrder;
	@BindView(R.id.status_layout)
	StatusLayout statusLayout;


	private SpannableStringBuilder builder;
	/**
	 * An empty placeholder until the reply arrives, then the server's copy of the order.
	 */
	private CarpoolOrderDetail detail;
	/**
	 * Must be present in the intent, since doOperation and the action button read its number and
	 * id.
	 */
	private CarpoolOrder carpoolOrder;
	/**
	 * Taken from the reply's user mobile field and dialled after the call permission is granted
	 * under code 1002.
	 */
	private String phone = "";



	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public int bindLayout() {
		return R.layout.activity_carpool_order_detail;
	}

	@Override
	public void initView(View view) {
		presenter = new CarpoolOrderDetailPresenter(this);
		addStatusLayout(R.id.status_layout);
		detail = new CarpoolOrderDetail();
		carpoolOrder = (CarpoolOrder) getIntent().getSerializableExtra("order_info");
	}

	@Override
	public void initListener() {
		super.initListener();
		atyOrderDetailTopBar.setRightClick1(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				requestPermission(new String[]{
					Manifest.permission.CALL_PHONE
				}, 1002);
			}
		});
		atyOrderDetailTopBar.setRightClick2(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// A null or empty driver chat id shows a toast instead of opening chat.
				if(detail.getDriverUser().getHuanXinId() == null || "".equals(detail.getDriverUser().getHuanXinId()))
				{
					toast("该订单暂无聊天账号");
				}else {
					// Compares against the logged-in user's own chat id so the user cannot start a
					// chat with themselves.
					if(detail.getDriverUser().getHuanXinId().equals(SharedPreferencesUtils.getInstance(CarpoolOrderDetailActivity.this).getLoginInfo().getHuanXinId()))
					{
						toast("不能和自己聊天");
					}else {
						Friend friend = new Friend();
						// The driver's chat id and driver name go into a Friend, which is passed
						// to ChatActivity as chat_id.
						friend.setUserId(detail.getDriverUser().getHuanXinId());
						friend.setNickName(detail.getDriverName());
						mIntent.setClass(CarpoolOrderDetailActivity.this, ChatActivity.class);
						mIntent.putExtra("chat_id", friend);
						mIntent.putExtra("is_chat_list", false);
						startActivity(mIntent);
					}
				}
			}
		});
	}

	@Override
	public void permissionSuccess(int requestCode) {
		super.permissionSuccess(requestCode);
		switch (requestCode) {
			case 1002:
				ToolUtils.dialPhoneNumber(this, phone);
				break;
		}
	}

	@Override
	public void doOperation(Context context) {
		// The user id and session both come from the stored login info, and the order number comes
		// from the intent's order.
		presenter.getCarpoolOrderDetail(SharedPreferencesUtils.getInstance(this).getLoginInfo().getUserId(),
			SharedPreferencesUtils.getInstance(this).getLoginInfo().getSessionid(), carpoolOrder.getSn());
	}

	@Override
	public void getCarpoolOrderDetailSuccess(CarpoolOrderDetail data, String message) {
		phone = data.getUserMobile();
		detail = data;
		atyOrderNumber.setText("订单号：" + data.getSn());
		// The status text is looked up through CarpoolOrderStatus.of using the reply's status
		// code.
		atyOrderState.setText(CarpoolOrderStatus.of(data.getOrderStatus()).status);
		Glide.with(this).load(data.getDriverUser().getAvatar()).error(R.drawable.sfclb_morentoux_icon).into(atyDriverImage);
		atyDriverName.setText(data.getDriverUser().getNickname());
		atyDriverCarInfo.setText(data.getDriverUser().getPlateNumber() + "\t\t乘车人数\t" + data.getRideNum());
		atyStartDate.setText("现在出发" + "\t\t" + carpoolOrder.getDepartureTime());
		atyStartLocation.setText(data.getCurrentAddress());
		atyEndLocation.setText(data.getDestination());
		// A missing or empty remark shows "无".
		if(data.getRemark() == null || "".equals(data.getRemark())) {
			atyCarpoolRemark.setText("出行要求：无");
		}else {
			atyCarpoolRemark.setText("出行要求：" + data.getRemark());
		}
		// The mileage price and the total both show the same formatted order amount.
		atyMileagePrice.setText(ToolUtils.formatDecimal(data.getOrderAmount()));
		builder = new SpannableStringBuilder("合计" + "\t" + "￥" + ToolUtils.formatDecimal(data.getOrderAmount()));
		ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.light_red));
		// Example: for the text 合计, a tab, ￥ and the formatted amount, the span starts at index 2,
		// just past the two-character label. The tab, currency sign and amount are coloured light
		// red while the label keeps its colour.
		builder.setSpan(foregroundColorSpan, 2, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		atyTotalPrice.setText(builder);
		// The button follows the status from the server reply: "1" cancel, "3" review, "6" share
		// reward. Any other status hides it.
		if("1".equals(data.getOrderStatus())) {
			atyCancelOrder.setVisibility(View.VISIBLE);
			atyCancelOrder.setText("取消订单");
		}else if("3".equals(data.getOrderStatus())) {
			atyCancelOrder.setVisibility(View.VISIBLE);
			atyCancelOrder.setText("评价车辆");
		}else if("6".equals(data.getOrderStatus())) {
			atyCancelOrder.setVisibility(View.VISIBLE);
			atyCancelOrder.setText("分享奖励");
		}else {
			atyCancelOrder.setVisibility(View.GONE);
		}
	}

	@Override
	public void getCarpoolOrderDetailFailure(String msg) {
		toast(msg);
		statusLayout.isError();
	}

	@OnClick(R.id.aty_cancel_order)
	public void onViewClicked() {
		// Reads the status from the reply stored in detail. Cancelling sends the intent's order
		// id, while the review screen gets both the order id and the order number.
		if("1".equals(detail.getOrderStatus())) {
			//可取消订单
			presenter.cancelCarpoolOrder(SharedPreferencesUtils.getInstance(this).getLoginInfo().getUserId(),
				SharedPreferencesUtils.getInstance(this).getLoginInfo().getSessionid(), carpoolOrder.getOrderId());
		}else if("3".equals(detail.getOrderStatus())) {
			//可评价订单
			OrderEvaluateInfo evaluateInfo = new OrderEvaluateInfo("", carpoolOrder.getOrderId(), carpoolOrder.getSn(), "2");
			mIntent.setClass(this, OrderEvaluateActivity.class);
			mIntent.putExtra("order_evaluate_info", evaluateInfo);
			startActivity(mIntent);
		}
	}

	@Override
	public void cancelCarpoolOrderSuccess(String message, String extra) {
		// A successful cancel closes the screen without updating it.
		finish();
	}

	@Override
	public void cancelCarpoolOrderFailure(String msg) {
		toast(msg);
		// A cancel failure shows the message and calls isFinished, leaving the page in place.
		statusLayout.isFinished();
	}
}
