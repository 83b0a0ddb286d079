/*
 * Tests the launcher screen. The first test checks that launching gives IndexAct2_, with a code
 * field and three buttons whose labels appear in the screen text. The second test types a series
 * of bad invitation codes and checks that each one is answered by the same toast, with no dialog
 * shown.
 */
package com.alvivia.battlenet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.Button;
import android.widget.EditText;

import com.alvivia.badminton.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class IndexActTest {

	@Test
	public void launcherShowsCodeInputAndButtons() throws Exception {
		Activity index = AppHarness.launch();
		assertTrue(index instanceof IndexAct2_);
		assertTrue(index.findViewById(R.id.index_code_1) instanceof EditText);
		String screen = AppHarness.screenText(index.getWindow().getDecorView());
		for (int id : new int[] {R.id.index_search_by_code_1, R.id.index_to_login, R.id.index_to_register}) {
			assertTrue(screen.contains(((Button) index.findViewById(id)).getText()));
		}
	}

	@Test
	public void emptyOrMalformedCodeIsRefusedWithoutARequest() throws Exception {
		Activity index = AppHarness.launch();
		EditText code = index.findViewById(R.id.index_code_1);
		// The inputs cover an empty code, letters of the wrong length, a mix of letters and a
		// digit, four digits and six digits. The toast asks for 4 letters or 5 digits.
		for (String typed : new String[] {"", "abc", "ab1d", "1234", "123456", "abcde"}) {
			code.setText(typed);
			index.findViewById(R.id.index_search_by_code_1).performClick();
			assertEquals("朋友，请输邀请码（4位英文或5位数字）", ShadowToast.getTextOfLatestToast());
			// Checked after each input: no dialog has been shown at all.
			assertNull(ShadowDialog.getLatestDialog());
		}
	}
}
