/*
 * Reads java.io.tmpdir anew on each call, so later changes to that property take effect.
 */
package com.normetec.prismandroid.vue.util;

public class PrismUtils {
	public static String getCheminRepertoireTemporaire() {
		return System.getProperty("java.io.tmpdir");
	}
}
