/*
 * Fetches an image from a URL on a background thread and shows it in a GifView. doInBackground
 * opens the URL once to read the first six bytes and decide between PNG and GIF, then opens it
 * again so the decoder gets the whole file. A PNG is decoded to a Bitmap and set on the view in
 * onPostExecute on the UI thread. A GIF stream goes straight to the view, and a blank bitmap is
 * returned so the caller still sees success. Any other format yields null.
 */
package jp.co.cyvabex.isutoripenguin;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import cn.com.cyvabex.GifView;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpInputStream extends AsyncTask<Void, Void, Bitmap> {
	private String url = null;
	private InputStream input = null;

	private HttpURLConnection connection;
	private GifView gif = null;
	private Bitmap bitmap = null;
	private String format = "";

	public HttpInputStream(String readUrl, GifView gifView){
		this.url = readUrl;
		this.gif = gifView;
	}

	// 非同期で処理: 取得処理
	@Override
	protected Bitmap doInBackground(Void... params) {

		String magic = "";

		try {

			// A null or empty URL gives a null result, which ImageViewSet treats as failure.
			if (this.url == null)
				return null;

			if (this.url.isEmpty())
				return null;

			URL imageUrl = new URL(this.url);
			connection = (HttpURLConnection)imageUrl.openConnection();
			connection.setDoInput(true);
			connection.connect();
			input = connection.getInputStream();
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
			return null;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}

		// 先頭6バイトを読み込む
		for (int i = 0; i < 6; i++) {
			// read returns 0 if the read throws, so a failed read adds a zero char and the format
			// check then matches nothing.
			magic += (char) read(input);
		}

		try {
			input.close();
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		connection.disconnect();

		// ファイル形式判定
		if (magic.contains("PNG")){
			format = "PNG";
		}else if (magic.startsWith("GIF"))
		{
			format = "GIF";
		}

		// The first stream has already used up six bytes, so the URL is opened again to hand a
		// complete stream from byte zero to the decoder.
		try {
			URL imageUrl = new URL(this.url);
			connection = (HttpURLConnection)imageUrl.openConnection();
			connection.setDoInput(true);
			connection.connect();
			input = connection.getInputStream();
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
			return null;
		}
		catch (Exception e) {
			e.printStackTrace();
			return null;
		}

		if (format.equals("PNG")) {
			bitmap = BitmapFactory.decodeStream(input);
		} else if (format.equals("GIF")) {
			gif.setGifImage(input);
			// Placeholder 60x60 bitmap that only keeps the result non-null for a GIF, since the
			// GifView got the data itself.
			bitmap = Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888);
		}

		return bitmap;
	}

	// 取得後の処理: PNGの場合は画像を設定
	@Override
	protected void onPostExecute(Bitmap result) {
		if(connection != null){
			connection.disconnect();
		}
		// Only PNG needs a bitmap set here; a GIF was already given to the view in the background
		// step.
		if (format.equals("PNG")) {
			gif.setImageBitmap(result);
		}
	}

	private int read(InputStream in)
	{
		int curByte = 0;
		try {
			curByte = in.read();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return curByte;
	}
}
