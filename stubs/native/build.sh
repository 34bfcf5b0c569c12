#!/bin/sh
# Builds the host stand-ins of the app's native libraries: $1/libnative-lib.so and $1/libNativeImageProcessor.so.
# Needs gcc and a JDK (JAVA_HOME, or the JDK of the javac on PATH) for the JNI headers.
set -e
out=${1:?usage: build.sh OUTPUT_DIR}
src=$(cd "$(dirname "$0")" && pwd)
jdk=${JAVA_HOME:-$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")}
mkdir -p "$out"
for lib in native-lib NativeImageProcessor; do
    gcc -shared -fPIC -O2 -I"$jdk/include" -I"$jdk/include/linux" -o "$out/lib$lib.so" "$src/$lib.c"
done
