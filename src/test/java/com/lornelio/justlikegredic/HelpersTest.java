package com.lornelio.justlikegredic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.util.Base64;

import java.io.File;
import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

public class HelpersTest extends AppTest {

	// what each XFiles class's own key and vector make of the text
	static byte[] encrypted(Class<?> xfiles, String text) throws Exception {
		String key = ReflectionHelpers.getStaticField(xfiles, "KeyAES");
		String iv = ReflectionHelpers.getStaticField(xfiles, "IvAES");
		Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
		cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
				new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
		return cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
	}

	static String base64(byte[] bytes) {
		return Base64.encodeToString(bytes, Base64.DEFAULT);
	}

	@Test
	public void xfilesCipherTakesOnlyItsOwnToken() throws Exception {
		byte[] app = encrypted(XFiles.class, "hello");
		String plain = base64("hello".getBytes(StandardCharsets.UTF_8));
		assertEquals("hello", XFiles.Decryp("heron", base64(app)));
		assertEquals(new String(app, StandardCharsets.UTF_8), XFiles.Encryp("heron", plain));
		assertEquals("Wrong", XFiles.Decryp("demo", base64(app)));
		assertEquals("Wrong", XFiles.Encryp("demo", plain));

		byte[] modules = encrypted(com.ralraro.modules.XFiles.class, "hello");
		assertEquals("hello", com.ralraro.modules.XFiles.Decryp("demo", base64(modules)));
		assertEquals(new String(modules, StandardCharsets.UTF_8), com.ralraro.modules.XFiles.Encryp("demo", plain));
		assertEquals("Wrong", com.ralraro.modules.XFiles.Decryp("heron", base64(modules)));
		assertEquals("Wrong", com.ralraro.modules.XFiles.Encryp("heron", plain));
	}

	@Test
	public void mkdirMakesTheFolderInTheAppFilesOrOnExternalStorage() {
		new XFiles().Mkdir("notes");
		assertTrue(new File(main.getFilesDir(), "notes").isDirectory());
		new com.ralraro.modules.XFiles().Mkdir("notes");
		assertTrue(new File(Environment.getExternalStorageDirectory(), "notes").isDirectory());
	}

	@Test
	public void globalVarAddsItsTwoValues() {
		assertEquals(5, new GlobalVar(2, 3).do_something());
	}
}
