/*
 * Plain mutable holder for one evaluated word, filled by the parser.
 */
package com.ixtenia.voaenglish.model;

/**
 * 评测结果中的一个单词：内容和得分
 */
public class WordResult {
	public String content;
	public float score;
	/** dp_message：0正常，16漏读，32增读，64回读，128替换 */
	public int dpMessage;
}
