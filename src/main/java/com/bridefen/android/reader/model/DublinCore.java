/*
 * Holds the book's Dublin Core values as raw strings, with no parsing or checks, so any value,
 * including an empty one, passes through unchanged.
 */
package com.bridefen.android.reader.model;

/**
 * The OPF metadata (dc:* elements).
 */
public class DublinCore {
	private String title;
	private String language;
	private String identifier;
	private String subject;
	private String description;
	private String creator;
	private String publisher;
	private String rights;
	/**
	 * Kept as text exactly as given and never turned into a date object, so a value in any format
	 * is accepted here without error.
	 */
	private String date;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	public void setIdentifier(String identifier) {
		this.identifier = identifier;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setCreator(String creator) {
		this.creator = creator;
	}

	public void setPublisher(String publisher) {
		this.publisher = publisher;
	}

	public void setRights(String rights) {
		this.rights = rights;
	}

	public void setDate(String date) {
		this.date = date;
	}
}
