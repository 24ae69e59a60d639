#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aars: their classes go to target/classes, and
# Debian's aapt makes R for the app and every AAR package plus the resource apk Robolectric reads.
set -e
cd "$(dirname "$0")"
out=target/generated-sources/r
mkdir -p target/classes "$out"
res=() pkgs=()
for aar in target/aars/*.aar; do
  dir=target/aars/$(basename "$aar" .aar)
  rm -rf "$dir" && mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d target/classes
  [ -d "$dir/res" ] && res+=(-S "$dir/res")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
done
# the AARs only the tests use (Robolectric's androidx.test) go to the test classes
mkdir -p target/test-classes
for aar in target/test-aars/*.aar; do
  if [ ! -f "target/aars/$(basename "$aar")" ]; then
    unzip -qo -p "$aar" classes.jar > target/test-aar.jar && unzip -qo target/test-aar.jar -d target/test-classes
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$extra" \
  -J "$out" -F target/ctms_drivers.ap_
# the app's Manifest class is committed (src/main/java/com/sollaro/ctms_drivers/Manifest.java)
rm -f "$out/com/sollaro/ctms_drivers/Manifest.java"
