/*
 * Plain holder that a parser fills. loadBook rejects a book whose manifest or spine is null, but
 * metadata and layout may be null.
 */
package com.bridefen.android.reader.model;

/**
 * An OPF package document: metadata, design layout, manifest and spine.
 */
public class Book {
	private DublinCore metadata;
	/**
	 * The design size; loadBook falls back to the screen size when it is null.
	 */
	private DmmLayout layout;
	private Manifest manifest;
	private Spine spine;

	public DublinCore getMetadata() {
		return metadata;
	}

	public void setMetadata(DublinCore metadata) {
		this.metadata = metadata;
	}

	public DmmLayout getLayout() {
		return layout;
	}

	public void setLayout(DmmLayout layout) {
		this.layout = layout;
	}

	public Manifest getManifest() {
		return manifest;
	}

	public void setManifest(Manifest manifest) {
		this.manifest = manifest;
	}

	public Spine getSpine() {
		return spine;
	}

	public void setSpine(Spine spine) {
		this.spine = spine;
	}
}
