package com.bridefen.android.reader.model;

/**
 * A mask over the page: an image at a box that a tap removes.
 */
public class MaskItem extends ImageData {
}
