package com.bridefen.android.reader.model;

/**
 * A button of the page's button list (same attributes as a content source).
 */
public class ButtonItem extends ContentSource {
}
