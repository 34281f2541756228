package com.bridefen.android.reader.util;

import com.bridefen.android.reader.file.FileConfig;
import com.bridefen.android.reader.layout.ImageGroup;
import com.bridefen.android.reader.layout.PageHost;
import com.bridefen.android.reader.mainfile.Reader;
import com.bridefen.android.reader.model.GalleryData;
import com.bridefen.android.reader.model.PageGroup;
import com.bridefen.android.reader.model.PageRecord;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.List;
import java.util.Map;

/**
 * Writes the reading records of the open book, one JSON object per line, to
 * FileConfig.outputPath + "records.txt": the time spent on a page with the statistics ids of
 * what it showed ("time"), the time of each gallery ("component"), the gallery items opened
 * ("bookmark") and tracked media spans ("group").
 */
public class ReadTimeTracker {
	public static final String FILE_NAME = "records.txt";

	private static ReadTimeTracker instance;

	public static synchronized ReadTimeTracker getInstance() {
		if (instance == null)
			instance = new ReadTimeTracker();
		return instance;
	}

	public void saveReadTime(List ids, long start, long end, String pageId, Reader reader) {
		JSONObject record = record("time", pageId, reader);
		try {
			record.put("start", start).put("end", end).put("ids", new JSONArray(ids));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		write(record);
	}

	/** galleries: the slip galleries (PageHost), groups: the other galleries (ImageGroup). */
	public void saveComponentTime(List galleries, List groups, long start, long end, String pageId,
			Reader reader) {
		if (galleries != null) {
			for (Object host : galleries)
				saveComponent(((PageHost) host).getGallery(), start, end, pageId, reader);
		}
		if (groups != null) {
			for (Object group : groups)
				saveComponent(((ImageGroup) group).getData(), start, end, pageId, reader);
		}
	}

	private void saveComponent(GalleryData gallery, long start, long end, String pageId, Reader reader) {
		if (gallery.getStatistics() == null)
			return;
		JSONObject record = record("component", pageId, reader);
		try {
			record.put("id", gallery.getStatistics().getId()).put("start", start).put("end", end);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		write(record);
	}

	public void saveBookmarks(List records, String pageId, Reader reader) {
		for (Object o : records) {
			JSONObject record = record("bookmark", pageId, reader);
			try {
				record.put("values", new JSONObject((Map) ((PageRecord) o).getValues()));
			} catch (JSONException e) {
				e.printStackTrace();
			}
			write(record);
		}
	}

	public void savePageGroup(PageGroup group, String pageId, Reader reader) {
		JSONObject record = record("group", pageId, reader);
		try {
			record.put("key", group.getKey()).put("track", group.getTrackId())
					.put("time", group.getTime()).put("start", group.getStartTime());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		write(record);
	}

	private static JSONObject record(String kind, String pageId, Reader reader) {
		JSONObject record = new JSONObject();
		try {
			record.put("kind", kind).put("page", pageId).put("content", reader.contentId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return record;
	}

	private static synchronized void write(JSONObject record) {
		File file = new File(FileConfig.outputPath + FILE_NAME);
		file.getParentFile().mkdirs();
		try (Writer out = new OutputStreamWriter(new FileOutputStream(file, true), "UTF-8")) {
			out.write(record.toString());
			out.write('\n');
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
