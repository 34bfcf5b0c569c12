/* Stand-in for the photo filter library's NativeImageProcessor: the filters are done in Java, so it only has to load. */
#include <jni.h>
