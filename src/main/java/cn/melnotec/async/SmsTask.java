/*
 * Requests an SMS for one mobile number off the main thread: doInBackground signs the request with
 * an MD5 check value, posts it through HttpRequest and returns the response text, which the empty
 * onPostExecute leaves unused.
 */
package cn.melnotec.async;

import android.os.AsyncTask;
import android.util.Log;

import cn.melnotec.http.HttpRequest;
import cn.melnotec.util.Constants;
import cn.melnotec.util.MD5Hash;

import java.util.HashMap;

public class SmsTask extends AsyncTask<String, Integer, String>{

	private String mobile;
	public SmsTask(String mobile){
		this.mobile = mobile;
	}
	@Override
	protected void onPreExecute() {
		
	}
	@Override
	protected String doInBackground(String... params) {
		String result  = "";
		try{
			MD5Hash m2 = new MD5Hash();
			// The signed string is the agent id, the mobile and the same "00" sent as smsType,
			// then the key, so changing any of those field values means changing it here too.
			String _chkValue = Constants.server_agent_id+mobile+"00"+Constants.server_md5key;
			String chkValue = m2.getMD5ofStr(_chkValue);
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("agentId", Constants.server_agent_id);
			map.put("loginId", mobile);
			map.put("smsType", "00");
			map.put("smsCon", "");
			map.put("chkValue", chkValue);
			String path = Constants.server_host+Constants.server_sendsms_url;
			result = HttpRequest.getResponse(path, map);
			System.out.println("http:"+result);
			Log.d("1111111111rr", path+"--"+map.toString());
		}catch(Exception e){
			e.printStackTrace();
			// Any failure while signing or posting returns the fixed code "999999" in place of a
			// response.
			result = "999999";
		}
		return result;
	}
	@Override
	protected void onPostExecute(String result) {
		
	}
}
