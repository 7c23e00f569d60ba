#!/bin/sh
# Builds the app and runs its tests: ./build.sh [Maven options], e.g. -Dtest=StartApp to start it.
set -e
cd "$(dirname "$0")"
if ! command -v aapt >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
  apt-get update -q && apt-get install -y -q aapt android-framework-res
fi
python3 deps/bridge.py
mvn -B test "$@"
