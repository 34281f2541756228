/*
 * Runs downloads on threads it starts itself: "start" spawns a thread that calls request, which
 * registers the task, saves the cover, adds the book to the shelf and starts a worker; "restart"
 * starts a new worker for a registered task. Workers share state through the static workers map
 * and the DownloadTask objects held by DownloadRegistry, so a pause or delete is done by changing
 * that state, and the worker notices between buffers. A resumed worker asks for the rest with an
 * HTTP Range header and appends to package.zip. Broadcasts and error dialogs are always posted to
 * the main looper.
 */
package com.bridefen.android.down;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import com.bridefen.android.data.ShelfStore;
import com.bridefen.android.exception.ErrorCodeException;
import com.bridefen.android.exception.NetworkException;
import com.bridefen.android.exception.ServerException;
import com.bridefen.android.screen.phone.ErrorHelper;
import com.bridefen.android.screen.phone.resources.R;
import com.bridefen.android.service.ServerClient;
import com.bridefen.android.service.SessionState;
import com.bridefen.android.util.AppConstants;

import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Downloads book packages. "start" asks the server for the SKU's package (sending the order:
 * type, fee, OrderType, OrderMethod, OutReceipt, key; for a key order the typed key is the fee),
 * saves the cover for the shelf, then fetches the package into AppConstants.bookDirectory + id and
 * unpacks it there. "pause", "restart" and "delete" act on tasks that DownloadRegistry has marked.
 * Every step is told with a "down_finish" broadcast.
 */
public class DownloadService extends Service {
    /** The worker thread of each SKU id; a worker no longer listed here stops. */
    private static final Map<Integer, Thread> workers = new HashMap<Integer, Thread>();
    /**
     * Handler on the main looper, through which worker threads post dialogs and broadcasts.
     */
    private Handler handler;

    @Override
    public void onCreate() {
        super.onCreate();
        handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
        // Nothing to do without an intent; START_NOT_STICKY keeps the system from recreating the
        // service just to deliver one.
        if (intent == null) {
            return START_NOT_STICKY;
        }
        String action = intent.getStringExtra("action");
        // The id extra is used only by "restart", with -1 when absent; "start" takes its id from
        // the task extra.
        int id = intent.getIntExtra("id", -1);
        if ("start".equals(action)) {
            // The server request blocks, so it runs on its own thread.
            new Thread() {
                @Override
                public void run() {
                    request(intent);
                }
            }.start();
        } else if ("restart".equals(action)) {
            // Any registered task gets a new worker whatever its state; putting that worker in the
            // map makes an older worker for the same id stop at its next buffer.
            DownloadTask task = DownloadRegistry.getInstance(this).getTask(id);
            if (task != null) {
                startWorker(task);
            }
        }
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        // Pauses every task with a live worker and empties the map, so each worker finds it is no
        // longer current and exits at its next buffer.
        synchronized (workers) {
            for (int id : workers.keySet()) {
                DownloadRegistry.getInstance(this).pauseTask(id);
            }
            workers.clear();
        }
        super.onDestroy();
    }

    /** Asks the server for the package of the task in the intent, then downloads it. */
    private void request(Intent intent) {
        DownloadTask task = (DownloadTask) intent.getSerializableExtra("task");
        int id = task.getId();
        String method = intent.getStringExtra("OrderMethod");
        DownloadRegistry registry = DownloadRegistry.getInstance(this);
        // A SKU already in the registry is not requested again, so a repeated start is ignored.
        if (registry.getTask(id) != null) {
            return;
        }
        try {
            // Extras that are absent go to the server as null; uid and session come from
            // SessionState.
            JSONObject answer = ServerClient.post(this, "download/request", "sku", String.valueOf(id),
                    "contentid", String.valueOf(task.getContentId()), "type", String.valueOf(intent.getIntExtra("type", 0)),
                    "fee", intent.getStringExtra("fee"), "OrderType", intent.getStringExtra("OrderType"),
                    "OrderMethod", method, "OutReceipt", intent.getStringExtra("OutReceipt"),
                    "key", intent.getStringExtra("key"), "uid", SessionState.uid, "session", SessionState.sessionToken);
            task.setUrl(answer.getString("url"));
            task.setState(DownloadTask.STATE_DOWNLOADING);
            // The cover is fetched before the task is registered; a cover failure is only logged
            // and the download goes on.
            saveCover(task);
            registry.addTask(task);
            new ShelfStore(this).addBook(task.getBook());
            // A key order is answered as pwd_id with the server's message, so the key screen can
            // show it; other orders get start_id.
            if ("key".equals(method)) {
                broadcast(new Intent("down_finish").putExtra("pwd_id", id).putExtra("pwd_message", answer.optString("message")));
            } else {
                broadcast(new Intent("down_finish").putExtra("start_id", id));
            }
            startWorker(task);
        } catch (ErrorCodeException e) {
            // A refused key order gets the server's message back instead of an error dialog.
            if ("key".equals(method)) {
                broadcast(new Intent("down_finish").putExtra("pwd_id", id).putExtra("pwd_message", e.getMessage()));
            } else {
                refuse(id, e.getCode());
            }
        } catch (NetworkException e) {
            // Only the exact message "No Signal" gives 1; any other network trouble gives -1, and
            // server or unexpected failures give 2.
            refuse(id, "No Signal".equals(e.getMessage()) ? 1 : -1);
        } catch (ServerException e) {
            refuse(id, 2);
        } catch (Exception e) {
            Log.e("DownloadService", String.valueOf(e));
            refuse(id, 2);
        }
    }

    /**
     * The dialog is posted to the main thread, and cancel_id tells listeners this SKU will not
     * download.
     */
    private void refuse(int id, final int code) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                ErrorHelper.showError(DownloadService.this, code);
            }
        });
        broadcast(new Intent("down_finish").putExtra("cancel_id", id));
    }

    /**
     * The worker is in the map before it starts, so isCurrent is true from its first check; a
     * later worker for the same id takes its place.
     */
    private void startWorker(final DownloadTask task) {
        Thread worker = new Thread() {
            @Override
            public void run() {
                download(task, this);
            }
        };
        synchronized (workers) {
            workers.put(task.getId(), worker);
        }
        worker.start();
    }

    /**
     * Compares by identity, so only the thread most recently registered for the id counts as
     * current.
     */
    private boolean isCurrent(DownloadTask task, Thread worker) {
        synchronized (workers) {
            return workers.get(task.getId()) == worker;
        }
    }

    private void download(DownloadTask task, Thread worker) {
        DownloadRegistry registry = DownloadRegistry.getInstance(this);
        int id = task.getId();
        File dir = new File(AppConstants.bookDirectory + id);
        File zip = new File(dir, "package.zip");
        try {
            dir.mkdirs();
            HttpURLConnection connection = (HttpURLConnection) new URL(task.getUrl()).openConnection();
            // Resumes only when bytes were counted and the partial file still exists; otherwise
            // the whole package is fetched.
            if (task.getDownloadedBytes() > 0 && zip.isFile()) {
                connection.setRequestProperty("Range", "bytes=" + task.getDownloadedBytes() + "-");
            }
            // Only a 206 answer means the range was honoured: with 5000 bytes saved the request
            // says "bytes=5000-", a 206 appends after byte 5000, and a 200 starts over and
            // truncates the file.
            boolean append = connection.getResponseCode() == HttpURLConnection.HTTP_PARTIAL;
            if (connection.getResponseCode() / 100 != 2) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            if (!append) {
                task.setDownloadedBytes(0);
            }
            // Total size is bytes saved plus bytes to come: 5000 saved and a content length of
            // 3000 give 8000.
            if (connection.getContentLength() > 0) {
                task.setSize((int) (task.getDownloadedBytes() + connection.getContentLength()));
            }
            InputStream in = connection.getInputStream();
            OutputStream out = new FileOutputStream(zip, append);
            byte[] buffer = new byte[8192];
            try {
                for (int n; (n = in.read(buffer)) > 0; ) {
                    // Stops without a broadcast when the worker was replaced, the map was cleared,
                    // or the task was deleted or replaced in the registry; the partial file stays.
                    if (!isCurrent(task, worker) || registry.getTask(id) != task) {
                        return;
                    }
                    // The buffer just read is dropped unwritten, so the saved byte count still
                    // equals the file length and a restart resumes from exactly there.
                    if (task.getState() == DownloadTask.STATE_PAUSED) {
                        registry.save();
                        broadcast(new Intent("down_finish").putExtra("pause_id", id)
                                .putExtra("pause_reason", getString(R.string.down_paused)));
                        return;
                    }
                    out.write(buffer, 0, n);
                    // Counted only after the write, so the count never runs ahead of the file.
                    task.setDownloadedBytes(task.getDownloadedBytes() + n);
                }
            } finally {
                out.close();
                in.close();
            }
            // The stream has ended; once the state is UNZIPPING, pauseTask refuses this task.
            task.setState(DownloadTask.STATE_UNZIPPING);
            broadcast(new Intent("down_finish").putExtra("unzip_id", id));
            unzip(zip, dir);
            zip.delete();
            // The task leaves the registry before the completion broadcast; the unpacked files
            // stay in dir.
            registry.deleteTask(id);
            broadcast(new Intent("down_finish").putExtra("complet_id", id)
                    .putExtra("complete_name", task.getBook().getTitle()));
        } catch (IOException e) {
            Log.e("DownloadService", String.valueOf(e));
            // A failure pauses the task only while it is still the registered one; failures of a
            // deleted or replaced task are dropped silently.
            if (registry.getTask(id) == task) {
                task.setState(DownloadTask.STATE_PAUSED);
                registry.save();
                broadcast(new Intent("down_finish").putExtra("pause_id", id)
                        .putExtra("pause_reason", getString(R.string.down_failed)));
            }
        } finally {
            synchronized (workers) {
                // Removes only its own entry, so a newer worker for the same id keeps its place.
                if (workers.get(id) == worker) {
                    workers.remove(id);
                }
            }
        }
    }

    /**
     * Each entry is written under dir by its name, with parent folders made as needed; files
     * already there are overwritten.
     */
    private static void unzip(File zip, File dir) throws IOException {
        ZipInputStream in = new ZipInputStream(new FileInputStream(zip));
        byte[] buffer = new byte[8192];
        try {
            for (ZipEntry entry; (entry = in.getNextEntry()) != null; ) {
                File file = new File(dir, entry.getName());
                if (entry.isDirectory()) {
                    file.mkdirs();
                    continue;
                }
                file.getParentFile().mkdirs();
                OutputStream out = new FileOutputStream(file);
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                out.close();
            }
        } finally {
            in.close();
        }
    }

    /** Keeps the book's cover for the shelf as coverDirectory + book id + "/" + SKU id. */
    private static void saveCover(DownloadTask task) {
        // For book 7 and SKU 42 the cover goes to coverDirectory + "7/42".
        File file = new File(AppConstants.coverDirectory + task.getBook().getId() + "/" + task.getId());
        try {
            file.getParentFile().mkdirs();
            InputStream in = new URL(task.getBook().getCoverUrl()).openStream();
            OutputStream out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            out.close();
            in.close();
        } catch (IOException e) {
            Log.e("DownloadService", "cover: " + e);
        }
    }

    /**
     * Broadcasts are sent from the main looper, in the order they were posted, through the
     * application context.
     */
    private void broadcast(final Intent intent) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                getApplicationContext().sendBroadcast(intent);
            }
        });
    }
}
