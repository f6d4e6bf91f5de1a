/*
 * Asks the server for a PDF report covering the given reading codes, saves the returned bytes to a
 * temporary file and starts an Android send intent carrying that file. The visit is used only for
 * the mail subject. If the response or its PDF is null, or saving fails, nothing is shown to the
 * user.
 */
package com.normetec.prismandroid.vue.util;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.normetec.prismandroid.model.Visite;
import com.normetec.prismandroid.model.echanges.RapportVisiteReponse;
import com.normetec.prismandroid.model.echanges.RapportVisiteRequete;
import com.normetec.prismandroid.service.HttpCommunication;
import com.normetec.prismandroid.vue.evenements.ActionEnCoursImpl;
import com.tallevio.prismandroid.BuildConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

public class ActionEnCoursRapportVisite extends ActionEnCoursImpl {
	private static final String LOGCAT_TAG = "ACT_RAP_VISIT";
	private Context context;

	private Visite visite;

	private List<String> codesReleves;

	public ActionEnCoursRapportVisite(Context context, List<String> codesReleves, Visite visite) {
		this.visite = visite;
		this.codesReleves = codesReleves;
		this.context = context;
	}

	@Override
	public boolean action(int messageEnCours, Object infos) {
		// Envoyer la requête au serveur.
		HttpCommunication httpCommunication = new HttpCommunication();
		RapportVisiteRequete requete = new RapportVisiteRequete();
		requete.setListeCodesReleves(codesReleves);
		// Only the reading codes go into the request.
		RapportVisiteReponse reponse = httpCommunication.mailRapportVisite(requete);

		if (reponse != null) {
			// Vérifier la présence des données dans la réponse.		
			if (reponse.getPdf() != null) {
				// Sauvegarder le fichier dans un répertoire temporaire.
				File pdfMail = null;
				try {
					// create temp file that will hold byte array
					pdfMail = File.createTempFile("prism-rapport-visite-tx-neuf", ".pdf",
							new File(PrismUtils.getCheminRepertoireTemporaire()));
					if (!pdfMail.exists()) {
						pdfMail.createNewFile();
					}

					try (FileOutputStream fos = new FileOutputStream(pdfMail)) {
						fos.write(reponse.getPdf());
					}
				} catch (Exception e) {
					Log.e(LOGCAT_TAG, e.getMessage());
					// Clearing the reference after any create or write error makes the send step
					// below skip.
					pdfMail = null;
				}

				// pdfMail is null if the file could not be written.
				if (pdfMail != null) {
					Intent intent = new Intent(Intent.ACTION_SEND);
					// These flags let the receiving app open the content URI without holding
					// storage permission.
					intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
					intent.putExtra(Intent.EXTRA_SUBJECT, getLibelleRapport());
					// With three codes, for example, the body reads "3 relevé(s)".
					intent.putExtra(Intent.EXTRA_TEXT, codesReleves.size() + " relevé(s)");
					intent.setType("application/pdf");
					// The authority is the application id plus ".provider". getUriForFile throws
					// IllegalArgumentException if no provider with that authority covers the
					// temporary directory.
					intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(
							context, BuildConfig.APPLICATION_ID + ".provider", pdfMail));
					context.startActivity(intent);
				}
			}
		}
		
		// Returns false on every path, whether or not the intent was started.
		return false;
	}

	private String getLibelleRapport() {
		StringBuffer buf = new StringBuffer();
		// The fixed label is used when there is no visit or its text is empty.
		if (visite != null && !visite.toString().isEmpty()) {
			buf.append(visite.toString());
		} else {
			buf.append("Export des relevés");
		}

		return buf.toString();
	}

}
