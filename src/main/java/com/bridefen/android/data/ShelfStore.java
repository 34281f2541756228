/*
 * Keeps the whole shelf as one serialized list in a single file: each change reads the full list,
 * edits it and writes it back. The static lock makes that read-edit-write one step across every
 * instance in the process, which matters because callers such as DownloadService create a new
 * ShelfStore for each use. Read and write failures are only logged, so a failed read looks like an
 * empty shelf.
 */
package com.bridefen.android.data;

import android.content.Context;
import android.util.Log;

import com.bridefen.android.models.Book;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The shelf's saved book list (the app's file "shelf"), newest first. A book is known by its
 * first SKU's id.
 */
public class ShelfStore {
    private static final Object lock = new Object();
    private final File file;

    public ShelfStore(Context context) {
        file = new File(context.getFilesDir(), "shelf");
    }

    /** The saved books; an empty list when there are none. */
    @SuppressWarnings("unchecked")
    public List<Book> loadBooks() {
        synchronized (lock) {
            // A missing file, an unreadable one or a class that no longer matches all end in an
            // empty list.
            if (file.isFile()) {
                try {
                    ObjectInputStream in = new ObjectInputStream(new FileInputStream(file));
                    List<Book> books = (List<Book>) in.readObject();
                    in.close();
                    return books;
                } catch (Exception e) {
                    Log.e("ShelfStore", String.valueOf(e));
                }
            }
            return new ArrayList<Book>();
        }
    }

    /** Puts the book first on the shelf, unless it is there already. */
    public void addBook(Book book) {
        synchronized (lock) {
            // loadBooks takes the same lock again; Java monitors are re-entrant, so this nesting
            // does not block.
            List<Book> books = loadBooks();
            for (Book b : books) {
                // Books are matched only on their first SKU, so every book stored here must have
                // at least one SKU.
                if (b.getSkus().get(0).getId() == book.getSkus().get(0).getId()) {
                    return;
                }
            }
            // Index 0 keeps the newest book first.
            books.add(0, book);
            save(books);
        }
    }

    public void deleteBook(String id) {
        synchronized (lock) {
            List<Book> books = loadBooks();
            for (Book b : books) {
                // The id arrives as text and is compared with the decimal form of the SKU id, so
                // "42" matches id 42; returning right after the removal keeps the loop from going
                // on over the changed list.
                if (String.valueOf(b.getSkus().get(0).getId()).equals(id)) {
                    books.remove(b);
                    save(books);
                    return;
                }
            }
        }
    }

    private void save(List<Book> books) {
        try {
            ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file));
            // A fresh ArrayList is written so the file always holds an ArrayList, whatever list
            // the caller passed.
            out.writeObject(new ArrayList<Book>(books));
            out.close();
        } catch (Exception e) {
            Log.e("ShelfStore", String.valueOf(e));
        }
    }
}
