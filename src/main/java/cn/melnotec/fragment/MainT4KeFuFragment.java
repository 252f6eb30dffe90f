/*
 * Shows the customer-service contacts and acts on them through two bottom popups: the QQ, WeChat
 * and official-account rows open a copy popup, the phone rows open a call popup, and the feedback
 * icon opens RespectMessageActivity. Opening a row stores what to act on in content or
 * phonenumber, and the popup's button then copies that text to the clipboard or dials that number.
 * Every show dims the activity window through backgroundAlpha and every close restores it, and
 * each row first calls dismissall so only one popup is up at a time.
 */
package cn.melnotec.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.melnotec.R;
import cn.melnotec.RespectMessageActivity;

@SuppressLint("ShowToast")
public class MainT4KeFuFragment extends Fragment implements View.OnClickListener {
	private View t22Layout, popView, popViewCall, popLayout;
	private PopupWindow popWindow, popWindow1;
	private Button btn_popw_copr, btn_popw_exit, btn_pw_call, btn_pw_exit;
	private RelativeLayout call_rl;
	private RelativeLayout copy_rl;
	private TextView tv_qq, tv_weixin, tv_gongzhonghao;
	private RelativeLayout rl_qq, rl_weixin, rl_tel, rl_400, rl_tel_shangwu,
	rl_gongzhonghao;
	private String content, phonenumber;
	private ImageView imageViewfankui;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		t22Layout = inflater.inflate(R.layout.main_t4_kefu_layout, container, false);
		return t22Layout;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		// initView must run first, because initPw sets the background of popLayout, which initView
		// looks up.
		initView(view);
		initPw();
	}

	private void initView(View view) {
		// Stays null until a phone row is tapped; the call button can only be reached from the
		// call popup, which opens only after a row sets phonenumber.
		phonenumber = null;
		rl_qq = (RelativeLayout) view.findViewById(R.id.rl_qq);
		rl_weixin = (RelativeLayout) view.findViewById(R.id.rl_weixin);
		rl_tel = (RelativeLayout) view.findViewById(R.id.rl_tel);
		rl_400 = (RelativeLayout) view.findViewById(R.id.rl_400);
		rl_tel_shangwu = (RelativeLayout) view
				.findViewById(R.id.rl_tel_shangwu);
		rl_gongzhonghao = (RelativeLayout) view
				.findViewById(R.id.rl_gongzhonghao);
		tv_qq = (TextView) view.findViewById(R.id.tv_qq);
		tv_weixin = (TextView) view.findViewById(R.id.tv_weixin);
		tv_gongzhonghao = (TextView) view.findViewById(R.id.tv_gongzhonghao);
		popLayout = view.findViewById(R.id.popView_layout);
		imageViewfankui=(ImageView) view.findViewById(R.id.kefu_yijianfankui);//意见反馈
		imageViewfankui.setOnClickListener(this);
		rl_qq.setOnClickListener(this);
		rl_weixin.setOnClickListener(this);
		rl_tel.setOnClickListener(this);
		rl_400.setOnClickListener(this);
		rl_tel_shangwu.setOnClickListener(this);
		rl_gongzhonghao.setOnClickListener(this);
	}

	private void initPw() {
		popView = getActivity().getLayoutInflater().inflate(
				R.layout.popwindow_copy, null);
		popViewCall = getActivity().getLayoutInflater().inflate(
				R.layout.popwindow_call, null);
		call_rl = (RelativeLayout) popViewCall.findViewById(R.id.call_rl);
		call_rl.setOnClickListener(this);
		copy_rl = (RelativeLayout) popView.findViewById(R.id.copy_rl);
		copy_rl.setOnClickListener(this);
		btn_popw_copr = (Button) popView.findViewById(R.id.pw_copy);
		btn_popw_copr.setOnClickListener(this);
		btn_popw_exit = (Button) popView.findViewById(R.id.pw_exit);
		btn_popw_exit.setOnClickListener(this);
		btn_pw_call = (Button) popViewCall.findViewById(R.id.pw_call);
		btn_pw_call.setOnClickListener(this);
		btn_pw_exit = (Button) popViewCall.findViewById(R.id.pw_call_exit);
		btn_pw_exit.setOnClickListener(this);

		// Both popups span the width, wrap their height and are created non-focusable; each is
		// shown against popLayout at the bottom of the window.
		popWindow = new PopupWindow(popView, ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, false);
		popWindow.setAnimationStyle(R.style.usericonPopupAnimation);
		popWindow1 = new PopupWindow(popViewCall, ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, false);
		popWindow1.setAnimationStyle(R.style.usericonPopupAnimation);
		// A ColorDrawable of 0 is fully transparent, so popLayout draws no background of its own.
		ColorDrawable dw = new ColorDrawable(0);
		popLayout.setBackgroundDrawable(dw);
	}

	@Override
	public void onClick(View v) {
		try {
			switch (v.getId()) {
			// 显示QQ popwindow并灰化背景
			case R.id.rl_qq:// 客服QQ
				// 关闭其他
				dismissall();
				// The copy text is read from the row's TextView when the popup opens, so content
				// holds whatever that view shows at that moment.
				content = tv_qq.getText().toString();
				btn_popw_copr.setText("复制");
				// 按钮组
				popWindow.showAtLocation(popLayout, Gravity.BOTTOM, 0, 0);
				// Half opacity marks an open popup; every closing case sets it back to 1.
				backgroundAlpha(getActivity(), 0.5f);
				break;
			case R.id.rl_weixin:// 微信
				dismissall();
				content = tv_weixin.getText().toString();
				btn_popw_copr.setText("复制");
				popWindow.showAtLocation(popLayout, Gravity.BOTTOM, 0, 0);
				backgroundAlpha(getActivity(), 0.5f);
				break;
			case R.id.rl_tel:// 客服电话
				dismissall();
				btn_pw_call.setText("立即拨打客服电话");
				// Each call row sets its own number and button label before the shared call popup
				// opens, and pw_call dials whichever number was set last.
				phonenumber = "01000000001";
				popWindow1.showAtLocation(popLayout, Gravity.BOTTOM, 0, 0);
				backgroundAlpha(getActivity(), 0.5f);
				break;
			case R.id.rl_400:// 400电话
				dismissall();
				btn_pw_call.setText("立即拨打400电话");
				phonenumber = "4000000000";
				popWindow1.showAtLocation(popLayout, Gravity.BOTTOM, 0, 0);
				backgroundAlpha(getActivity(), 0.5f);
				break;
			case R.id.rl_tel_shangwu:// 商务合作合作
				dismissall();
				phonenumber = "01000000002";
				btn_pw_call.setText("立即拨打商务合作电话");
				popWindow1.showAtLocation(popLayout, Gravity.BOTTOM, 0, 0);
				backgroundAlpha(getActivity(), 0.5f);
				break;
			case R.id.rl_gongzhonghao:// 微信公众号
				dismissall();
				btn_popw_copr.setText("复制微信公共号");
				content = tv_gongzhonghao.getText().toString();
				popWindow.showAtLocation(popLayout, Gravity.BOTTOM, 0, 0);
				backgroundAlpha(getActivity(), 0.5f);
				break;
			case R.id.kefu_yijianfankui:
				Intent i=new Intent(getActivity(),RespectMessageActivity.class);
				getActivity().startActivity(i);
				break;
			// 以下是两个弹出提醒的关闭按钮
			case R.id.call_rl:// 点击弹窗区域关闭
				Log.d("11111111", "2222222222222");
				popWindow1.dismiss();
				backgroundAlpha(getActivity(), 1f);
				break;
			case R.id.pw_call:// 点击拨打
				Intent intent = new Intent();
				// ACTION_CALL dials at once without the dialer screen; a denied call permission, or
				// a phone that cannot call, throws: the user is told, and the popup closes.
				intent.setAction(Intent.ACTION_CALL);
				Log.d("2222222222phone", phonenumber);
				intent.setData(Uri.parse("tel:" + phonenumber));
				try {
					startActivity(intent);
				} catch (Exception e) {
					Toast.makeText(getActivity(), "无法拨打电话", Toast.LENGTH_SHORT).show();
				}
				// dismissall runs whether or not the call started, so no popup stays open after
				// this button.
				dismissall();
				backgroundAlpha(getActivity(), 1f);
				break;
			case R.id.pw_call_exit:
				popWindow1.dismiss();
				backgroundAlpha(getActivity(), 1f);
				break;
			// 以下是复制弹出提醒的关闭按钮
			case R.id.copy_rl:
				Log.d("11111111", "2222222222222");
				// 点击空间可以关闭弹窗
				popWindow.dismiss();
				backgroundAlpha(getActivity(), 1f);
				break;
			case R.id.pw_copy:// 点击复制
				// content is trimmed before copying, so spaces around the shown QQ number or
				// WeChat id are not copied; each row that opens this popup sets it first.
				ClipboardManager cm = (ClipboardManager) getActivity()
						.getSystemService(Context.CLIPBOARD_SERVICE);
				// 将文本内容放到系统剪贴板里。
				cm.setText(content.trim());
				popWindow.dismiss();
				backgroundAlpha(getActivity(), 1f);
				Toast.makeText(getActivity(), "复制成功！", Toast.LENGTH_SHORT)
				.show();
				dismissall();
				break;
			case R.id.pw_exit:
				popWindow.dismiss();
				backgroundAlpha(getActivity(), 1f);
				break;
			default:
				break;
			}
		} catch (Exception e) {
			// Exceptions from any case are printed and dropped, which leaves the window as it was,
			// dimmed or not.
			e.printStackTrace();
		}
	}

	/**
	 * The popups are attached to the activity's window, not to this view, so they are closed
	 * with it.
	 */
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		dismissall();
		backgroundAlpha(getActivity(), 1f);
	}

	/**
	 * Sets the opacity of the whole activity window to bgAlpha, 0.5 while a popup is up and 1
	 * after, and adds FLAG_DIM_BEHIND on each call. The activity passed must still be attached,
	 * because its window is read.
	 */
	public void backgroundAlpha(Activity context, float bgAlpha) {
		WindowManager.LayoutParams lp = context.getWindow().getAttributes();
		lp.alpha = bgAlpha; // 0.0-1.0
		context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		context.getWindow().setAttributes(lp);
	}

	/**
	 * Closing a popup that is not showing does nothing, so each row calls this before opening its
	 * popup without checking which one is up.
	 */
	public void dismissall() {
		popWindow.dismiss();
		popWindow1.dismiss();
	}

}
