package com.bridefen.android.reader.model;

/**
 * A video of the page (same parameters as an animation).
 */
public class VideoItem extends MediaData {
}
