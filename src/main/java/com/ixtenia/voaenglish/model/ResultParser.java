/*
 * Reads the evaluation XML in a single pull-parser pass and fills a ScoreResult, acting only on
 * start tags. The chapter element's total becomes overall, sentence totals are summed and counted
 * for an average, and each word element is appended as a WordResult in document order.
 */
package com.ixtenia.voaenglish.model;

import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.StringReader;

/**
 * 解析语音评测返回的XML(result_level=complete)：
 * read_chapter的total_score为overall，sentence的total_score取平均为score，word节点为单词
 */
public class ResultParser {

	public SentenceResult parse(String xml) throws Exception {
		ScoreResult result = new ScoreResult();
		XmlPullParser parser = Xml.newPullParser();
		parser.setInput(new StringReader(xml));
		float sum = 0;
		int sentences = 0;
		for (int type = parser.getEventType(); type != XmlPullParser.END_DOCUMENT; type = parser.next()) {
			if (type != XmlPullParser.START_TAG) {
				continue;
			}
			String name = parser.getName();
			if ("read_chapter".equals(name)) {
				result.overall = getFloat(parser, "total_score");
			} else if ("sentence".equals(name)) {
				sum += getFloat(parser, "total_score");
				sentences++;
			} else if ("word".equals(name)) {
				WordResult word = new WordResult();
				word.content = parser.getAttributeValue(null, "content");
				word.score = getFloat(parser, "total_score");
				// dp_message is read as a float and truncated to int, so a value such as 16.0
				// becomes 16.
				word.dpMessage = (int) getFloat(parser, "dp_message");
				result.words.add(word);
			}
		}
		// With no sentence elements the score stays 0 rather than dividing by zero; totals 3.0 and
		// 4.0 average to 3.5.
		if (sentences > 0) {
			result.score = sum / sentences;
		}
		return result;
	}

	private static float getFloat(XmlPullParser parser, String attr) {
		String value = parser.getAttributeValue(null, attr);
		// A missing or empty attribute reads as 0, while a non-numeric value throws
		// NumberFormatException out of parse.
		return value == null || value.length() == 0 ? 0 : Float.parseFloat(value);
	}
}
