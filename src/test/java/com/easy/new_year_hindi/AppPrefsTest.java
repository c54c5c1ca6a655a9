/*
 * Checks that AppPrefs keeps values across instances. It reads the defaults from a fresh
 * application, writes every setter through one instance, and reads all values back through a
 * second, so the values must reach storage rather than live only in fields.
 */
package com.easy.new_year_hindi;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppPrefsTest {

	@Test
	public void keepsEachValueItsSetterWasGiven() {
		AppPrefs prefs = new AppPrefs(RuntimeEnvironment.getApplication());
		assertEquals("20", prefs.getMessageTextViewSize());
		assertEquals("2", prefs.getSlideShowTimer());
		assertEquals("grey", prefs.getbottomimagecolor());
		assertEquals("", prefs.getusertag());

		prefs.setAccess_Token("token");
		prefs.setMessageTextViewSize("26");
		prefs.setSlideShowTimer("5");
		prefs.setbottomimagecolor("red");
		prefs.setusertag("user");
		// setmaintag takes six values in the same order as the getters checked below; swapping two
		// arguments would show up as two wrong fields.
		prefs.setmaintag("status", "2015-01-01", "valid", "uploaded", "photographer", "who");

		// A second instance reads only what the first one stored.
		AppPrefs read = new AppPrefs(RuntimeEnvironment.getApplication());
		assertEquals("token", read.getAccess_Token());
		assertEquals("26", read.getMessageTextViewSize());
		assertEquals("5", read.getSlideShowTimer());
		assertEquals("red", read.getbottomimagecolor());
		assertEquals("user", read.getusertag());
		assertEquals("status", read.getdocstatus());
		assertEquals("2015-01-01", read.getdocuploadlastdate());
		assertEquals("valid", read.getdocisvalid());
		assertEquals("uploaded", read.getdocisuploded());
		assertEquals("photographer", read.getphotographertag());
		assertEquals("who", read.getwhouser());
	}
}
