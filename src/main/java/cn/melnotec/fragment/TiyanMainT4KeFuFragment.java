/*
 * A contact screen where each row opens a bottom popup. Rows with copyable text fill content and
 * show the copy popup; phone rows set phonenumber and a button label, then show the call popup.
 * The fragment is the single click listener for rows, popup buttons and popup backgrounds.
 * initView must run before initPw, because initPw sets the background of the popLayout anchor that
 * initView finds. While a popup shows, the activity window is at half alpha, and each close path
 * in the handler and onDestroyView sets it back to 1.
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
import android.view.WindowManager.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.melnotec.LoginAndRegActivity;
import cn.melnotec.R;

/**
 * One onClick serves every registered view and branches on the clicked view's id, so a new row
 * needs both a listener registration and a case.
 */
@SuppressLint("ShowToast") public class TiyanMainT4KeFuFragment extends Fragment implements View.OnClickListener{
	private ImageView imageViewfankui;
	private View t22Layout, popLayout,popView,popViewCall;
	private RelativeLayout rl_weixin,rl_qq,rl_tel,rl_400,rl_tel_shangwu,rl_gongzhonghao,copy_rl,call_rl;
	/**
	 * Both are set by the last row tap and read later by pw_copy or pw_call; a copy row leaves
	 * phonenumber unchanged.
	 */
	private String content,phonenumber;
	private TextView tv_qq,tv_weixin,tv_gongzhonghao;
	/**
	 * popWindow holds the copy layout and popWindow1 the call layout; each is built once and
	 * reused for every row of its kind.
	 */
	private PopupWindow popWindow;
	private PopupWindow popWindow1;
	private Button btn_popw_copr,btn_popw_exit,btn_pw_call,btn_pw_exit;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// attachToRoot is false because the fragment returns the view and the framework attaches
		// it to the container.
		t22Layout = inflater.inflate(R.layout.main_t4_kefu_layout, container, false);
		return t22Layout;
	}
	

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		initView(view);

		initPw();

	}

	private void initView(View view) {
		// Starts with no number until rl_tel, rl_400 or rl_tel_shangwu is tapped.
		phonenumber=null;
		rl_qq=(RelativeLayout) view.findViewById(R.id.rl_qq);
		rl_weixin=(RelativeLayout) view.findViewById(R.id.rl_weixin);
		rl_tel=(RelativeLayout) view.findViewById(R.id.rl_tel);
		rl_400=(RelativeLayout) view.findViewById(R.id.rl_400);
		rl_tel_shangwu=(RelativeLayout) view.findViewById(R.id.rl_tel_shangwu);
		rl_gongzhonghao=(RelativeLayout) view.findViewById(R.id.rl_gongzhonghao);
		tv_qq=(TextView) view.findViewById(R.id.tv_qq);
		tv_weixin=(TextView) view.findViewById(R.id.tv_weixin);
		tv_gongzhonghao=(TextView) view.findViewById(R.id.tv_gongzhonghao);
		popLayout=view.findViewById(R.id.popView_layout);
		imageViewfankui=(ImageView) view.findViewById(R.id.kefu_yijianfankui);
		imageViewfankui.setOnClickListener(this);
		rl_qq.setOnClickListener(this);
		rl_weixin.setOnClickListener(this);
		rl_tel.setOnClickListener(this);
		rl_400.setOnClickListener(this);
		rl_tel_shangwu.setOnClickListener(this);
		rl_gongzhonghao.setOnClickListener(this);
	}

	private void initPw() {
		
		// Inflated with no parent because these views become popup content, not part of the
		// fragment's own view tree.
		popView = getActivity().getLayoutInflater().inflate(R.layout.popwindow_copy, null);
		popViewCall = getActivity().getLayoutInflater().inflate(R.layout.popwindow_call, null);
		call_rl = (RelativeLayout) popViewCall.findViewById(R.id.call_rl);
		call_rl.setOnClickListener(this);

		copy_rl = (RelativeLayout) popView.findViewById(R.id.copy_rl);
		copy_rl.setOnClickListener(this);
		btn_popw_copr=(Button) popView.findViewById(R.id.pw_copy);
		btn_popw_copr.setOnClickListener(this);
		btn_popw_exit=(Button) popView.findViewById(R.id.pw_exit);
		btn_popw_exit.setOnClickListener(this);
		btn_pw_call=(Button) popViewCall.findViewById(R.id.pw_call);
		btn_pw_call.setOnClickListener(this);
		btn_pw_exit=(Button) popViewCall.findViewById(R.id.pw_call_exit);
		btn_pw_exit.setOnClickListener(this);
		// Full screen width with wrap-content height makes a bottom sheet; the final false makes
		// the popup non-focusable.
		popWindow = new PopupWindow(popView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,false);
		popWindow.setAnimationStyle(R.style.usericonPopupAnimation);
		
		popWindow1 = new PopupWindow(popViewCall, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,false);
		popWindow1.setAnimationStyle(R.style.usericonPopupAnimation);
		
		 // A ColorDrawable of 0 has zero alpha, so the anchor layout gets a transparent
		 // background.
		 ColorDrawable dw = new  ColorDrawable(0); 
			   popLayout.setBackgroundDrawable(dw);
	}
	@Override
	public void onClick(View v) {
		try{
			switch (v.getId()) {
			case R.id.rl_qq:
				// Closing both popups first keeps only one open at a time; for example, tapping QQ
				// while the call popup shows replaces it.
				dismissall();
				content=tv_qq.getText().toString();
				btn_popw_copr.setText("复制");
				// The popup is anchored to popLayout only to reach its window; Gravity.BOTTOM with
				// offsets 0, 0 pins it to the bottom edge.
				popWindow.showAtLocation(popLayout, Gravity.BOTTOM, 0, 0);
				// Half alpha dims the activity behind the popup until a close path sets it back to
				// 1.
				backgroundAlpha(getActivity(), 0.5f);
				break;
			case R.id.rl_weixin:
				dismissall();
				content=tv_weixin.getText().toString();
				btn_popw_copr.setText("复制");
				popWindow.showAtLocation(popLayout, Gravity.BOTTOM, 0, 0);
				backgroundAlpha(getActivity(), 0.5f);
				break;
			case R.id.rl_tel:
				dismissall();
			    // The same call popup serves three rows; only the button label and the number
			    // dialed by pw_call differ.
			    btn_pw_call.setText("立即拨打客服电话");
				phonenumber = "01000000001";
				popWindow1.showAtLocation(popLayout, Gravity.BOTTOM, 0, 0);
				backgroundAlpha(getActivity(), 0.5f);
				break;
			case R.id.rl_400:
				dismissall();
				btn_pw_call.setText("立即拨打400电话");
				phonenumber="4000000000";
				popWindow1.showAtLocation(popLayout, Gravity.BOTTOM, 0, 0);
				backgroundAlpha(getActivity(), 0.5f);
				break;
			case R.id.rl_tel_shangwu:
				dismissall();
				phonenumber="01000000002";
				btn_pw_call.setText("立即拨打商务合作电话");
				popWindow1.showAtLocation(popLayout, Gravity.BOTTOM, 0, 0);
				backgroundAlpha(getActivity(), 0.5f);


				break;
			case R.id.rl_gongzhonghao:
				dismissall();
				btn_popw_copr.setText("复制微信公共号");
				content=tv_gongzhonghao.getText().toString();
				popWindow.showAtLocation(popLayout, Gravity.BOTTOM, 0, 0);
				backgroundAlpha(getActivity(), 0.5f);

				break;
			case R.id.kefu_yijianfankui:
                // The feedback icon opens LoginAndRegActivity instead of showing a popup.
                Intent i1=new Intent(getActivity(),LoginAndRegActivity.class);
                getActivity().startActivity(i1);
				break;
			// A tap on the call popup's background area closes it, the same as its exit button.
			case R.id.call_rl:
				Log.d("11111111", "2222222222222");
				popWindow1.dismiss();
				backgroundAlpha(getActivity(), 1f);
				break;
			case R.id.pw_call:
				// ACTION_CALL starts the call without a dialer confirmation and needs the
				// CALL_PHONE permission. If it is denied, or the phone cannot call, startActivity
				// throws: the user is told, and the popup closes.
				Intent intent=new Intent();
		         intent.setAction(Intent.ACTION_CALL);
		         Log.d("2222222222phone",phonenumber);
		         intent.setData(Uri.parse("tel:" + phonenumber));
		         try {
		             startActivity(intent);
		         } catch (Exception e) {
		             Toast.makeText(getActivity(), "无法拨打电话", Toast.LENGTH_SHORT).show();
		         }
		         // Both popups close and the window is restored whether or not the call started.
		         dismissall();
		         backgroundAlpha(getActivity(), 1f);
		         break;
			case R.id.pw_call_exit:
				popWindow1.dismiss();
				backgroundAlpha(getActivity(), 1f);
				break;
			case R.id.copy_rl:
				Log.d("11111111", "2222222222222");
				popWindow.dismiss();
				backgroundAlpha(getActivity(), 1f);
				break;
			case R.id.pw_copy:			    
				ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);  
				// Surrounding whitespace is trimmed before copying, so " 12345 " is copied as
				// "12345".
				cm.setText(content.trim());
				popWindow.dismiss();
				backgroundAlpha(getActivity(), 1f);
				Toast.makeText(getActivity(), "复制成功！", Toast.LENGTH_SHORT).show();
				dismissall();
				break;
			case R.id.pw_exit:
				popWindow.dismiss();
				backgroundAlpha(getActivity(), 1f);
				break;
			}
		}catch(Exception e){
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
	 * Changes the alpha of the whole activity window: 0.5f while a popup shows and 1f to restore
	 * it. FLAG_DIM_BEHIND is added on every call and is never cleared here.
	 */
	public void backgroundAlpha(Activity context, float bgAlpha) {
		LayoutParams lp = context.getWindow().getAttributes();
		lp.alpha = bgAlpha;
		context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		context.getWindow().setAttributes(lp);
	}
	/**
	 * Closes both popups without checking which one is showing.
	 */
	public void dismissall(){
		popWindow.dismiss();
		popWindow1.dismiss();
	}
}
