/*
 * Holds one key/value entry; it is abstract, so callers create it as an anonymous subclass, as the
 * tests do.
 */
package com.eldetix.models;

public abstract class App {
	
	private int _id;
	private String key;
	private String value;
	
	public void set_id(int _id) {
		this._id = _id;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
	
}
