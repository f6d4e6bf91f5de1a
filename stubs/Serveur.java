// Stand-in for the app's server: makes the visit report PDF.
package com.normetec.prismandroid.stubs;

import com.google.gson.Gson;
import com.lowagie.text.Document;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfWriter;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.Map;

public class Serveur {
	public static void main(String[] args) throws Exception {
		HttpServer serveur = HttpServer.create(new InetSocketAddress("localhost", 8080), 0);
		serveur.createContext("/rapportVisite", echange -> {
			ByteArrayOutputStream pdf = new ByteArrayOutputStream();
			Document document = new Document();
			PdfWriter.getInstance(document, pdf);
			document.open();
			for (Object code : (List<?>) new Gson().fromJson(new InputStreamReader(echange.getRequestBody()), Map.class).get("listeCodesReleves")) {
				document.add(new Paragraph(code.toString()));
			}
			document.close();
			echange.sendResponseHeaders(200, 0);
			echange.getResponseBody().write(new Gson().toJson(Map.of("pdf", pdf.toByteArray())).getBytes());
			echange.close();
		});
		serveur.start();
	}
}
