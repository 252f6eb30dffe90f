/*
 * Stacks an ImageView that takes all spare height above a TextView; a self-posting Runnable
 * advances both every CYCLE_MILLIS, wrapping to the first image after the last. setImageResources
 * starts the cycle; titles needs at least as many entries as images, and an empty images list
 * fails at show(0). position is the shared state: show writes it, and both the timer and the click
 * handler read it.
 */
package cn.melnotec.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Banner that shows its images in turn, each with its title; a tap on the image is handed to the
 * listener with the position shown.
 */
public class ImageCycleView extends LinearLayout {
	/** Time each image stays on screen. */
	private static final long CYCLE_MILLIS = 3000;
	private ImageView imageView;
	private TextView titleView;
	private ArrayList<Integer> images;
	private ArrayList<String> titles;
	private ImageCycleViewListener listener;
	private int position;

	private Runnable next = new Runnable() {
		public void run() {
			// With three images, position 2 goes to (2 + 1) % 3 = 0.
			show((position + 1) % images.size());
			// Reposts itself, so the cycle runs until removeCallbacks stops it.
			postDelayed(this, CYCLE_MILLIS);
		}
	};

	public ImageCycleView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		imageView = new ImageView(context);
		imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		// Height 0 with weight 1 lets the image fill whatever height the title leaves.
		addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
		titleView = new TextView(context);
		addView(titleView);
		imageView.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				if (listener != null) {
					listener.onImageClick(position, v);
				}
			}
		});
	}

	public void setImageResources(ArrayList<Integer> imageUrlList, ArrayList<String> imageTitleList,
			ImageCycleViewListener imageCycleViewListener, int stype) {
		images = imageUrlList;
		titles = imageTitleList;
		listener = imageCycleViewListener;
		// Drops any pending step first, so calling this twice still leaves a single timer.
		removeCallbacks(next);
		show(0);
		postDelayed(next, CYCLE_MILLIS);
	}

	private void show(int index) {
		position = index;
		imageView.setImageResource(images.get(index));
		titleView.setText(titles.get(index));
	}

	@Override
	protected void onDetachedFromWindow() {
		// Stops the loop once the view leaves its window, so the runnable stops reposting itself.
		removeCallbacks(next);
		super.onDetachedFromWindow();
	}

	public interface ImageCycleViewListener {
		void onImageClick(int position, View imageView);
	}
}
