/*
 * Drives DirAUD through its widgets and checks what it stores and what it hands back to
 * MainActivity. Categories are LG_WebData_Save rows of a pair, and the first start gives each pair
 * one named "default". The tests cover adding, renaming and deleting categories, the refusals for
 * an empty name, for the last category and for a category with two notes, the help dialogs, and
 * the rule that leaving the screen needs a checked pair.
 */
package com.lornelio.justlikegredic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Spinner;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class DirAUDTest extends AppTest {

	// The pair opens on the category that the app's first start gives it.
	DirAUD openDir() {
		DirAUD dir = open(R.id.menuDir, DirAUD.class).get();
		// Waiting 400 ms runs the screen's delayed main-looper work before widgets are read. The
		// last test skips it on purpose.
		idle(400);
		return dir;
	}

	void addNote(String category) {
		// Values follow the table order LGCHOICE, LGTYPE, LG1, LG2, LGMemo. Both texts are filled,
		// so the row counts as a note.
		sql("insert into LG_WebData_Save values (?, ?, ?, ?, ?)", CHTENG, category, "Hello", "\u4f60\u597d", "hi");
	}

	static List<String> items(Spinner spinner) {
		List<String> items = new ArrayList<String>();
		for (int i = 0; i < spinner.getCount(); i++) {
			// The items are the spinner texts, that is, each item's toString.
			items.add(spinner.getItemAtPosition(i).toString());
		}
		return items;
	}

	static void save(DirAUD dir, String name) {
		dir.EDITEdit.setText(name);
		// The same button adds a category, or renames one after ImgUpdButton has switched the
		// screen to update mode.
		dir.ImgSaveButton.performClick();
		idle(400);
	}

	static AlertDialog deleteSelected(DirAUD dir, int position) {
		dir.sLgData.setSelection(position);
		dir.ImgDelButton.performClick();
		// Returns null if the click showed no dialog.
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void freshStartOpensCategoriesAndExitsToMainOnThePairsFirstCategory() {
		DirAUD dir = openDir();
		dir.ImgExitButton.performClick();
		Intent back = shadowOf(dir).getNextStartedActivity();
		// The id1 "refresh" makes MainActivity take the pair and category from the intent's
		// extras.
		assertEquals("refresh", back.getStringExtra("id1"));
		main = start(back);
		assertEquals(List.of(CHTENG, "default"), List.of(main.Rs1, main.Rs2));
	}

	@Test
	public void categoriesAreAddedRenamedAndDeleted() {
		DirAUD dir = openDir();
		save(dir, "travel");
		assertEquals(List.of("default", "travel"), items(dir.sLgData));

		dir.sLgData.setSelection(1);
		// Update mode copies the selected name into the edit box. The save that follows renames
		// instead of adding, so the list keeps two items.
		dir.ImgUpdButton.performClick();
		assertEquals("travel", dir.EDITEdit.getText().toString());
		save(dir, "trip");
		assertEquals(List.of("default", "trip"), items(dir.sLgData));

		deleteSelected(dir, 1).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle(400);
		assertEquals(List.of("default"), items(dir.sLgData));
	}

	@Test
	public void helpDialogsCloseBackToAddMode() {
		DirAUD dir = openDir();
		String addMode = dir.dirlabel.getText().toString();
		// Each round first switches to update mode. Closing either help dialog must restore the
		// add-mode label.
		for (Button help : new Button[] { dir.Button2, dir.Button3 }) {
			dir.ImgUpdButton.performClick();
			help.performClick();
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			assertTrue(dialog.isShowing());
			dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
			idle(0);
			assertFalse(dialog.isShowing());
			assertEquals(addMode, dir.dirlabel.getText().toString());
		}
	}

	@Test
	public void emptyCategoryNameIsRefused() {
		DirAUD dir = openDir();
		save(dir, "  ");
		// A name of only spaces counts as empty: a toast appears and no category is added.
		assertEquals(" please input ! ", ShadowToast.getTextOfLatestToast());
		assertEquals(List.of("default"), items(dir.sLgData));
	}

	@Test
	public void lastCategoryOfAPairIsKept() {
		DirAUD dir = openDir();
		// The confirmed delete of a pair's only category leaves it in place.
		deleteSelected(dir, 0).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle(400);
		assertEquals(List.of("default"), items(dir.sLgData));
	}

	@Test
	public void deleteIsOfferedUpToOneNoteAndRefusedFromTwo() {
		addNote("default");
		// A second category is added so that the delete below is not refused just for being the
		// last one.
		sql("insert into LG_WebData_Save (LGCHOICE, LGTYPE) values (?, ?)", CHTENG, "travel");
		DirAUD dir = openDir();
		AlertDialog dialog = deleteSelected(dir, 0);
		// With one note the delete can still be confirmed. After a second note, below, the confirm
		// button is GONE and both categories stay.
		assertEquals(View.VISIBLE, dialog.getButton(DialogInterface.BUTTON_POSITIVE).getVisibility());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();

		addNote("default");
		dialog = deleteSelected(dir, 0);
		assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_POSITIVE).getVisibility());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		assertEquals(List.of("default", "travel"), items(dir.sLgData));
	}

	@Test
	public void exitSavesPairsAndMainShowsTheChosenPairAndCategory() {
		addNote("default");
		DirAUD dir = openDir();
		dir.CKchtjpn.setChecked(true);
		// Exit stores each checkbox into its LG_sysF column: the newly checked pair becomes "1"
		// and the already checked one stays "1".
		dir.ImgExitButton.performClick();
		assertEquals("1", main.read_LG_sys("chtjpn"));
		assertEquals("1", main.read_LG_sys("chteng"));

		main = start(shadowOf(dir).getNextStartedActivity());
		// The restarted main screen lists the one note of the chosen pair's "default" category.
		assertEquals(1, ((ListView) main.findViewById(R.id.lvMain)).getCount());

		dir = openDir();
		assertTrue(dir.CKchtjpn.isChecked());
		// On reopening, the checkbox is restored and the pair spinner lists only the checked
		// pairs.
		assertEquals(List.of("\u4e2d\u65e5", CHTENG), items(dir.sLgChice));
	}

	@Test
	public void backNeedsOnePairChecked() {
		DirAUD dir = openDir();
		// With no pair checked, back starts nothing and the screen stays open, but the unchecked
		// state is already stored as "0".
		dir.CKchteng.setChecked(false);
		dir.onBackPressed();
		assertNull(shadowOf(dir).getNextStartedActivity());
		assertFalse(dir.isFinishing());
		assertEquals("0", main.read_LG_sys("chteng"));

		dir.CKchtita.setChecked(true);
		// Once any pair is checked, back goes to MainActivity and stores that pair as "1".
		dir.onBackPressed();
		assertEquals(MainActivity.class.getName(), shadowOf(dir).getNextStartedActivity().getComponent().getClassName());
		assertEquals("1", main.read_LG_sys("chtita"));
	}

	// Without idling: Robolectric selects on an empty list, where a device reports nothing selected.
	@Test
	public void aPairWithoutCategoryAndAScreenWithoutPairStillWorkAndExit() {
		// Removes every category of CHTENG, so the spinner of that pair is empty.
		sql("delete from LG_WebData_Save where LGCHOICE = ?", CHTENG);
		DirAUD dir = open(R.id.menuDir, DirAUD.class).get();
		String addMode = dir.dirlabel.getText().toString();
		dir.ImgUpdButton.performClick();
		dir.ImgDelButton.performClick();
		// With no category selected, update and delete do nothing: no dialog appears and the label
		// stays in add mode.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals(addMode, dir.dirlabel.getText().toString());

		// no pair checked is stored, and the screen is left
		dir.CKchteng.setChecked(false);
		dir.onBackPressed();
		dir = open(R.id.menuDir, DirAUD.class).get();
		dir.EDITEdit.setText("travel");
		dir.ImgSaveButton.performClick();
		dir.CKchtjpn.setChecked(true);
		dir.ImgExitButton.performClick();
		Intent back = shadowOf(dir).getNextStartedActivity();
		// Without idling no category is selected, so exit hands back empty strings for both pair
		// and category.
		assertEquals(List.of("", ""), List.of(back.getStringExtra("idAUDS1"), back.getStringExtra("idAUDS2")));
	}
}
