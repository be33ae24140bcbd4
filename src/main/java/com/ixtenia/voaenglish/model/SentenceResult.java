/*
 * Averaged sentence score plus raw words; the word list starts empty, not null.
 */
package com.ixtenia.voaenglish.model;

import java.util.ArrayList;

/**
 * 一次句子评测的结果：各句得分的平均值和全部单词（含sil/fil静音段，分数为0-5分制）
 */
public class SentenceResult {
	public float score;
	public ArrayList<WordResult> words = new ArrayList<WordResult>();
}
