/*
 * Decrypts Base64 text with DES, using a key given as a string. decrypt Base64-decodes the input.
 * decryptBytes then builds a DES key from the key bytes and runs the cipher in decrypt mode, and
 * the result is read as UTF-8. A null input returns null. A wrong key or corrupt data typically
 * surfaces as BadPaddingException or IllegalBlockSizeException.
 */
package com.ixtenia.voaenglish.util;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class DesDecryptor {

	private byte[] key;

	public DesDecryptor(String key) {
		// getBytes uses the platform default charset. DESKeySpec later reads the first 8 bytes and
		// throws InvalidKeyException if there are fewer.
		this.key = key.getBytes();
	}

	private byte[] decryptBytes(byte[] encryptedData) throws InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
		SecureRandom localSecureRandom = new SecureRandom();
		localSecureRandom.setSeed(this.key);
		DESKeySpec localDESKeySpec = new DESKeySpec(this.key);
		SecretKey localSecretKey = SecretKeyFactory.getInstance("DES").generateSecret(localDESKeySpec);
		Cipher localCipher = Cipher.getInstance("DES");
		// 2 is Cipher.DECRYPT_MODE. A bare "DES" algorithm name takes the provider's default mode
		// and padding.
		localCipher.init(2, localSecretKey, localSecureRandom);
		return localCipher.doFinal(encryptedData);
	}

	public String decrypt(String encryptedText) throws UnsupportedEncodingException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
		String text = null;
		if (encryptedText != null) {
			byte[] encryptedBytes = Base64.decode(encryptedText, Base64.DEFAULT);
			byte[] decryptData = decryptBytes(encryptedBytes);
			text = new String(decryptData, "utf-8");
		}
		return text;
	}
}
