/*
 * Loads the image at a URL into a GifView by running HttpInputStream and waiting for its result,
 * returning null in place of the view on any failure.
 */
package jp.co.cyvabex.isutoripenguin;

import android.graphics.Bitmap;

import cn.com.cyvabex.GifView;

import java.util.concurrent.ExecutionException;

public class ImageViewSet {
	private String url = null;

	public ImageViewSet(String url) {
		this.url = url;
	}

	public GifView GifImageViewGet(GifView gifView){
		HttpInputStream tsk = new HttpInputStream(url, gifView);
		Bitmap bmp = null;

		try {
			// get() blocks the calling thread until the background task finishes, so this call is
			// synchronous from the caller's view.
			bmp = tsk.execute().get();

			if (bmp == null)
				gifView = null;

		} catch (InterruptedException e) {
			e.printStackTrace();
			gifView = null;
		} catch (ExecutionException e) {
			e.printStackTrace();
			gifView = null;
		}

		return gifView;
	}
}
