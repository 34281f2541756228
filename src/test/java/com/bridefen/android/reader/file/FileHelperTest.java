/*
 * Checks FileHelper.clearDirectory on a three-level tree. The folder itself must remain as a
 * directory with no entries, so the nested subfolders and their files go too. TemporaryFolder
 * removes the tree after the test.
 */
package com.bridefen.android.reader.file;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.io.IOException;

/** FileHelper's emptying of the reader's temp folder (Reader.clearTempFiles). */
public class FileHelperTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void clearDirectoryEmptiesTheFolderButKeepsIt() throws IOException {
        File root = tree();

        new FileHelper().clearDirectory(root);

        assertTrue(root.isDirectory());
        assertArrayEquals(new String[0], root.list());
    }

    /** root/a.txt, root/sub/b.txt, root/sub/deeper/c.txt */
    private File tree() throws IOException {
        File root = folder.newFolder("root");
        // mkdirs makes both levels at once, so the files below can be created.
        new File(root, "sub/deeper").mkdirs();
        new File(root, "a.txt").createNewFile();
        new File(root, "sub/b.txt").createNewFile();
        new File(root, "sub/deeper/c.txt").createNewFile();
        return root;
    }
}
