#!/bin/bash
# Called by Maven (exec-maven-plugin, generate-sources) after dependency:copy-dependencies put every AAR in target/aar/.
# 1. each AAR's classes.jar (+ libs/*.jar) -> target/classes, so they are on the compile and test class paths
# 2. aapt (v1, Debian): app res + every AAR's res -> target/r/**/R.java (app package + each library package
#    that has resources) and target/app.ap_ (compiled res + assets)
# 3. target/test-classes/com/android/tools/test_config.properties: tells Robolectric (binary resources mode)
#    where the manifest and app.ap_ are
set -euo pipefail
T=$PWD/target
x() { if command -v unzip >/dev/null; then unzip -qo "$1" -d "$2"; else (cd "$2" && jar xf "$1"); fi; }
mkdir -p "$T/classes" "$T/r"
res=() pkgs=() assets=()
[ -d src/main/assets ] && assets+=(-A src/main/assets)
for aar in "$T"/aar/*.aar; do
  d=${aar%.aar}; rm -rf "$d"; mkdir -p "$d"; x "$aar" "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && x "$j" "$T/classes"; done
  if [ -d "$d/res" ]; then
    # aapt v1 lacks aapt2's <id name=".."/> short form; android:lStar (API 31) is unknown to the
    # framework-res aapt reads: turn it into a local float attr so R.styleable.*_android_lStar still exists
    find "$d/res" -name '*.xml' -exec sed -i -e 's|<id name="\([^"]*\)" */>|<item name="\1" type="id"/>|g' \
      -e 's|<attr name="android:lStar"/>|<attr name="android_lStar" format="float"/>|g' -e 's/android:lStar/android_lStar/g' {} +
    res+=(-S "$d/res")
  fi
  [ -d "$d/assets" ] && assets+=(-A "$d/assets")
  [ -s "$d/R.txt" ] && pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" ${assets[@]+"${assets[@]}"} \
  -J "$T/r" -F "$T/app.ap_" --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
mkdir -p "$T/test-classes/com/android/tools"
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n' "$PWD/src/main/AndroidManifest.xml" \
  "$T/app.ap_" "$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -1)" \
  > "$T/test-classes/com/android/tools/test_config.properties"
