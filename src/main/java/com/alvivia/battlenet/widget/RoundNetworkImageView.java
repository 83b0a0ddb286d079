package com.alvivia.battlenet.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.alvivia.battlenet.base.AppConfig;
import com.alvivia.battlenet.utils.ResourceUtil;

/**
 * Image view drawn as a circle that loads its picture from a URL through Universal Image Loader,
 * or shows a bundled "sys_" drawable named by the server.
 */
public class RoundNetworkImageView extends ImageView {
	private final Path clipPath = new Path();

	public RoundNetworkImageView(Context context) {
		super(context);
	}

	public RoundNetworkImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Loads an avatar URL with the avatar options.
	 */
	public void setImageUrl(String url) {
		// AppConfig.avatarOptions is shared by every avatar load.
		displayImage(url, AppConfig.avatarOptions);
	}

	public void displayImage(String url, DisplayImageOptions options) {
		ImageLoader.getInstance().displayImage(url, this, options);
	}

	public void load(String url, String localPicName, int defaultResId) {
		loadImage(url, localPicName, defaultResId);
	}

	/**
	 * As the four-argument loadImage, with defaultResId also shown while loading and on failure.
	 */
	public void loadImage(String url, String localPicName, int defaultResId) {
		// A new options object is built on every call. The picture is cached in memory and on
		// disk.
		loadImage(url, localPicName, defaultResId, new DisplayImageOptions.Builder()
				.showImageOnLoading(defaultResId)
				.showImageForEmptyUri(defaultResId)
				.showImageOnFail(defaultResId)
				.cacheInMemory(true).cacheOnDisk(true)
				.build());
	}

	/**
	 * A local drawable named by localPicName wins over the URL; with neither, defaultResId shows.
	 */
	public void loadImage(String url, String localPicName, int defaultResId,
			DisplayImageOptions options) {
		int localResId = ResourceUtil.getDrawableId(localPicName);
		// Only a positive id counts as a bundled drawable.
		if (localResId > 0) {
			// Drops a load still pending for this view, e.g. from a recycled list row.
			ImageLoader.getInstance().cancelDisplayTask(this);
			setImageResource(localResId);
		} else if (url == null || url.length() == 0) {
			// The default picture is shown right away, and any pending load is cancelled so it
			// cannot overwrite it.
			ImageLoader.getInstance().cancelDisplayTask(this);
			setImageResource(defaultResId);
		} else {
			displayImage(url, options);
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// The radius is half the smaller side. For example, an 80 by 60 view gets a circle of
		// radius 30 at its centre.
		float radius = Math.min(getWidth(), getHeight()) / 2f;
		// The path is reused, so it is reset each time to avoid stacking circles.
		clipPath.reset();
		clipPath.addCircle(getWidth() / 2f, getHeight() / 2f, radius, Path.Direction.CW);
		// The clip must come before super.onDraw so the picture is drawn only inside the circle.
		canvas.clipPath(clipPath);
		super.onDraw(canvas);
	}
}
