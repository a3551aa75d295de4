/*
 * Wraps the Vector of entries a view returns; getData hands back that same Vector.
 */
package com.adventnet.nms.fe.common;

import java.util.Vector;

/**
 * The entries a view shows.
 */
public class ViewData {

	private final Vector data;

	public ViewData(Vector data) {
		this.data = data;
	}

	public Vector getData() {
		return data;
	}

}
