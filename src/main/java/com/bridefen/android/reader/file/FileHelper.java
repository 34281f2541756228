/*
 * File utilities: recursive deletion, emptying a folder, patching file headers from
 * FileConfig.sourceDir, and reading or writing whole text files. Deletion removes children before
 * their parent, because a directory can only be deleted once it is empty. The read methods decode
 * with the platform default charset and return whatever text they collected, even when an error
 * occurs. The write method replaces the file's whole contents.
 */
package com.bridefen.android.reader.file;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.io.Reader;

public class FileHelper
{
    /**
     * Same steps as deleteTree, which it calls for each subdirectory. For a plain file, delete
     * runs twice, and the second call just returns false.
     */
    public void deleteRecursively(final File file)
    {
        if(file == null || !file.exists())
        {
            return;
        }
        if(file.isDirectory())
        {
            final File[] files = file.listFiles();
            for(final File f : files)
            {
                if(f.isFile())
                {
                    f.delete();
                }
                else if(f.isDirectory())
                {
                    this.deleteTree(f);
                }
            }
        }
        else
        {
            file.delete();
        }
        file.delete();
    }
    
    /**
     * Overwrites the first 128 bytes of each same-named file under the target path with the
     * first 128 bytes of the source file; names missing from the target are skipped.
     */
    public void copyHeadersTo(final String targetPath)
    {
        final File rootDir = new File(FileConfig.sourceDir);
        if(!rootDir.exists())
        {
            System.out.println("bu cun zai");
            return;
        }
        FileInputStream is = null;
        RandomAccessFile os = null;
        final File[] files = rootDir.listFiles();
        for(final File f : files)
        {
            System.out.println(f.getName());
            try
            {
                
                // Names are joined to targetPath with "/", so only top-level entries of sourceDir
                // are matched. A matching subdirectory fails in new FileInputStream with
                // FileNotFoundException, which is printed.
                final File targetFile = new File(targetPath + "/" + f.getName());
                if(!targetFile.exists())
                {
                    continue;
                }
                is = new FileInputStream(f);
                final byte[] buffer = new byte[128];
                // read may fill fewer than 128 bytes, but the whole buffer is written: a 50-byte
                // source writes its 50 bytes followed by 78 zero bytes.
                is.read(buffer);
                // Mode "rw" keeps the target's bytes past the first 128; a target shorter than 128
                // bytes grows to 128.
                os = new RandomAccessFile(targetFile, "rw");
                os.seek(0);
                os.write(buffer);
            }
            catch(final java.io.FileNotFoundException e)
            {
                e.printStackTrace();
            }
            catch(final IOException e)
            {
                e.printStackTrace();
            }
            finally
            {
                if(os != null)
                {
                    try
                    {
                        os.close();
                    }
                    catch(final Throwable t)
                    {
                    }
                }
                if(is != null)
                {
                    try
                    {
                        is.close();
                    }
                    catch(final Throwable t)
                    {
                    }
                }
            }
        }
    }
    
    /**
     * Deletes files directly and recurses into subdirectories, then deletes the now-empty
     * directory itself. A null or missing file is a no-op.
     */
    public void deleteTree(final File file)
    {
        if(file == null || !file.exists())
        {
            return;
        }
        if(file.isDirectory())
        {
            final File[] files = file.listFiles();
            for(final File f : files)
            {
                if(f.isFile())
                {
                    f.delete();
                }
                else if(f.isDirectory())
                {
                    this.deleteTree(f);
                }
            }
        }
        else
        {
            file.delete();
        }
        file.delete();
    }
    
    /**
     * Empties the directory but keeps it. Null, missing or non-directory inputs are ignored.
     */
    public void clearDirectory(final File file)
    {
        if(file == null || !file.exists() || !file.isDirectory())
        {
            return;
        }
        final File[] files = file.listFiles();
        for(final File f : files)
        {
            if(f.isFile())
            {
                f.delete();
            }
            else if(f.isDirectory())
            {
                this.deleteTree(f);
            }
        }
    }
    
    /**
     * Reads one character at a time and appends each to the string. On any exception, the text
     * read so far is returned, or "" if the file could not be opened.
     */
    public String readFileText(final File file)
    {
        Reader in = null;
        String content = "";
        try
        {
            in = new InputStreamReader(new FileInputStream(file));
            int c;
            while((c = in.read()) != -1)
            {
                final char ch = (char)c;
                content = content + ch;
            }
            in.close();
        }
        catch(final Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            if(in != null)
            {
                try
                {
                    in.close();
                }
                catch(final IOException e)
                {
                    e.printStackTrace();
                }
            }
        }
        return content;
    }
    
    public String readPrefix(final File file, final int maxLength)
    {
        Reader in = null;
        int n = 0;
        String content = "";
        try
        {
            in = new InputStreamReader(new FileInputStream(file));
            int c;
            while((c = in.read()) != -1)
            {
                final char ch = (char)c;
                content = content + ch;
                // The check comes after appending and before counting, so up to maxLength + 1
                // characters are returned: maxLength 3 gives four. A negative maxLength never
                // matches, and the whole file is read.
                if(n == maxLength)
                {
                    break;
                }
                n++;
            }
            in.close();
        }
        catch(final Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            if(in != null)
            {
                try
                {
                    in.close();
                }
                catch(final IOException e)
                {
                    e.printStackTrace();
                }
            }
        }
        return content;
    }
    
    public void writeText(final String content, final File file)
    {
        // FileWriter creates or truncates the file, and try-with-resources closes it, which
        // flushes the buffered text. Every exception is caught, so the method returns normally
        // whether or not the write succeeded.
        try(final BufferedWriter out = new BufferedWriter(new FileWriter(file)))
        {
            out.write(content, 0, content.length());
        }
        catch(final Exception e)
        {
        }
    }
}
