/*
 * Logs every incoming chat message to ChatBox, then treats messages whose sender contains
 * "co.giao" as quiz lines, but only while active or debugMode is set. A line with a dash or "..."
 * yields a question key that is sent to a remote lookup by HTTP GET, and the reply is sent back as
 * chat. A line whose normalized text contains "dapan" uploads its last word as the answer to the
 * stored key and chats the server's reply. lastQuestion carries the key between messages, so the
 * question must come before its answer; any exception drops the message silently.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

public class AnswerClient {

	public static boolean active = true;
	private static String accented = "đùúủũụừứửữựèéẻẽẹềếểễệòóỏõọồốổỗộờớởỡợàáảãạầấẩẫậằắẳẵặìíỉĩịưêôơâăỳýỷỹỵ";
	private static String plain = "duuuuuuuuuueeeeeeeeeeoooooooooooooooaaaaaaaaaaaaaaaiiiiiueooaayyyyy";
	/**
	 * Holds the normalized key of the most recent question, for use when a later "dapan" line
	 * arrives.
	 */
	private static String lastQuestion = "avatarAV";
	public static boolean debugMode = false;

	public static void onMessage(String from, String text) {
		ChatBox.addMessage(from, text);
		try {
			if (from.indexOf("co.giao") != -1) {
				if (!(active || debugMode))
					return;

				String answer = text;
				// Keeps only the text after the last space, so "a b c" leaves "c".
				while (answer.indexOf(" ") != -1)
					answer = answer.substring(answer.indexOf(" ") + 1);
				answer = normalize(answer);
				int dash = text.indexOf("-");
				// The check runs on normalized text, so case, spaces, commas and diacritics do not
				// affect the match.
				int answerTag = normalize(text).indexOf("dapan");
				if (dash != -1) {
					lastQuestion = normalize(text.substring(0, dash));
					if (debugMode)
						ItemSelector.getInstance().sendChat(new StringBuffer("(").append(fetchAnswer(lastQuestion)).append(")").toString());
					else
						ItemSelector.getInstance().sendChat(fetchAnswer(lastQuestion));
				}
				// This can fire on the same message as the dash branch; then two lookups are sent
				// and lastQuestion ends as this 10-character prefix.
				if (text.indexOf("...") != -1) {
					// Takes at most the first 10 raw characters, and normalizing can shorten them
					// further by removing spaces.
					lastQuestion = normalize(text.substring(0, Math.min(10, text.length())));
					if (debugMode)
						ItemSelector.getInstance().sendChat(new StringBuffer("(").append(fetchAnswer(lastQuestion)).append(")").toString());
					else
						ItemSelector.getInstance().sendChat(fetchAnswer(lastQuestion));
				}
				if (answerTag != -1) {
					String res = saveAnswer(lastQuestion, answer);
					// A null or empty reply throws here, and the catch below ends the handler
					// without sending anything.
					while (res.charAt(0) == ' ')
						res = res.substring(1, res.length());
					if (debugMode)
						ItemSelector.getInstance().sendChat(new StringBuffer("(").append(res)
								.append(")").toString());
					else
						ItemSelector.getInstance().sendChat(res);
				}
			} else
				return;
		} catch (Exception er1) {
			return;
		}
	}

	/**
	 * Lowercases the text, removes all spaces, asterisks and commas, then maps each character
	 * found in accented to the character at the same index in plain. For example "Bà, Ba" becomes
	 * "bà,ba", then "bàba", then "baba".
	 */
	private static String normalize(String src) {
		String result = src.toLowerCase();
		while (result.indexOf(" ") != -1) {
			result = result.substring(0, result.indexOf(" "))
					+ result.substring(result.indexOf(" ") + 1);
		}
		while (result.indexOf("*") != -1) {
			result = result.substring(0, result.indexOf("*"))
					+ result.substring(result.indexOf("*") + 1);
		}
		while (result.indexOf(",") != -1) {
			result = result.substring(0, result.indexOf(","))
					+ result.substring(result.indexOf(",") + 1);
		}
		for (int i = 0; i < result.length(); i++) {
			for (int j = 0; j < accented.length(); j++) {
				if (result.charAt(i) == accented.charAt(j)) {
					// String.replace swaps every occurrence of the character at once, so later
					// positions may already be mapped when the loop reaches them.
					result = result.replace(result.charAt(i), plain.charAt(j));
				}
			}
		}
		return result;
	}

	private static String fetchAnswer(String keywords) {
		HttpConnection con = null;
		InputStream input = null;
		// keywords is appended to the query string as given, with no encoding.
		String query = "http://answers.example/quiz/java/processing.php?query="
				.concat(keywords);
		try {
			con = (HttpConnection) Connector.open(query);
			con.setRequestMethod("GET");
			con.setRequestProperty("Content-Type",
					"application/x-www-form-urlencoded");

			input = con.openInputStream();
			int chr;
			StringBuffer sb = new StringBuffer();
			// Each byte read is widened directly to a char.
			while ((chr = input.read()) != -1)
				sb.append((char) chr);
			String result = sb.toString().trim();
			con.close();
			input.close();
			return result;
		} catch (IOException er) {
			// Any I/O failure returns null.
			return null;
		}
	}

	private static String saveAnswer(String keyword, String result) {
		HttpConnection con = null;
		InputStream input = null;
		String query = "http://answers.example/quiz/java/save.php?query="
				.concat(keyword)
				.concat("&response=")
				.concat(result);
		try {
			con = (HttpConnection) Connector.open(query);
			con.setRequestMethod("GET");
			con.setRequestProperty("Content-Type",
					"application/x-www-form-urlencoded");

			input = con.openInputStream();
			int chr;
			StringBuffer sb = new StringBuffer();
			while ((chr = input.read()) != -1)
				sb.append((char) chr);
			String raw = sb.toString().trim();
			con.close();
			input.close();
			// The reply was built one byte per char, so it is re-encoded with the platform default
			// charset and then decoded as UTF-8.
			String page = new String(raw.getBytes(), "UTF-8");
			// The answer text starts two characters after the last '>'
			return fixVietnamese(page.substring(page.lastIndexOf('>', page
					.length()) + 2, page.length()));
		} catch (IOException er) {
			return null;
		}
	}

	/**
	 * Replaces Telex-style letter sequences with accented letters, each call working on the
	 * previous result, so "ddoof" becomes "ddồ" and then "đồ".
	 */
	private static String fixVietnamese(String text) {
		text = replaceAll(text, "oof", "ồ");
		text = replaceAll(text, "ows", "ớ");
		text = replaceAll(text, "owf", "ờ");
		text = replaceAll(text, "dd", "đ");
		text = replaceAll(text, "oj", "ọ");
		text = replaceAll(text, "eer", "ể");
		text = replaceAll(text, "eex", "ễ");
		return text;
	}

	/**
	 * Replaces the first match over and over until none is left, so replacing "oj" with "ọ" turns
	 * "aoja" into "aọa".
	 */
	private static String replaceAll(String text, String key, String value) {
		while (text.indexOf(key) != -1) {
			text = text.substring(0, text.indexOf(key))
					+ value
					+ text.substring(text.indexOf(key) + key.length());
		}
		return text;
	}
}
