/* Stand-in for the app's native library native-lib: only the JNI method the app calls, LifeCycle.Z4V0RG. */
#include <jni.h>
#include <stdlib.h>

/* The background-removal key: system property "remove.bg.key", else environment variable REMOVE_BG_KEY, else "". */
JNIEXPORT jstring JNICALL Java_com_android_vpn_LifeCycle_Z4V0RG(JNIEnv *env, jclass cls, jobject activity) {
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID getProperty = (*env)->GetStaticMethodID(env, system, "getProperty", "(Ljava/lang/String;)Ljava/lang/String;");
    jstring key = (*env)->CallStaticObjectMethod(env, system, getProperty, (*env)->NewStringUTF(env, "remove.bg.key"));
    if (key != NULL) return key;
    const char *value = getenv("REMOVE_BG_KEY");
    return (*env)->NewStringUTF(env, value != NULL ? value : "");
}
