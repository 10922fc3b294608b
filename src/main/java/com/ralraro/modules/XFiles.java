/*
 * Offers a folder creator under external storage and helpers for encrypting strings. Encryp and
 * Decryp accept only the token "demo" and otherwise return "Wrong". They turn strings into UTF-8
 * bytes, run the private AES/CBC/PKCS5Padding helpers with the class's fixed key and IV, and
 * convert through Base64. A round trip succeeds only when both directions use the same key and IV.
 */
package com.ralraro.modules;

import android.os.Environment;
import android.util.Base64;
import android.util.Log;

import java.io.File;
import java.io.UnsupportedEncodingException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class XFiles {
	
	public void Mkdir(String foldername){
		  String Dir = foldername;
		  // The folder is created under the external storage root; mkdirs also creates any missing
		  // parent folders.
		  File destDir = new File(Environment.getExternalStorageDirectory() + "/" + Dir);
		  if (!destDir.exists()) {
		   destDir.mkdirs();
		   Log.d("ok",Dir + " mk sucess");//Show在 DDMS的Console
		  } else {
		   Log.d("error",Dir + " already exists");
		  }
		  
	}
	
	private static final String KeyAES = "REPLACE_WITH_32_BYTE_AES_KEY_000";
	private static final String IvAES = "1234567890abcdef";
	
	public static String Decryp(String token, String cipher_text) {
		 if(!"demo".equals(token))
		 {
			 return "Wrong";//token不对
		 }
		 
		 String r_plain = "";
			try {
				// Malformed Base64 throws IllegalArgumentException, and a failed decryption
				// returns null; both leave the result as an empty string.
				byte[] raw = Decrypt(IvAES.getBytes("UTF-8"), KeyAES.getBytes("UTF-8"), Base64.decode(cipher_text.getBytes("UTF-8"), Base64.DEFAULT));
				if (raw != null) { r_plain = new String(raw, "UTF-8"); }
			} catch (UnsupportedEncodingException | IllegalArgumentException e) {
				e.printStackTrace();
			} 
		 		
			return r_plain;
	}
	public static String Encryp(String token, String plain_text) {
		 if(!"demo".equals(token))
		 {
			 return "Wrong";//token不对
		 }
		 String r_cipher_text = "";
			try {
				byte[] raw = Encrypt(IvAES.getBytes("UTF-8"), KeyAES.getBytes("UTF-8"), plain_text.getBytes("UTF-8"));
				// Base64.DEFAULT inserts line breaks in long output, and the Base64.DEFAULT decode
				// in Decryp accepts them.
				r_cipher_text = Base64.encodeToString(raw, Base64.DEFAULT);
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}

			return r_cipher_text;
	}
	
	/**
	 * Because the IV is fixed, the same plaintext always yields the same ciphertext. Any
	 * exception, such as one from an unsupported key length, yields null.
	 */
	private static byte[] Encrypt(byte[] Iv, byte[] KeyAES, byte[] data) {
		try {
			IvParameterSpec oIv = new IvParameterSpec(Iv);
			SecretKeySpec oKeySpec = new SecretKeySpec(KeyAES, "AES");
			Cipher oCipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
			oCipher.init(Cipher.ENCRYPT_MODE, oKeySpec, oIv);
			return oCipher.doFinal(data);
		} catch (Exception e) {
			return null;
		}
	}
	private static byte[] Decrypt(byte[] Iv, byte[] KeyAES, byte[] data) {
		try {
			IvParameterSpec oIv = new IvParameterSpec(Iv);
			SecretKeySpec oKeySpec = new SecretKeySpec(KeyAES, "AES");
			Cipher oCipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
			oCipher.init(Cipher.DECRYPT_MODE, oKeySpec, oIv);
			return oCipher.doFinal(data);
		} catch (Exception e) {
			return null;
		}
	}

}
