package com.plugin.facade.ad;

/**
 * Where and how an ad shows.
 */
public interface IAd {

	/**
	 * Screen positions 1..9 (a positive BANNER setting is one of them), then the game's moments.
	 */
	public static enum AD_POS {
		/**
		 * 1 to 9 go left, middle, right by column, each column from top to bottom; for example, 6
		 * is MIDDLE_BOTTOM.
		 */
		LEFT_TOP(1), LEFT_MIDDLE(2), LEFT_BOTTOM(3), MIDDLE_TOP(4), MIDDLE_MIDDLE(5), MIDDLE_BOTTOM(6),
		RIGHT_TOP(7), RIGHT_MIDDLE(8), RIGHT_BOTTOM(9),
		GAME_START(10), GAME_PAUSE(11), GAME_PASSLEVEL(12), GAME_CUSTOM(13), GAME_EXIT(14);

		private final int pos;

		private AD_POS(int pos) {
			this.pos = pos;
		}

		public int getPos() {
			return pos;
		}

		/**
		 * null for a number that names no position.
		 */
		public static AD_POS valueOf(int value) {
			for (AD_POS p : values()) {
				if (p.pos == value) return p;
			}
			return null;
		}
	}

	public static enum AD_MODE {
		BANNER, INTERSTITIAL
	}
}
