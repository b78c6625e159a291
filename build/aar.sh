#!/bin/bash
# Helper for building an Android app with plain Maven (no Gradle, no Android SDK).
#   aar.sh classes <dir-with-.aar-files> <out-classes-dir>
#       unzip each AAR's classes.jar and libs/*.jar into <out-classes-dir>
#   aar.sh aapt <dir-with-.aar-files> <AndroidManifest.xml> <app-res-dir> <framework-res.apk> <target-dir> <assets-dir> [packages]
#       unzip each AAR's res/, fix aapt2-only syntax, aapt-link app res + AAR res ->
#       <target>/generated-sources/aapt/**/R.java (app + every AAR package), <target>/aapt/resources.ap_,
#       R.java also for [packages] (colon-separated: the module packages that read R),
#       <target>/aapt/testcfg/com/android/tools/test_config.properties (for Robolectric)
set -euo pipefail
mode=$1; aardir=$2
shopt -s nullglob
case $mode in
classes)
  out=$3; mkdir -p "$out"
  for f in "$aardir"/*.aar; do
    tmp=$(mktemp -d); unzip -qo "$f" 'classes.jar' 'libs/*' -d "$tmp" 2>/dev/null || true
    for j in "$tmp"/classes.jar "$tmp"/libs/*.jar; do unzip -qo "$j" -d "$out" -x 'META-INF/*' 2>/dev/null || true; done
    rm -rf "$tmp"
  done
  echo "[aar.sh] classes: $(ls "$aardir"/*.aar | wc -l) AARs -> $out"
  ;;
aapt)
  manifest=$3; appres=$4; framework=$5; t=$6; assets=$7; own=${8:-}
  gen=$t/generated-sources/aapt; out=$t/aapt; resroot=$t/aar-res
  rm -rf "$resroot"; mkdir -p "$gen" "$assets" "$out/testcfg/com/android/tools" "$resroot"
  S=(-S "$appres"); pkgs=()
  for f in "$aardir"/*.aar; do
    d=$resroot/$(basename "$f" .aar); mkdir -p "$d"
    unzip -qo "$f" 'res/*' AndroidManifest.xml -d "$d" 2>/dev/null || true
    [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] || continue
    # aapt2-only syntax -> aapt1: <id name="x"/> => <item type="id" name="x"/>,
    # and android: attrs re-declared with a format (constraintlayout) => without it
    find "$d/res" -path '*/values*/*.xml' -exec sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g; s#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' {} +
    S+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  done
  extra=$(IFS=:; echo "${pkgs[*]}")${own:+:$own}
  echo "[aar.sh] aapt: ${#pkgs[@]} AARs with res: $extra"
  aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$manifest" "${S[@]}" -A "$assets" -I "$framework" \
    --extra-packages "$extra" -J "$gen" -F "$out/resources.ap_"
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$manifest" | head -1)
  cat > "$out/testcfg/com/android/tools/test_config.properties" <<CFG
android_merged_manifest=$manifest
android_resource_apk=$out/resources.ap_
android_merged_assets=$assets
android_custom_package=$pkg
CFG
  echo "[aar.sh] aapt ok: $(find "$gen" -name R.java | wc -l) R.java, $(stat -c %s "$out/resources.ap_") bytes resources.ap_"
  ;;
esac
