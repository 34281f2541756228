package com.bridefen.android.reader.model;

/**
 * A sound of the page (same parameters as an animation).
 */
public class SoundItem extends MediaData {
}
