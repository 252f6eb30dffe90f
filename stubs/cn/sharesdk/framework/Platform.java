// Stand-in for ShareSDK's Platform (not served by any registry): share() hands the text and url
// to the platform's client app when it is installed and reports onComplete, otherwise onError.
package cn.sharesdk.framework;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import java.util.HashMap;

public class Platform {
	public static final int SHARE_WEBPAGE = 4;
	public static final int ACTION_SHARE = 9;
	private final Context context;
	private final String name;
	private final String clientPackage;
	private PlatformActionListener listener;

	Platform(Context context, String name, String clientPackage) {
		this.context = context;
		this.name = name;
		this.clientPackage = clientPackage;
	}

	public void setPlatformActionListener(PlatformActionListener listener) {
		this.listener = listener;
	}

	public void share(ShareParams params) {
		try {
			context.getPackageManager().getPackageInfo(clientPackage, 0);
		} catch (Exception notInstalled) {
			listener.onError(this, ACTION_SHARE, notInstalled);
			return;
		}
		// ShareSDK builds the share from shareType and imageData. This stub ignores both and
		// always sends title, text and url as a plain-text ACTION_SEND to the client app.
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setPackage(clientPackage);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_SUBJECT, params.title);
		intent.putExtra(Intent.EXTRA_TEXT, params.text + " " + params.url);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
		listener.onComplete(this, ACTION_SHARE, new HashMap<String, Object>());
	}

	public static class ShareParams {
		int shareType;
		String title, text, url;
		Bitmap imageData;

		public void setShareType(int shareType) {
			this.shareType = shareType;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public void setText(String text) {
			this.text = text;
		}

		public void setUrl(String url) {
			this.url = url;
		}

		public void setImageData(Bitmap imageData) {
			this.imageData = imageData;
		}
	}
}
