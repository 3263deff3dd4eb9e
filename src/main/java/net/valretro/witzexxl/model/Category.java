/*
 * Immutable value pairing a category id with its name; both fields are set once in the constructor
 * and only read afterwards.
 */
package net.valretro.witzexxl.model;

/**
 * A category of jokes, as stored in the categories table
 */
public class Category {

	private final int categoryId;
	private final String categoryName;

	public Category(int categoryId, String categoryName) {
		this.categoryId = categoryId;
		this.categoryName = categoryName;
	}

	public int getCategoryId() {
		return categoryId;
	}

	public String getCategoryName() {
		return categoryName;
	}
}
