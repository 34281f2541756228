/*
 * Wraps the list it is given without copying, so getComments returns that same list.
 */
package com.bridefen.android.models;

import java.util.List;

/**
 * The comments of one book, newest first, as the server answered them.
 */
public class CommentList {

    private final List<Comment> comments;

    public CommentList(List<Comment> comments) {
        this.comments = comments;
    }

    public List<Comment> getComments() {
        return comments;
    }
}
