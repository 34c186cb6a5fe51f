#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AARs that dependency:copy-dependencies put in
# target/aars and target/test-aars, puts their classes on the class path, makes R.java with Debian's aapt,
# the Java of the AIDL files with Debian's aidl, and BuildConfig.java.
set -euo pipefail
cd "$(dirname "$0")/.."
T=${1:-target}
FRAMEWORK=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
mkdir -p $T/aar $T/classes $T/test-classes $T/generated-sources/{aapt,aidl,buildconfig}

unpack() { # $1 aar dir, $2 classes dir, $3 where the AARs are unzipped
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    d=$3/$(basename "$aar" .aar)
    if [ ! -d "$d" ]; then
      mkdir -p "$d" && unzip -q -o "$aar" -d "$d"
      # aapt v1 does not know the <id name=".."/> tag of newer AARs, and Debian's framework-res.apk (API 29)
      # has no android:lStar (API 31), which androidx.core's ColorStateListItem names.
      [ -d "$d/res" ] && find "$d/res" -name '*.xml' -path '*values*' -exec sed -i -E \
        -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' -e '/<attr name="android:lStar"\s*\/>/d' {} +
    fi
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -e "$jar" ]; then unzip -q -o "$jar" -d "$2"; fi
    done
  done
}
unpack $T/aars $T/classes $T/aar
unpack $T/test-aars $T/test-classes $T/test-aar

args=() ; pkgs=()
for d in $T/aar/*/; do
  [ -d "$d/res" ] && args+=(-S "$d/res")
  if [ -s "$d/R.txt" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && pkgs+=("$p")
  fi
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
out=$(aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -I "$FRAMEWORK" \
  -S src/main/res "${args[@]}" -J $T/generated-sources/aapt --extra-packages "$extra" -F $T/lanvavel.ap_ 2>&1) || { echo "$out"; exit 1; }
if grep -q ERROR <<<"$out"; then echo "$out"; exit 1; fi

for f in $(find src/main/aidl -name '*.aidl' 2>/dev/null); do
  aidl -Isrc/main/aidl -o$T/generated-sources/aidl "$f"
done

mkdir -p $T/generated-sources/buildconfig/com/lanvavel/app
cat > $T/generated-sources/buildconfig/com/lanvavel/app/BuildConfig.java <<JAVA
package com.lanvavel.app;

public final class BuildConfig {
  public static final boolean DEBUG = true;
  public static final String APPLICATION_ID = "com.lanvavel.app";
  public static final String BUILD_TYPE = "debug";
}
JAVA

# Robolectric reads the manifest and resources through this file on the test class path.
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$(realpath $T)/lanvavel.ap_
android_custom_package=com.lanvavel.app
PROPS
