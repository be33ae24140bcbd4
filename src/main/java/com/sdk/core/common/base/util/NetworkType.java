/*
 * Orders connection kinds by speed; each pairs a getLabel label with a size value, from 0 for
 * NET_NO to 4 * 1024 * 1024 for NET_WIFI.
 */
package com.sdk.core.common.base.util;

/**
 * A network type enumeration based on access speed
 * 
 */
public enum NetworkType {
	NET_NO("no", 0), NET_2G("2g", 100 * 1024),
	NET_3G("3g", 512 * 1024),
	NET_4G("4g", 1024 * 1024),
	NET_WIFI("wifi", 4 * 1024 * 1024);

	NetworkType(String label, int sizeLimit) {
		this.label = label;
		this.sizeLimit = sizeLimit;
	}

	private String label;
	private int sizeLimit;

	public final String getLabel() {
		return label;
	}
}
