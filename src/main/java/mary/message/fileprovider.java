package mary.message;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.FileNotFoundException;
import java.net.URLConnection;

import anywheresoftware.b4a.BA;

// The shared folder of the share job and the provider (declared in the manifest) that serves its files
// to the app that receives the SEND intent.
public class fileprovider extends ContentProvider {
public String _sharedfolder = "";
public static final String AUTHORITY = "mary.message.provider";

    /**
     * Both the instance held by the app, through _initialize, and the instance Android creates,
     * through getContext, find the folder here, so they agree on it without sharing any state.
     */
    private static java.io.File folder(android.content.Context context) {
        return new java.io.File(context.getFilesDir(), "shared");
    }

public String  _initialize(BA _ba) throws Exception{
java.io.File _folder = folder(_ba.context);
// The result of mkdirs is ignored, so a folder left from an earlier start is simply reused.
_folder.mkdirs();
_sharedfolder = _folder.toString();
return "";
}
public Object  _getfileuri(String _filename) throws Exception{
// The name is percent-encoded, so "a b.png" becomes a%20b.png; getLastPathSegment in openFile and
// getType gives back the decoded "a b.png".
return Uri.parse("content://" + AUTHORITY + "/" + Uri.encode(_filename));
}

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        java.io.File file = new java.io.File(folder(getContext()), uri.getLastPathSegment());
        // The file is opened read-only whatever mode the caller asks for; a file that is not there
        // throws FileNotFoundException.
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public String getType(Uri uri) {
        // The type is guessed from the extension, so x.png gives image/png; an unknown extension
        // gives null.
        return URLConnection.guessContentTypeFromName(uri.getLastPathSegment());
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
