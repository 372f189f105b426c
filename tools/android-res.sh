#!/usr/bin/env bash
# Called by Maven (exec-maven-plugin, phase generate-sources):
#   android-res.sh BASEDIR BUILD_DIR FRAMEWORK_RES_APK
# Needs: aapt + android-framework-res (Debian: apt-get install aapt android-framework-res), unzip.
# Input : BUILD_DIR/aar/main.txt, BUILD_DIR/aar/all.txt: ':'-separated .aar paths in Maven
#         class-path order, written by dependency:build-classpath (includeTypes=aar; main.txt
#         with includeScope=compile, all.txt with every scope).
# Output: BUILD_DIR/classes/...                 classes.jar (+ libs/*.jar) of compile-scope AARs
#         BUILD_DIR/test-classes/...            the same for AARs reached only in test/runtime scope
#         BUILD_DIR/generated-sources/aapt/...  R.java for the app package and every library package
#         BUILD_DIR/aar/resources.ap_           resource apk (binary manifest, resources.arsc, res/)
#         BUILD_DIR/test-classes/com/android/tools/test_config.properties  (read by Robolectric)
set -euo pipefail
shopt -s nullglob
base=$1 out=$2 fw=$3
manifest=$base/src/main/AndroidManifest.xml
appres=$base/src/main/res
assets=$base/src/main/assets
command -v aapt >/dev/null || { echo "android-res.sh: aapt not found (apt-get install aapt android-framework-res)" >&2; exit 1; }
[ -f "$fw" ] || { echo "android-res.sh: $fw not found (apt-get install android-framework-res)" >&2; exit 1; }

work=$out/aar/unpacked gen=$out/generated-sources/aapt apk=$out/aar/resources.ap_
rm -rf "$work" "$gen"
mkdir -p "$work" "$gen" "$out/classes" "$out/test-classes/com/android/tools"

read_list() { tr ':' '\n' < "$1"; }   # files have no final newline
main=" $(read_list "$out/aar/main.txt" | tr '\n' ' ') "
app_pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$manifest" | head -n1)
res_args=(); if [ -d "$appres" ]; then res_args+=(-S "$appres"); fi   # the first -S wins over later ones
pkgs=()
while IFS= read -r aar; do
  [ -n "$aar" ] || continue
  d=$work/$(basename "$aar" .aar)
  unzip -q -o "$aar" -d "$d"
  case "$main" in *" $aar "*) dest=$out/classes ;; *) dest=$out/test-classes ;; esac
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -q -o "$j" -d "$dest"; fi
  done
  has_res=; [ -n "$(ls -A "$d/res" 2>/dev/null)" ] && has_res=1
  if [ -n "$has_res" ]; then
    # aapt (v1) rejects some things that aapt2 accepts; patch the unpacked copies:
    #  <attr format=".." name="android:x"/> in a declare-styleable (aapt1: a 2nd definition of android:x)
    #  <id name="x"/> (aapt1 knows only <item type="id" name="x"/>)
    #  "@id/x" used above the "@+id/x" that declares it in the same layout
    find "$d/res" -path '*/values*/*.xml' -exec sed -i -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' \
      -e 's/<id name="\([^"]*\)"\/>/<item type="id" name="\1"\/>/g' {} +
    find "$d/res" -path '*/layout*/*.xml' -exec sed -i 's/"@id\//"@+id\//g' {} +
  fi
  if [ -n "$has_res" ]; then res_args+=(-S "$d/res"); fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)
  # a library needs its own R class if its code references resources (non-empty R.txt)
  if [ -n "$pkg" ] && [ "$pkg" != "$app_pkg" ] && { [ -s "$d/R.txt" ] || { [ ! -e "$d/R.txt" ] && [ -n "$has_res" ]; }; }; then
    case " ${pkgs[*]-} " in *" $pkg "*) ;; *) pkgs+=("$pkg") ;; esac
  fi
done < <(read_list "$out/aar/all.txt")
rm -f "$out/classes/META-INF/MANIFEST.MF" "$out/test-classes/META-INF/MANIFEST.MF"

extra=(); if [ ${#pkgs[@]} -gt 0 ]; then extra=(--extra-packages "$(IFS=:; echo "${pkgs[*]}")"); fi
asset_args=(); if [ -d "$assets" ]; then asset_args=(-A "$assets"); fi
set -x
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$manifest" -I "$fw" "${res_args[@]}" "${asset_args[@]}" \
  -J "$gen" "${extra[@]}" -F "$apk"
{ set +x; } 2>/dev/null

cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$manifest
android_resource_apk=$apk
PROPS
