/*
 * Holds the server base address and the request paths; each path is relative and is appended to
 * server_host. server_host is not final, which lets BackendTest point it at its stub before a
 * request is made.
 */
package cn.melnotec.util;

/**
 * Server addresses and keys. server_host is a setting: the system property "server_host"
 * points the app at another server.
 */
public class Constants {
	public static String server_host = System.getProperty("server_host", "https://pay.example/mobile/");
	public static final String server_agent_id = "8000000001";
	public static final String server_md5key = "melnotec0123456789";
	public static final String server_sendsms_url = "ss/sendSms.do";
	public static final String server_doReg_url = "ss/doReg.do";
	public static final String server_extSysLogin_url = "ss/extSysLogin.do";
	public static final String server_doQrCode_url = "ss/doQrCode.do";
	public static final String server_createpay_url = "ss/createPay.do";
}
