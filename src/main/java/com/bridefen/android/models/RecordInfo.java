package com.bridefen.android.models;

/**
 * Reading-record settings a caller may hand the reader (the reader passes it to ReaderConfig).
 */
public class RecordInfo {
}
