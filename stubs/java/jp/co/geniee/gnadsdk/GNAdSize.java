/*
 * Stand-in for the Geniee SDK's banner sizes (the SDK is not served here).
 */
package jp.co.geniee.gnadsdk;

public enum GNAdSize {
	W320H50(320, 50);

	public final int width;
	public final int height;

	GNAdSize(int width, int height) {
		this.width = width;
		this.height = height;
	}
}
