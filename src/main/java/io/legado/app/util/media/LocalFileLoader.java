package io.legado.app.util.media;

import android.content.Context;
import android.net.Uri;

import androidx.loader.content.CursorLoader;

/**
 * Cursor loader for the external media files table.
 */
public class LocalFileLoader extends CursorLoader
{
    private static final Uri FILES = Uri.parse("content://media/external/file");

    protected LocalFileLoader(Context context)
    {
        // Queries the whole files table; a subclass may narrow the query.
        super(context);
        setUri(FILES);
    }
}
