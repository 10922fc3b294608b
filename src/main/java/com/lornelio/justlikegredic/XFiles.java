/*
 * Creates directories under the app's internal files directory and converts strings to and from
 * Base64 AES/CBC/PKCS5Padding ciphertext using a fixed key and IV. Encryp encrypts the UTF-8 bytes
 * and then Base64-encodes them; Decryp reverses those steps. Both first require Ide to equal a
 * fixed tag.
 */
package com.lornelio.justlikegredic;

import android.content.Context;
import android.util.Base64;
import android.util.Log;

import java.io.File;
import java.io.UnsupportedEncodingException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class XFiles  {
	MainActivity MainX = new MainActivity();
	Context Maincntx;	
	
	/**
	 * Resolves the path against MainActivity.activity's files directory; mkdirs also creates
	 * missing parents. Its result is not checked before the success log.
	 */
	public void Mkdir(String fileName)
	{

		File parentFile = MainActivity.activity.getFilesDir();
		File file = new File(parentFile + "/"
				+ fileName);
		if (!file.exists()) {
			file.mkdirs();
			Log.d("ok", fileName + " mk sucess");
		} else {
			Log.d("error", fileName + " already exists");
		}
	}    
	/**
	 * The UTF-8 byte length must be 16, 24 or 32 for AES.
	 */
	private static final String KeyAES = "REPLACE_WITH_32_BYTE_AES_KEY____";

	// 加密向量值
	private static final String IvAES = "1234567890abcdef";
	
	/**
	 * Returns "Wrong" for a non-matching Ide. Returns "" when the Base64 or the decryption fails,
	 * because DecryptAES then gives null.
	 */
	public static String Decryp(String Ide, String ENC_Text)
	{
		if(!"heron".equals(Ide))
		{
			return "Wrong";
		}
		String DEC_Text ="";

		try
		{
			byte[] DEC_Bytes = DecryptAES(IvAES.getBytes("UTF-8"), KeyAES.getBytes("UTF-8"), Base64.decode(ENC_Text.getBytes("UTF-8"), Base64.DEFAULT));
			if (DEC_Bytes != null) { DEC_Text = new String(DEC_Bytes, "UTF-8"); }
		}
		catch(UnsupportedEncodingException | IllegalArgumentException e)
		{
			e.printStackTrace();
		}
		return DEC_Text;
	}
	/**
	 * Base64.DEFAULT wraps long output and ends it with a line break; Decryp's decode accepts that
	 * form.
	 */
	public static String Encryp(String Ide, String Plain_Text)
	{
		if(!"heron".equals(Ide))
		{
		    return "Wrong";
		}
		String ENC_Text ="";

		try
		{
			byte[] ENC_Bytes = EncryptAES(IvAES.getBytes("UTF-8"), KeyAES.getBytes("UTF-8"), Plain_Text.getBytes("UTF-8"));
			ENC_Text = Base64.encodeToString(ENC_Bytes, Base64.DEFAULT);
		}
		catch(UnsupportedEncodingException e)
		{
			e.printStackTrace();
		}
		return ENC_Text;
	}
	/**
	 * Any cipher failure yields null instead of throwing.
	 */
	private static byte[] EncryptAES(byte[] IV, byte[] KEY,byte[] Plain_Text_Bytes) 
	{
		try
		{
			IvParameterSpec ivSpec = new IvParameterSpec(IV);
			SecretKeySpec keySpec = new SecretKeySpec(KEY, "AES");
			Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
			cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec);
			return cipher.doFinal(Plain_Text_Bytes);
		}
		catch (Exception e)
		{
			return null;

		}

	}
	/**
	 * A wrong key, IV or padding makes doFinal throw, which is turned into null.
	 */
	private static byte[] DecryptAES(byte[] IV, byte[] KEY ,byte[] DEC_Bytes)
	{
		try
		{
			IvParameterSpec ivSpec = new IvParameterSpec(IV);
			SecretKeySpec keySpec = new SecretKeySpec(KEY, "AES");
			Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
			cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);
			return cipher.doFinal(DEC_Bytes);
		}
		catch (Exception e)
		{
			return null;
		}
	}
	
}
