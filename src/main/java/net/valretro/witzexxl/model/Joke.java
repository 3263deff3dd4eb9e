/*
 * Immutable value holding a joke's id and text, set once by the constructor.
 */
package net.valretro.witzexxl.model;

/**
 * A joke, as stored in the jokes table
 */
public class Joke {

	private final int id;
	private final String text;

	public Joke(int id, String text) {
		this.id = id;
		this.text = text;
	}

	public int getId() {
		return id;
	}

	public String getText() {
		return text;
	}
}
