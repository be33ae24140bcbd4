/*
 * Signs and verifies strings with SHA1withRSA using keys given as Base64 text. sign takes a PKCS#8
 * private key and returns a Base64 signature of the UTF-8 bytes. verify takes an X.509 public key
 * and a Base64 signature. Both catch every exception and report failure as null or false.
 */
package com.ixtenia.framework.pay;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

/**
 * RSA签名工具类
 */
public class RsaSigner {

	/***
	 * RSA签名
	 * 
	 * @param content
	 *            待签名数据
	 * @param privateKey
	 *            商户私钥
	 * @return 签名值
	 */
	public static String sign(String content, String privateKey) {
		// Stays null if key decoding or signing fails, so callers must handle a null signature.
		String signed = null;
		try {
			PKCS8EncodedKeySpec priPKCS8 = new PKCS8EncodedKeySpec(Base64Codec.decode(privateKey));
			KeyFactory keyf = KeyFactory.getInstance("RSA");
			PrivateKey priKey = keyf.generatePrivate(priPKCS8);

			Signature signature = Signature.getInstance("SHA1WithRSA");

			signature.initSign(priKey);
			signature.update(content.getBytes("utf-8"));
			signed = Base64Codec.encode(signature.sign());
		} catch (Exception e) {
			e.printStackTrace();
		}

		return signed;
	}

	public static boolean verify(String content, String sign, String publicKey) {
		// Any error, including a malformed key or signature, yields false rather than an
		// exception.
		boolean verify = false;
		try {
			KeyFactory keyFactory = KeyFactory.getInstance("RSA");
			byte[] encodedKey = Base64Codec.decode(publicKey);
			PublicKey pubKey = keyFactory.generatePublic(new X509EncodedKeySpec(encodedKey));

			Signature signature = Signature.getInstance("SHA1WithRSA");
			signature.initVerify(pubKey);
			signature.update(content.getBytes("utf-8"));
			verify = signature.verify(Base64Codec.decode(sign));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return verify;
	}

}
