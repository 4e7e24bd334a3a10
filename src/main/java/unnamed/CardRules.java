/*
 * Classifies played card ids using a sorted copy, so the caller's array is untouched. The codes
 * are: -1 none, 0 single, 2 pair, 3 triple, 6 four of a kind, 1 a run of three or more ranks
 * without rank 12, 4 three consecutive pairs, and 5 four.
 */
package unnamed;

// Card id / 4 is the rank (0 the three, 12 the "heo"), id % 4 the suit
final class CardRules {

	static byte classify(byte[] cards) {
		int n = cards.length;
		if (n == 0)
			return -1;
		byte[] c = new byte[n];
		System.arraycopy(cards, 0, c, 0, n);
		sortCards(c);
		if (n == 1)
			return 0;
		if (c[0] / 4 == c[n - 1] / 4)
			return (byte) (n == 2 ? 2 : n == 3 ? 3 : n == 4 ? 6 : -1);
		boolean straight = n >= 3;
		for (int i = 0; i + 1 < n && straight; i++)
			straight = c[i + 1] / 4 == c[i] / 4 + 1 && c[i + 1] / 4 != 12;
		if (straight)
			return 1;
		if (n != 6 && n != 8)
			return -1;
		for (int i = 0; i < n; i += 2) {
			// For example, ids 0,1,4,5,8,9 are ranks 0,0,1,1,2,2, which passes and gives 4.
			if (c[i] / 4 != c[i + 1] / 4 || c[i] / 4 == 12 || (i > 0 && c[i] / 4 != c[i - 2] / 4 + 1))
				return -1;
		}
		return (byte) (n == 6 ? 4 : 5);
	}

	// ascending, in place
	static void sortCards(byte[] cards) {
		for (int i = 0; i < cards.length - 1; i++) {
			for (int j = i + 1; j < cards.length; j++) {
				if (cards[i] > cards[j]) {
					byte swap = cards[i];
					cards[i] = cards[j];
					cards[j] = swap;
				}
			}
		}
	}
}
