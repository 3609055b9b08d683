/*
 * Contract for storing key/value App records and reading them all or by key.
 */
package com.eldetix.controls;

import com.eldetix.models.App;

import java.util.List;

public interface IApp {
	void add(App app);
	List<App> get();
	App get(String key);
}
