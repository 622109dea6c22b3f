package io.legado.app.util.media;

import android.net.Uri;

import androidx.loader.content.CursorLoader;

/**
 * Cursor loader for the external media files table.
 */
public class LocalFileLoader extends CursorLoader
{
    private static final Uri FILES = Uri.parse("content://media/external/file");

    protected LocalFileLoader()
    {
        // Starts with no context and no query set.
        super(null);
    }
}
