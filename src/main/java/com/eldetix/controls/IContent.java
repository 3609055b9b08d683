/*
 * Contract for adding, clearing, listing and looking up Content records by id.
 */
package com.eldetix.controls;

import com.eldetix.models.Content;

import java.util.List;

public interface IContent {
	void add(Content content);
	void remove();
	List<Content> get();
	Content getDetail(int id);
}
