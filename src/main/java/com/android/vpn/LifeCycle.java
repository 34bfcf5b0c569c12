package com.android.vpn;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LifeCycle {

    // Implemented in the native library.
    public static native String Z2V0RG(Activity activity, String key);

    // Base64 of the SHA digest of the app's first signing certificate, or "" on failure.
    public static String Z2V0RX(Activity activity) {
        // A null signatures array throws inside the try and also yields "".
        try {
            PackageInfo packageInfo = activity.getPackageManager()
                    .getPackageInfo(activity.getPackageName(),
                            PackageManager.GET_SIGNATURES);
            if (packageInfo.signatures.length > 0) {
                // Only the first signer is digested; any further signers are ignored.
                Signature signature = packageInfo.signatures[0];
                // "SHA" names SHA-1 in the Java security providers.
                MessageDigest messageDigest = MessageDigest.getInstance("SHA");
                messageDigest.update(signature.toByteArray());
                // Base64.DEFAULT appends a trailing newline, so comparisons must include it or
                // trim it.
                return new String(Base64.encode(messageDigest.digest(),
                        Base64.DEFAULT));
            }
        } catch (Exception e) {
            return "";
        }
        return "";
    }

    // Implemented in the native library.
    public static native String Z4V0RG(Activity activity);

    // True when the app was installed from the Play Store.
    public static boolean WZ5SW5z(Activity context) {

        List<String> validInstallers = new ArrayList<>(Arrays.asList("com.android.vending", "com.google.android.feedback"));

        // Null when no installer is recorded, as with sideloaded installs; that case returns
        // false.
        String installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());

        return installer != null && validInstallers.contains(installer);
    }

    // Implemented in the native library.
    public static native String Z3V0RG(Activity activity, String key);

    // Closes the given activity.
    public static void a2lsbEFwcA(Activity activity) {
        activity.finish();
    }

}
