/*
 * Checks the small helpers: the two XFiles classes, each of which AES-encrypts with its own static
 * key and vector and accepts only its own token, the callback of AsyncTaskSpeech, where each Mkdir
 * puts its folder, and GlobalVar's sum.
 */
package com.lornelio.justlikegredic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.util.Base64;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

public class HelpersTest extends AppTest {

	// what each XFiles class's own key and vector make of the text
	static byte[] encrypted(Class<?> xfiles, String text) throws Exception {
		// The private static key and vector are read by reflection, so the expected ciphertext is
		// computed apart from Encryp, with UTF-8 bytes and AES/CBC/PKCS5Padding.
		String key = ReflectionHelpers.getStaticField(xfiles, "KeyAES");
		String iv = ReflectionHelpers.getStaticField(xfiles, "IvAES");
		Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
		cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
				new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
		return cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
	}

	static String base64(byte[] bytes) {
		// The DEFAULT flags end the text with a line break, so Encryp's output must match that
		// exactly.
		return Base64.encodeToString(bytes, Base64.DEFAULT);
	}

	@Test
	public void xfilesCipherTakesOnlyItsOwnTokenAndReadsBackWhatItWrites() throws Exception {
		String app = base64(encrypted(XFiles.class, "hello"));
		assertEquals(app, XFiles.Encryp("heron", "hello"));
		// A separate String instance is passed so that the token has to match by content and not
		// by identity.
		assertEquals("hello", XFiles.Decryp(new String("heron"), app));
		// Text that is valid Base64 but does not decrypt, and text that is not Base64 at all, both
		// give "".
		assertEquals("", XFiles.Decryp("heron", base64("hello".getBytes(StandardCharsets.UTF_8))));
		assertEquals("", XFiles.Decryp("heron", "%"));
		// The other class's token gives "Wrong" in both directions.
		assertEquals("Wrong", XFiles.Decryp("demo", app));
		assertEquals("Wrong", XFiles.Encryp("demo", "hello"));

		String modules = base64(encrypted(com.ralraro.modules.XFiles.class, "hello"));
		assertEquals(modules, com.ralraro.modules.XFiles.Encryp("demo", "hello"));
		assertEquals("hello", com.ralraro.modules.XFiles.Decryp("demo", modules));
		assertEquals("", com.ralraro.modules.XFiles.Decryp("demo", base64("hello".getBytes(StandardCharsets.UTF_8))));
		assertEquals("", com.ralraro.modules.XFiles.Decryp("demo", "%"));
		assertEquals("Wrong", com.ralraro.modules.XFiles.Decryp("heron", modules));
		assertEquals("Wrong", com.ralraro.modules.XFiles.Encryp("heron", "hello"));
	}

	@Test
	public void speechTaskHandsOnItsEmptyResult() {
		AsyncTaskSpeech task = new AsyncTaskSpeech();
		List<Object> results = new ArrayList<Object>();
		// The delegate collects what the task hands on. Running it on Runnable::run does the
		// background work on the test thread, and idle(0) then delivers the posted result, which
		// is null, along with two toasts.
		task.delegate = results::add;
		task.executeOnExecutor(Runnable::run);
		idle(0);
		assertEquals(Collections.singletonList(null), results);
		assertEquals(2, ShadowToast.shownToastCount());
	}

	@Test
	public void mkdirMakesTheFolderInTheAppFilesOrOnExternalStorage() {
		new XFiles().Mkdir("notes");
		assertTrue(new File(main.getFilesDir(), "notes").isDirectory());
		new com.ralraro.modules.XFiles().Mkdir("notes");
		// This XFiles makes the folder under external storage, while the first one makes it in the
		// app's files dir.
		assertTrue(new File(Environment.getExternalStorageDirectory(), "notes").isDirectory());
	}

	@Test
	public void globalVarAddsItsTwoValues() {
		assertEquals(5, new GlobalVar(2, 3).do_something());
	}
}
