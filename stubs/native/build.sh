#!/bin/sh
# Stand-in build for the app's native libraries: compiles stubs/native into $1/libnative-lib.so and $1/libNativeImageProcessor.so.
# Needs gcc and a JDK for the JNI headers: JAVA_HOME, else the JDK of $JAVA (a java binary), else of javac on PATH.
set -e
out=${1:?usage: build.sh OUTPUT_DIR}
src=$(cd "$(dirname "$0")" && pwd)
jdk=${JAVA_HOME:-$(dirname "$(dirname "$(readlink -f "${JAVA:-$(command -v javac)}")")")}
mkdir -p "$out"
for lib in native-lib NativeImageProcessor; do
    gcc -shared -fPIC -O2 -I"$jdk/include" -I"$jdk/include/linux" -o "$out/lib$lib.so" "$src/$lib.c"
done
