/*
 * Encrypts a string with DES in ECB mode under the given key and returns the bytes Base64-encoded
 * without line breaks.
 */
package com.ixtenia.framework.pay;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * 请求参数加密(DES)。服务器返回的加密内容不在本地解开，decrypt 返回空串。
 */
public class Cipher2 {

	private final String key;

	public Cipher2(String key) {
		this.key = key;
	}

	public String encrypt(String data) {
		try {
			Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
			// DESKeySpec uses the first 8 key bytes and throws on fewer. That failure, and any
			// other, returns an empty string instead of throwing.
			cipher.init(Cipher.ENCRYPT_MODE, SecretKeyFactory.getInstance("DES")
					.generateSecret(new DESKeySpec(key.getBytes("UTF-8"))));
			return Base64Codec.encode(cipher.doFinal(data.getBytes("UTF-8")));
		} catch (Exception e) {
			return "";
		}
	}

	public String decrypt(String data) {
		return "";
	}
}
