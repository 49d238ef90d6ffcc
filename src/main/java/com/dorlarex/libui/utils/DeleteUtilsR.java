/*
 * Deletes media files given by path: each path is looked up in MediaStore to get a content Uri,
 * then the user is asked through the system delete request on Android 11 and above, while lower
 * versions delete through java.io.File. The constructor registers an activity result launcher, so
 * an instance must be created while the FragmentActivity can still register for results. The
 * shared callback field is invoked either right after direct deletion or when the system request
 * returns RESULT_OK.
 */
package com.dorlarex.libui.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.FragmentActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import builder.StringBuilders;
import decoder.StringDecoder;

/**
 * Constructed so you can delete a file from the Android device through the file
 * paths.
 */
public class DeleteUtilsR {
    public FragmentActivity activity;
    /**
     * Set once in the constructor and used by requestDelete to show the system request.
     */
    public ActivityResultLauncher<IntentSenderRequest> resultLauncher;
    /**
     * Replaced by every delete call and read when the launcher result arrives, so only the most
     * recently passed callback hears about a finished request.
     */
    public DeleteCallback callback;

    public interface DeleteCallback {
        void onDeleted();
    }

    public DeleteUtilsR(FragmentActivity activity) {
        this.activity = activity;
        registerDeleteLauncher();
    }

    /**
     * Maps a path to a content Uri: the type picks the video, audio or image collection plus a
     * base text, the collection is queried for a row matching the absolute path, and that row's id
     * is appended to the base. Without a match, an existing file is inserted and the insert result
     * returned, while a missing file gives null.
     */
    @SuppressLint("Range")
    public final Uri getMediaUri(Context context, String path, String type) {
        File file = new File(path);
        String absolutePath = file.getAbsolutePath();
        Uri externalContentUri = null;
        String scheme = null;
        // The type picks the media collection the file is looked up in
        if (type.equals(StringDecoder.decode("", ""))) {
            externalContentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            scheme = StringDecoder.decode("", "");
        } else if (type.equals(StringDecoder.decode("", ""))) {
            externalContentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
            scheme = StringDecoder.decode("", "");
        } else if (type.equals(StringDecoder.decode("", ""))) {
            externalContentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            scheme = StringDecoder.decode("", "");
        }

        Cursor cursor = context.getContentResolver().query(externalContentUri, new String[]{StringDecoder.decode("", "")},
                StringDecoder.decode("", ""), new String[]{
                        absolutePath
                }, null);
        if (cursor != null && cursor.moveToFirst()) {
            int mediaColumnId = cursor.getColumnIndex(StringDecoder.decode("", ""));
            // For example, a row id of 42 is appended as a new path segment, giving the base
            // followed by /42.
            Uri mediaUri = Uri.withAppendedPath(Uri.parse(scheme),
                    StringBuilders.create("").append(cursor.getInt(mediaColumnId)).toString());
            cursor.close();
            return mediaUri;
        } else {
            if (file.exists()) {
                ContentValues values = new ContentValues();
                values.put(StringDecoder.decode("", ""), absolutePath);
                return context.getContentResolver().insert(externalContentUri, values);
            } else {
                return null;
            }
        }
    }

    /**
     * Wraps the single path in lists; from Android 11 only the Uri list is used, and below it only
     * the path list, with the callback run if the file was deleted.
     */
    public void deleteFile(String path, DeleteCallback callback) {
        this.callback = callback;
        ArrayList<String> mediaPaths = new ArrayList<>(Arrays.asList(path));
        ArrayList<Uri> mediaUris = new ArrayList<>(Arrays.asList(getMediaUri(activity, path, StringDecoder.decode("", ""))));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            requestDelete(mediaUris);
        } else {
            if (deleteFilesDirectly(mediaPaths)) {
                callback.onDeleted();
            }
        }
    }

    /**
     * Same steps as deleteFile, passing the type text decoded here to getMediaUri.
     */
    public void deleteFileQuietly(String path, DeleteCallback callback) {
        this.callback = callback;
        ArrayList<String> mediaPaths = new ArrayList<>(Arrays.asList(path));
        ArrayList<Uri> mediaUris = new ArrayList<>(Arrays.asList(getMediaUri(activity, path, StringDecoder.decode("", ""))));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            requestDelete(mediaUris);
        } else {
            if (deleteFilesDirectly(mediaPaths)) {
                callback.onDeleted();
            }
        }
    }

    /**
     * Same steps as deleteFile, passing the type text decoded here to getMediaUri.
     */
    public void deleteFileNow(String path, DeleteCallback callback) {
        this.callback = callback;
        ArrayList<String> mediaPaths = new ArrayList<>(Arrays.asList(path));
        ArrayList<Uri> mediaUris = new ArrayList<>(Arrays.asList(getMediaUri(activity, path, StringDecoder.decode("", ""))));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            requestDelete(mediaUris);
        } else {
            if (deleteFilesDirectly(mediaPaths)) {
                callback.onDeleted();
            }
        }
    }

    /**
     * Builds one Uri per path, in order, and sends the whole list in one system request, so the
     * user confirms all files at once; below Android 11 the callback runs if at least one path was
     * deleted.
     */
    public void deleteFiles(ArrayList<String> paths, DeleteCallback callback) {
        this.callback = callback;
        ArrayList<Uri> mediaUris = new ArrayList<>();
        for (int i = 0; i < paths.size(); i++) {
            mediaUris.add(getMediaUri(activity, paths.get(i), StringDecoder.decode("", "")));
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            requestDelete(mediaUris);
        } else {
            if (deleteFilesDirectly(paths)) {
                callback.onDeleted();
            }
        }
    }

    /**
     * Returns at once on an empty list and leaves the stored callback unchanged; otherwise it
     * works like deleteFiles.
     */
    public void deleteNonEmptyFiles(ArrayList<String> paths, DeleteCallback callback) {
        if (paths.size() == 0)
            return;
        this.callback = callback;
        ArrayList<Uri> mediaUris = new ArrayList<>();
        for (int i = 0; i < paths.size(); i++) {
            mediaUris.add(getMediaUri(activity, paths.get(i), StringDecoder.decode("", "")));
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            requestDelete(mediaUris);
        } else {
            if (deleteFilesDirectly(paths)) {
                callback.onDeleted();
            }
        }
    }

    /**
     * Same as deleteNonEmptyFiles, with the type text decoded here.
     */
    public void deleteNonEmptyFilesNow(ArrayList<String> paths, DeleteCallback callback) {
        if (paths.size() == 0)
            return;
        this.callback = callback;
        ArrayList<Uri> mediaUris = new ArrayList<>();
        for (int i = 0; i < paths.size(); i++) {
            mediaUris.add(getMediaUri(activity, paths.get(i), StringDecoder.decode("", "")));
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            requestDelete(mediaUris);
        } else {
            if (deleteFilesDirectly(paths)) {
                callback.onDeleted();
            }
        }
    }


    /**
     * Returns true when any one path exists and is deleted, not only when all are, e.g. three
     * paths with one deleted give true; each path has its own try, so the loop carries on after a
     * failure.
     */
    public final boolean deleteFilesDirectly(ArrayList<String> paths) {
        boolean deleted = false;
        for (String mediaPath : paths) {
            try {
                File file = new File(mediaPath);
                if (file.exists() && file.delete()) {
                    deleted = true;
                }
            } catch (Exception e) {
                e.getMessage();
            }
        }
        return deleted;
    }

    public final void requestDelete(ArrayList<Uri> uris) {
        ContentResolver resolver = activity.getApplicationContext().getContentResolver();
        PendingIntent pendingIntent = null;
        // Null entries, from paths with no media row and no file, are removed, and an empty list
        // ends the call without launching anything or calling back.
        uris.removeAll(Collections.singleton(null));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !uris.isEmpty()) {
            // MediaStore.createDeleteRequest exists only from Android 11, so the version is
            // checked here as well as in the callers.
            pendingIntent = MediaStore.createDeleteRequest(resolver, uris);
        }
        if (pendingIntent != null) {
            System.out.println(StringDecoder.decode("", ""));
            resultLauncher.launch(new IntentSenderRequest.Builder(pendingIntent.getIntentSender()).build());
        }
    }

    public final void registerDeleteLauncher() {
        resultLauncher =
                activity.registerForActivityResult(new ActivityResultContracts.StartIntentSenderForResult(),
                        new ActivityResultCallback<ActivityResult>() {
                            @Override
                            public void onActivityResult(ActivityResult result) {
                                // Only RESULT_OK counts; a dismissed or refused request leaves the
                                // callback uncalled.
                                if (result.getResultCode() == Activity.RESULT_OK) {
                                    callback.onDeleted();
                                }
                            }
                        });
    }
}
