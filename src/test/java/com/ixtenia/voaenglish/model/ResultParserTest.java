/*
 * Parses one scoring XML result with ResultParser, then runs its words through ResultConverter,
 * and checks the sentence and chapter scores, that the "sil" word is dropped, and what each
 * remaining word scores.
 */
package com.ixtenia.voaenglish.model;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class ResultParserTest {

	private static final String XML = "<?xml version=\"1.0\" ?><xml_result><read_sentence lan=\"en\">"
			+ "<rec_paper><read_chapter total_score=\"3.5\"><sentence total_score=\"4.0\">"
			+ "<word content=\"sil\" total_score=\"0\" dp_message=\"0\"/>"
			+ "<word content=\"hello\" total_score=\"4.5\" dp_message=\"0\"/>"
			+ "<word content=\"world\" total_score=\"3.0\" dp_message=\"16\"/>"
			+ "</sentence></read_chapter></rec_paper></read_sentence></xml_result>";

	@Test
	public void parsesScoresAndDropsSilence() throws Exception {
		SentenceResult result = new ResultParser().parse(XML);
		assertEquals(4.0f, result.score, 0.001f);
		// The cast shows that the parser returns a ScoreResult, whose overall comes from the
		// read_chapter total_score (3.5) rather than the sentence total_score (4.0).
		assertEquals(3.5f, ((ScoreResult) result).overall, 0.001f);
		ArrayList<WordResult> words = ResultConverter.convert(result.words);
		assertEquals(2, words.size());
		assertEquals("hello", words.get(0).content);
		// The XML score of 4.5 comes out of the converter as 90.
		assertEquals(90f, words.get(0).score, 0.001f);
		// 漏读的词记0分
		assertEquals(0f, words.get(1).score, 0.001f);
	}
}
