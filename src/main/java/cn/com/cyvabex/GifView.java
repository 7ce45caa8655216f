/*
 * Plays a decoded GIF Movie in a loop. setGifImage stores the movie and resets the clock. Each
 * onDraw draws the frame for the elapsed time, stretched to the view, and then schedules another
 * draw.
 */
package cn.com.cyvabex;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.InputStream;

/**
 * An ImageView that plays an animated GIF handed to setGifImage, scaled to the view's size.
 */
public class GifView extends ImageView {

	private Movie mMovie;
	/**
	 * Zero means the clip has not started yet, so its clock starts at the first draw rather than
	 * at decoding.
	 */
	private long mMovieStart;

	public GifView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Decodes the GIF. It may be called from any thread: the view is only redrawn through
	 * postInvalidate.
	 */
	public void setGifImage(InputStream is) {
		mMovie = Movie.decodeStream(is);
		mMovieStart = 0;
		postInvalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		Movie movie = mMovie;
		// A failed decode, or a movie with no size, is drawn like a plain ImageView.
		if (movie == null || movie.width() <= 0 || movie.height() <= 0) {
			super.onDraw(canvas);
			return;
		}

		long now = SystemClock.uptimeMillis();
		if (mMovieStart == 0) {
			mMovieStart = now;
		}
		int duration = movie.duration();
		// Loops the clip. A 1000 ms GIF drawn 2500 ms after its first frame shows time 500. A zero
		// duration stays at 0 and never divides.
		movie.setTime(duration > 0 ? (int) ((now - mMovieStart) % duration) : 0);

		canvas.save();
		canvas.scale((float) getWidth() / movie.width(), (float) getHeight() / movie.height());
		movie.draw(canvas, 0, 0);
		canvas.restore();

		// 次のフレームを描画
		invalidate();
	}
}
