// Stand-in for Firebase Storage references: putFile copies the file to the app's files dir, firebase-storage/<path>.
package com.google.firebase.storage;

import android.app.ActivityThread;
import android.app.Application;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class StorageReference {
    private final String path;

    StorageReference(String path) {
        this.path = path;
    }

    public StorageReference child(String pathString) {
        return new StorageReference(path + "/" + pathString);
    }

    // The task's result is the file:// Uri of the stored copy.
    public Task<Uri> putFile(Uri uri) {
        Application app = ActivityThread.currentApplication();
        File target = new File(new File(app.getFilesDir(), "firebase-storage"), path);
        target.getParentFile().mkdirs();
        try (InputStream in = app.getContentResolver().openInputStream(uri)) {
            Files.copy(in, target.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return Tasks.forResult(Uri.fromFile(target));
        } catch (IOException | RuntimeException e) {
            return Tasks.forException(e);
        }
    }
}
