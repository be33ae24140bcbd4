/*
 * Filters evaluation words for display, dropping null-content, silence, filler and inserted (32)
 * entries, and copies each remaining word into a new object so the input list stays untouched.
 */
package com.ixtenia.voaenglish.model;

import java.util.ArrayList;

/**
 * 把评测单词转成界面用的结果：去掉静音(sil)和噪音(fil)段、增读的词，分数换成百分制，漏读记0分
 */
public class ResultConverter {

	public static ArrayList<WordResult> convert(ArrayList<WordResult> words) {
		ArrayList<WordResult> results = new ArrayList<WordResult>();
		if (words == null) {
			return results;
		}
		for (WordResult word : words) {
			if (word.content == null || "sil".equals(word.content) || "fil".equals(word.content)
					|| word.dpMessage == 32) {
				continue;
			}
			WordResult result = new WordResult();
			result.content = word.content;
			result.dpMessage = word.dpMessage;
			// Rescales the 0–5 score to percent, so 4.2 becomes 84, while an omitted word (16)
			// scores 0 whatever its raw value.
			result.score = word.dpMessage == 16 ? 0 : word.score * 20.0f;
			results.add(result);
		}
		return results;
	}
}
