/* Stand-in for Google Mobile Ads' AdSize: a named width and height in dp (-1 full width, -2 auto height). */
package com.google.android.gms.ads;

public final class AdSize {
	public static final AdSize BANNER = new AdSize(320, 50, "BANNER");
	public static final AdSize SMART_BANNER = new AdSize(-1, -2, "SMART_BANNER");

	private final int width;
	private final int height;
	private final String name;

	public AdSize(int width, int height) {
		this(width, height, width + "x" + height);
	}

	private AdSize(int width, int height, String name) {
		this.width = width;
		this.height = height;
		this.name = name;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	@Override
	public String toString() {
		return name;
	}
}
