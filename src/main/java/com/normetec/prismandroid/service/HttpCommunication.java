/*
 * Sends a report request as JSON to the server's /rapportVisite path and decodes the JSON reply
 * into a RapportVisiteReponse.
 */
package com.normetec.prismandroid.service;

import com.google.gson.Gson;
import com.normetec.prismandroid.model.echanges.RapportVisiteReponse;
import com.normetec.prismandroid.model.echanges.RapportVisiteRequete;

import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;

public class HttpCommunication {
	public RapportVisiteReponse mailRapportVisite(RapportVisiteRequete requete) {
		try {
			// The base URL comes from the serveur.url system property, defaulting to localhost
			// port 8080.
			URLConnection connexion = new URL(System.getProperty("serveur.url", "http://localhost:8080") + "/rapportVisite").openConnection();
			// Enabling output makes an HTTP connection send a POST instead of a GET.
			connexion.setDoOutput(true);
			connexion.getOutputStream().write(new Gson().toJson(requete).getBytes());
			return new Gson().fromJson(new InputStreamReader(connexion.getInputStream()), RapportVisiteReponse.class);
		} catch (Exception e) {
			// Any failure, whether in the connection, the I/O or the JSON parsing, gives null, so
			// callers must check for it.
			return null;
		}
	}
}
