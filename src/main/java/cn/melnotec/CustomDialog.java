/*
 * Builds a dialog from the dialog_custom layout: the Builder collects the title, the message and
 * both button texts with their listeners, and create() sets the layout and binds them. Setters
 * must run before create(), because create reads the fields once; later setter calls do not change
 * a dialog already made. Each button calls its listener with the dialog and BUTTON_POSITIVE or
 * BUTTON_NEGATIVE. Dismissing is left to the listener, as BaseActivity's listeners do by calling
 * dismiss themselves.
 */
package cn.melnotec;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

/**
 * Prompt with a title, a message and two buttons; each button hands the dialog to its listener.
 */
public class CustomDialog extends Dialog {

	public CustomDialog(Context context) {
		super(context);
	}

	public static class Builder {
		private Context context;
		private String title, message, positiveText, negativeText;
		private DialogInterface.OnClickListener positiveListener, negativeListener;

		public Builder(Context context) {
			this.context = context;
		}

		public Builder setTitle(String title) {
			this.title = title;
			return this;
		}

		public Builder setMessage(String message) {
			this.message = message;
			return this;
		}

		public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
			this.positiveText = text;
			this.positiveListener = listener;
			return this;
		}

		public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
			this.negativeText = text;
			this.negativeListener = listener;
			return this;
		}

		public CustomDialog create() {
			final CustomDialog dialog = new CustomDialog(context);
			dialog.setContentView(R.layout.dialog_custom);
			((TextView) dialog.findViewById(R.id.dialog_title)).setText(title);
			((TextView) dialog.findViewById(R.id.dialog_message)).setText(message);
			// BUTTON_POSITIVE and BUTTON_NEGATIVE are the DialogInterface constants, reachable
			// here because Dialog implements that interface.
			bind(dialog, R.id.dialog_positive, positiveText, positiveListener, BUTTON_POSITIVE);
			bind(dialog, R.id.dialog_negative, negativeText, negativeListener, BUTTON_NEGATIVE);
			return dialog;
		}

		/**
		 * Expects a listener for each button, because the click handler calls it without a null
		 * check; the dialog passed is the one create just built.
		 */
		private void bind(final CustomDialog dialog, int id, String text,
				final DialogInterface.OnClickListener listener, final int which) {
			Button button = (Button) dialog.findViewById(id);
			button.setText(text);
			button.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					listener.onClick(dialog, which);
				}
			});
		}
	}
}
