/*
 * Adds the whole-passage total to the averaged sentence result.
 */
package com.ixtenia.voaenglish.model;

/**
 * 句子评测结果加上整篇(read_chapter)的总分overall
 */
public class ScoreResult extends SentenceResult {
	public float overall;
}
