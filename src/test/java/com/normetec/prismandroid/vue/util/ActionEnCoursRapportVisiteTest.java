/*
 * Runs the visit report action inside Robolectric against a local stub server on port 8080, then
 * checks the share intent it starts: subject, text and a readable PDF stream.
 */
package com.normetec.prismandroid.vue.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.normetec.prismandroid.model.Visite;
import com.normetec.prismandroid.stubs.Serveur;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ActionEnCoursRapportVisiteTest {
	@Test
	public void partageLeRapportEnPdf() throws Exception {
		// Starts the stub on localhost:8080, the default address HttpCommunication posts to.
		Serveur.main(null);
		Activity activite = Robolectric.setupActivity(Activity.class);
		// Redirects java.io.tmpdir, which PrismUtils reads on every call, to the activity's cache
		// directory.
		System.setProperty("java.io.tmpdir", activite.getCacheDir().getPath());
		new ActionEnCoursRapportVisite(activite, List.of("R1", "R2"), new Visite("Visite du 16")).action(0, null);
		Intent intent = shadowOf(activite).getNextStartedActivity();
		assertEquals("Visite du 16", intent.getStringExtra(Intent.EXTRA_SUBJECT));
		// The two codes R1 and R2 give the count 2.
		assertEquals("2 relevé(s)", intent.getStringExtra(Intent.EXTRA_TEXT));
		// A PDF file begins with the byte '%', so the first byte read from the shared stream
		// checks its type.
		assertEquals('%', activite.getContentResolver().openInputStream(intent.getParcelableExtra(Intent.EXTRA_STREAM)).read());
	}
}
