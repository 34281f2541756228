/*
 * Holds the download tasks in memory and writes the whole list to one file after every change,
 * reading the file only when a registry is built. All public methods synchronize on the registry,
 * while DownloadService also changes task state from its worker threads and calls save, so the
 * task objects are shared between the registry and the running downloads. Tasks are looked up by
 * SKU id; if two share an id, the first in the list wins.
 */
package com.bridefen.android.down;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The download tasks, kept in the app's files (folder "downloads") so that an unfinished download
 * survives a restart; one that was running then comes back paused.
 */
public class DownloadRegistry {
    /**
     * Replaced whenever a different application context asks, so only the registry of the latest
     * application context is kept.
     */
    private static DownloadRegistry instance;
    private final Context context;
    private final File file;
    private final List<DownloadTask> tasks;

    @SuppressWarnings("unchecked")
    private DownloadRegistry(Context context) {
        this.context = context;
        file = new File(context.getFilesDir(), "downloads");
        List<DownloadTask> saved = new ArrayList<DownloadTask>();
        if (file.isFile()) {
            try {
                ObjectInputStream in = new ObjectInputStream(new FileInputStream(file));
                // When reading fails, saved stays empty and the registry starts with no tasks.
                saved = (List<DownloadTask>) in.readObject();
                in.close();
            } catch (Exception e) {
                Log.e("DownloadRegistry", String.valueOf(e));
            }
        }
        // Every loaded task is forced to paused, because the threads that ran it are gone;
        // restartTask accepts only paused tasks, so this is what lets them resume.
        for (DownloadTask task : saved) {
            task.setState(DownloadTask.STATE_PAUSED);
        }
        tasks = saved;
    }

    public static synchronized DownloadRegistry getInstance(Context context) {
        // a new application (as in each test) gets its own registry; the shelf's poller may ask without one
        if (instance == null || context != null && instance.context != context.getApplicationContext()) {
            // The first call must carry a context; a null context only works once an instance
            // exists.
            instance = new DownloadRegistry(context.getApplicationContext());
        }
        return instance;
    }

    /** The task of the SKU, or null when it has none. */
    public synchronized DownloadTask getTask(int skuId) {
        for (DownloadTask task : tasks) {
            if (task.getId() == skuId) {
                return task;
            }
        }
        return null;
    }

    /** A copy of the task list. */
    public synchronized List<DownloadTask> getAllTasks() {
        // The copy lets callers iterate while other threads add or remove tasks; the task objects
        // themselves are shared, not copied.
        return new ArrayList<DownloadTask>(tasks);
    }

    public List<DownloadTask> getTasks() {
        return getAllTasks();
    }

    public synchronized int getTaskCount() {
        return tasks.size();
    }

    /**
     * Package-private: in this package only DownloadService adds tasks, after the server has given
     * the URL.
     */
    synchronized void addTask(DownloadTask task) {
        tasks.add(task);
        save();
    }

    /** Marks a running task paused; false when there is none to pause. */
    public synchronized boolean pauseTask(int skuId) {
        DownloadTask task = getTask(skuId);
        // Pausing only flips the state; the worker reads STATE_PAUSED between buffers and stops
        // itself. A waiting or downloading task can be paused, an unzipping one cannot.
        if (task == null || task.getState() == DownloadTask.STATE_PAUSED || task.getState() == DownloadTask.STATE_UNZIPPING) {
            return false;
        }
        task.setState(DownloadTask.STATE_PAUSED);
        save();
        return true;
    }

    /** Marks a paused task to go on; false when there is none paused. */
    public synchronized boolean restartTask(int skuId) {
        DownloadTask task = getTask(skuId);
        if (task == null || task.getState() != DownloadTask.STATE_PAUSED) {
            return false;
        }
        // WAITING starts nothing by itself; DownloadService's "restart" action is what starts a
        // worker for the task.
        task.setState(DownloadTask.STATE_WAITING);
        save();
        return true;
    }

    /** Drops the task; false when the SKU has none. */
    public synchronized boolean deleteTask(int skuId) {
        DownloadTask task = getTask(skuId);
        if (task == null) {
            return false;
        }
        // Once removed, a running worker sees registry.getTask(id) no longer returns its task and
        // stops at its next buffer.
        tasks.remove(task);
        save();
        return true;
    }

    /**
     * Package-private so DownloadService can store the state and byte count it changed on a task
     * directly.
     */
    synchronized void save() {
        try {
            ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file));
            out.writeObject(new ArrayList<DownloadTask>(tasks));
            out.close();
        } catch (Exception e) {
            Log.e("DownloadRegistry", String.valueOf(e));
        }
    }
}
