#!/usr/bin/env bash
# Prepares the build (called by pom.xml in generate-sources):
#  - src/main/java less the files named in the left-out list -> BUILD/src-in
#  - each AAR's classes.jar (and libs/*.jar) unpacked onto the class path (BUILD/classes; test AARs: BUILD/test-classes)
#  - R classes and the resource package made by Debian's aapt from src/main/res and the AARs' res/
#  - com/android/tools/test_config.properties, so that Robolectric finds the manifest and the resources
set -euo pipefail
B=$1
LISTS=$2   # one or more list files, separated by ':'; a missing one is skipped
ROOT=$(cd "$(dirname "$0")/.." && pwd)
FW=/usr/share/android-framework-res/framework-res.apk
APP_PACKAGE=com.mxw.sjtdzt
APP_EXTRA=com.mxw.app:com.mxw.client:com.baidu.mobads.proxy:com.kwad.sdk

# sources (main and test) less the listed files
rm -rf "$B/src-in" "$B/test-in"
mkdir -p "$B/src-in" "$B/test-in" "$B/classes" "$B/test-classes/com/android/tools"
cp -a "$ROOT/src/main/java/." "$B/src-in/"
if [ -d "$ROOT/src/test/java" ]; then cp -a "$ROOT/src/test/java/." "$B/test-in/"; fi
IFS=: read -r -a lists <<< "$LISTS"
for LIST in "${lists[@]}"; do
  [ -f "$LIST" ] || continue
  sed -e 's/#.*//' -e 's/[[:space:]].*//' "$LIST" | awk 'NF' | while read -r f; do
    case "$f" in
      src/main/java/*) rm -f -- "$B/src-in/${f#src/main/java/}" ;;
      src/test/java/*) rm -f -- "$B/test-in/${f#src/test/java/}" ;;
      stubs/*) ;;
      *) rm -f -- "$B/src-in/$f" ;;
    esac
  done
done

# AARs
unpack() { # aar, class dir
  local aar=$1 out=$2 d
  d="$B/aar/$(basename "$aar" .aar)"
  if [ ! -f "$d/.done" ]; then
    rm -rf "$d"
    mkdir -p "$d"
    unzip -q -o "$aar" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -q -o "$j" -d "$out"; fi
    done
    rm -f "$out/META-INF/MANIFEST.MF"
    # Debian's aapt is older than the AARs: it takes no <id name="x"/>, no format on an android: attr
    # in a styleable, and no @id/x in a layout before x is declared
    if [ -d "$d/res" ]; then
      find "$d/res" -path '*/values*' -name '*.xml' -exec \
        sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g; s#<id name="([^"]*)">[^<]*</id>#<item type="id" name="\1"/>#g; s#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +
      find "$d/res" -path '*/layout*' -name '*.xml' -exec sed -i -E 's#"@id/#"@+id/#g' {} +
    fi
    touch "$d/.done"
  fi
}
main_aars=()
for a in "$B"/aars/*.aar; do [ -f "$a" ] || continue; unpack "$a" "$B/classes"; main_aars+=("$a"); done
for a in "$B"/aars-test/*.aar; do
  [ -f "$a" ] || continue
  [ -f "$B/aars/$(basename "$a")" ] && continue
  unpack "$a" "$B/test-classes"
done

# resources and R
res_args=(-S "$ROOT/src/main/res")
pkgs=$APP_EXTRA
for a in "${main_aars[@]}"; do
  d="$B/aar/$(basename "$a" .aar)"
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res_args+=(-S "$d/res")
  fi
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && [ -f "$d/R.txt" ] && pkgs="$pkgs:$p"
done
asset_args=()
[ -d "$ROOT/src/main/assets" ] && asset_args=(-A "$ROOT/src/main/assets")
rm -rf "$B/generated-sources/r"
mkdir -p "$B/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$ROOT/src/main/AndroidManifest.xml" -I "$FW" "${res_args[@]}" "${asset_args[@]}" \
  --custom-package "$APP_PACKAGE" --extra-packages "$pkgs" \
  -J "$B/generated-sources/r" -F "$B/resources.ap_"

cat > "$B/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$ROOT/src/main/AndroidManifest.xml
android_resource_apk=$B/resources.ap_
android_merged_assets=$ROOT/src/main/assets
android_custom_package=$APP_PACKAGE
EOF
