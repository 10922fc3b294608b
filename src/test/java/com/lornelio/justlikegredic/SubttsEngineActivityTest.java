/*
 * Fakes the device's TTS engines in the shadow package manager, then checks that the engine screen
 * shows one disabled radio button per engine, with the default engine checked and stored in
 * ttsEngine. A single tap on the settings button must open the system TTS settings exactly once.
 */
package com.lornelio.justlikegredic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.provider.Settings;
import android.speech.tts.TextToSpeech;
import android.view.MotionEvent;
import android.widget.RadioButton;

import org.junit.Test;
import org.robolectric.shadows.ShadowPackageManager;

public class SubttsEngineActivityTest extends AppTest {

	// The device's engines: each one answers the check-data action; the first is the TTS service
	// set as the default engine.
	void installEngines(String... packages) {
		ShadowPackageManager pm = shadowOf(main.getPackageManager());
		ComponentName service = new ComponentName(packages[0], packages[0] + ".Service");
		// The service answers the TTS service action with the DEFAULT category, and
		// TTS_DEFAULT_SYNTH names its package, so the first package is the default engine.
		pm.addServiceIfNotPresent(service);
		IntentFilter filter = new IntentFilter(TextToSpeech.Engine.INTENT_ACTION_TTS_SERVICE);
		filter.addCategory(Intent.CATEGORY_DEFAULT);
		pm.addIntentFilterForService(service, filter);
		Settings.Secure.putString(main.getContentResolver(), Settings.Secure.TTS_DEFAULT_SYNTH, packages[0]);
		for (String engine : packages) {
			ResolveInfo info = new ResolveInfo();
			info.activityInfo = new ActivityInfo();
			info.activityInfo.applicationInfo = new ApplicationInfo();
			info.activityInfo.applicationInfo.packageName = engine;
			info.activityInfo.packageName = engine;
			info.activityInfo.name = engine + ".Check";
			// Each package answers ACTION_CHECK_TTS_DATA, and that is what makes it appear as a
			// radio button.
			pm.addResolveInfoForIntent(new Intent(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA), info);
		}
	}

	@Test
	public void listsTheEnginesAndStoresTheDefault() {
		installEngines("com.voice.one", "com.voice.two");
		SubttsEngineActivity screen = open(R.id.menuTts, SubttsEngineActivity.class).get();

		assertEquals(2, screen.rg.getChildCount());
		RadioButton first = (RadioButton) screen.rg.getChildAt(0);
		RadioButton second = (RadioButton) screen.rg.getChildAt(1);
		assertEquals("com.voice.one", first.getText().toString());
		assertTrue(first.isChecked());
		assertFalse(second.isChecked());
		// The buttons only display the engines. The checked one is the stored default.
		assertFalse(first.isEnabled() || second.isEnabled());
		assertEquals("com.voice.one", main.read_LG_sys("ttsEngine"));

		// one tap opens the system settings once
		screen.settingsButton.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		screen.settingsButton.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
		assertEquals("com.android.settings.TTS_SETTINGS", shadowOf(screen).getNextStartedActivity().getAction());
		// A second null proves that the down and up events together started only one activity.
		assertNull(shadowOf(screen).getNextStartedActivity());
	}
}
