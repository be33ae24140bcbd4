/*
 * Pairs an emoji text token with an optional image name.
 */
package com.ixtenia.voaenglish.entity;

public class FaceText {
	public String text;
	public String imgName;

	public FaceText(String text) {
		super();
		this.text = text;
	}

	public FaceText(String text, String imgName) {
		super();
		this.text = text;
		this.imgName = imgName;
	}

}
