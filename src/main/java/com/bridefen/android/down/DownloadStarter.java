/*
 * Runs on its own thread because a priced SKU needs a blocking server call. A SKU with a fee of
 * zero or less becomes a DownloadTask handed to DownloadService with action "start", with no
 * server call here; a priced one fetches its OrderList and opens OrderActivity on the UI thread.
 * Failures map to the same codes as the other loaders and are shown on the UI thread.
 */
package com.bridefen.android.down;

import android.app.Activity;
import android.content.Intent;

import com.bridefen.android.exception.ErrorCodeException;
import com.bridefen.android.exception.NetworkException;
import com.bridefen.android.exception.ServerException;
import com.bridefen.android.models.Book;
import com.bridefen.android.models.BookSku;
import com.bridefen.android.models.OrderList;
import com.bridefen.android.screen.phone.ErrorHelper;
import com.bridefen.android.screen.phone.home.OrderActivity;
import com.bridefen.android.service.ServerClient;
import com.bridefen.android.service.SessionState;

import org.json.JSONException;

/**
 * Starts getting a book: a free SKU goes straight to DownloadService; for a priced one the
 * server's payment options are fetched and OrderActivity opens with them.
 */
public class DownloadStarter extends Thread {
    private final Activity activity;
    private final Book book;
    private final BookSku sku;

    public DownloadStarter(Activity activity, Book book, BookSku sku) {
        this.activity = activity;
        this.book = book;
        this.sku = sku;
    }

    @Override
    public void run() {
        // A fee of zero or less counts as free.
        if (sku.getFee() <= 0) {
            DownloadTask task = new DownloadTask();
            task.setSkuId(sku.getId());
            task.setSize(sku.getSize().intValue());
            task.setPriceCode(sku.getPriceCode());
            task.setUrl(sku.getUrl());
            // The server receives the intent's "type" extra, 17 below, not this task type.
            task.setType(0);
            task.setContentId(book.getId());
            task.setBook(book);

            Intent intent = new Intent(activity, DownloadService.class);
            intent.putExtra("action", "start");
            // The service reads this id only for "restart"; "start" takes the id from the task
            // extra.
            intent.putExtra("id", task.getId());
            intent.putExtra("type", 17);
            intent.putExtra("task", task);
            // Fee, OrderType, OrderMethod and OutReceipt are not set, so the service sends them as
            // null.
            intent.putExtra("key", "");
            activity.startService(intent);
            return;
        }
        int code;
        try {
            final OrderList orders = new OrderList(ServerClient.post(activity, "download/orders",
                    "sku", String.valueOf(sku.getId()), "uid", SessionState.uid));
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(activity, OrderActivity.class);
                    intent.putExtra("order_list", orders);
                    intent.putExtra("content_id", book.getId());
                    intent.putExtra("content", book);
                    activity.startActivity(intent);
                }
            });
            return;
        } catch (NetworkException e) {
            // Only the exact message "No Signal" gives 1; other network trouble gives -1.
            code = "No Signal".equals(e.getMessage()) ? 1 : -1;
        } catch (ServerException | JSONException e) {
            code = 2;
        } catch (ErrorCodeException e) {
            code = e.getCode();
        }
        // Copied into a final local so the UI runnable can capture it.
        final int error = code;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ErrorHelper.showError(activity, error);
            }
        });
    }
}
