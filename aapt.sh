#!/bin/bash
# Reference recipe (proved on this machine): unpack the AARs that maven-dependency-plugin copied into
# target/aar/{main,test}, put their classes on the class path, run Debian's aapt v1 over the app's and
# the AARs' res/ (one R per library package, same ids), write Robolectric's test_config.properties.
# Works as is with appcompat 1.0.2, material 1.0.0, recyclerview 1.0.0, zoomage 1.3.1 (newer AARs need
# rewrites of AAPT2-only syntax: stay on these). Replace com.garrolia.vidsplayer.
set -euo pipefail
BASE=$(cd "$(dirname "$0")" && pwd)
T=$BASE/target
rm -rf "$T/aar-x" "$T/generated-sources/r" "$T/aar-test-classes"
mkdir -p "$T/aar-x" "$T/generated-sources/r" "$T/classes" "$T/aar-test-classes" "$T/test-classes/com/android/tools" "$T/aar/main" "$T/aar/test"
RES=(-S "$BASE/src/main/res")
PKGS=()
unpack() { # $1 = aar, $2 = folder for its classes; prints the unpacked folder
  local d=$T/aar-x/$(basename "$1" .aar)
  mkdir -p "$d"; unzip -q -o "$1" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d "$2" -x 'META-INF/MANIFEST.MF' 2>/dev/null || true
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$2" -x 'META-INF/MANIFEST.MF' 2>/dev/null; done
  echo "$d"
}
for aar in "$T"/aar/main/*.aar; do
  [ -f "$aar" ] || continue
  d=$(unpack "$aar" "$T/classes")
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && RES+=(-S "$d/res")
  pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$pkg" ] && PKGS+=("$pkg")
done
# test-only AARs (androidx.test:monitor, which Robolectric brings): classes only, added by surefire
for aar in "$T"/aar/test/*.aar; do
  [ -f "$aar" ] && [ ! -f "$T/aar/main/$(basename "$aar")" ] && unpack "$aar" "$T/aar-test-classes" >/dev/null
done
mkdir -p "$BASE/src/main/assets"
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$BASE/src/main/AndroidManifest.xml" \
  -I /usr/share/android-framework-res/framework-res.apk "${RES[@]}" -A "$BASE/src/main/assets" \
  -J "$T/generated-sources/r" --extra-packages "$(printf "%s\n" "${PKGS[@]}" | sort -u | paste -sd:)" -F "$T/app.ap_"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOP
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$T/app.ap_
android_merged_assets=$BASE/src/main/assets
android_custom_package=com.garrolia.vidsplayer
EOP
