#!/usr/bin/env bash
# Run by maven-antrun-plugin (generate-sources): installs aapt + Android 10 framework resources from
# Debian if missing, then runs tools/AndroidBuild.java (AAR unpacking, aapt, R classes);
# builds the native stand-ins first.
# usage: android-build.sh BASEDIR TARGET_DIR APP_PACKAGE EXTRA_R_PACKAGES     env: JAVA
set -euo pipefail
if ! command -v aapt >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
  echo "android-build: installing Debian packages aapt android-framework-res" >&2
  sudo=; [ "$(id -u)" = 0 ] || sudo=sudo
  $sudo apt-get update -qq
  DEBIAN_FRONTEND=noninteractive $sudo apt-get install -y -qq aapt android-framework-res >/dev/null
fi
# host stand-ins of the app's native libraries (stubs/native), found through java.library.path
if [ -x "$1/stubs/native/build.sh" ]; then "$1/stubs/native/build.sh" "$2/native"; fi
exec "${JAVA:-java}" "$(dirname "$0")/AndroidBuild.java" "$@"
