/*
 * Wraps a visit label, which toString returns unchanged as the visit's text.
 */
package com.normetec.prismandroid.model;

public class Visite {
	private String libelle;

	public Visite(String libelle) {
		this.libelle = libelle;
	}

	@Override
	public String toString() {
		return libelle;
	}
}
