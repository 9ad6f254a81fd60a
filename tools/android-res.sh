#!/usr/bin/env bash
# Android resources and AAR classes for a plain-Maven build (called by exec-maven-plugin in generate-sources).
#   in : target/aars/main/*.aar  (compile+runtime AARs, copied by maven-dependency-plugin)
#        target/aars/test/*.aar  (test-only AARs, e.g. androidx.test:monitor from Robolectric)
#        src/main/AndroidManifest.xml, src/main/res, src/main/assets (optional)
#   out: target/classes/**            classes of every main AAR (classes.jar + libs/*.jar)
#        target/test-classes/**       classes of every test-only AAR
#        target/generated-sources/r/  R.java for the app package and every library package that has an R
#        target/aapt/resources.ap_    compiled resources (Debian aapt, framework-res API 29)
#        target/assets/                src/main/assets plus jalrelia.sqlite built from src/main/schema/jalrelia.sql
#        target/test-classes/com/android/tools/test_config.properties  (read by Robolectric)
set -euo pipefail
cd "$(dirname "$0")/.."
T=target; FW=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f "$FW" ] || { echo "android-res.sh: needs Debian packages: apt-get install -y aapt android-framework-res" >&2; exit 1; }
MANIFEST=src/main/AndroidManifest.xml
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)
rm -rf $T/aapt $T/generated-sources/r $T/aars/x
mkdir -p $T/aars/x/main $T/aars/x/test $T/aapt/libres $T/generated-sources/r $T/classes $T/test-classes/com/android/tools

unpack_classes() { # AARDIR DEST
  [ -f "$1/classes.jar" ] && unzip -qo "$1/classes.jar" -d "$2"
  for j in "$1"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$2"; done; return 0
}
for s in main test; do for f in $T/aars/$s/*.aar; do
  [ -f "$f" ] && unzip -qo "$f" -d $T/aars/x/$s/"$(basename "$f" .aar)"; done; done
RES=(-S src/main/res); PKGS=()
for d in $T/aars/x/main/*/; do
  d=${d%/}; n=$(basename "$d")
  unpack_classes "$d" $T/classes
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then cp -r "$d/res" $T/aapt/libres/$n; RES+=(-S $T/aapt/libres/$n); fi
  # an R class is needed for a library that ships symbols (non-empty R.txt)
  if [ -s "$d/R.txt" ]; then PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"); fi
done
for d in $T/aars/x/test/*/; do [ -d "$d" ] && unpack_classes "${d%/}" $T/test-classes; done
python3 tools/fixres.py --removed $T/aapt/removed-android-attrs.txt $T/aapt/libres/* 2>$T/aapt/fixres.log
EXTRA=$(printf '%s\n' "${PKGS[@]}" | grep -vx "$APP_PKG" | sort -u | paste -sd: - || true)
rm -rf $T/assets; mkdir -p $T/assets; [ -d src/main/assets ] && cp -r src/main/assets/. $T/assets/
[ -f src/main/schema/jalrelia.sql ] && python3 -c 'import sqlite3,sys; db=sqlite3.connect(sys.argv[2]); db.executescript(open(sys.argv[1],encoding="utf-8").read()); db.commit()' src/main/schema/jalrelia.sql $T/assets/jalrelia.sqlite
ASSETS=(-A $T/assets)
aapt package -f -m --auto-add-overlay \
  -M "$MANIFEST" "${RES[@]}" "${ASSETS[@]}" -I "$FW" \
  -J $T/generated-sources/r ${EXTRA:+--extra-packages "$EXTRA"} \
  -F $T/aapt/resources.ap_ > $T/aapt/aapt.log 2>&1 || { cat $T/aapt/aapt.log >&2; exit 1; }
python3 tools/patchr.py $T/aapt/removed-android-attrs.txt $T/generated-sources/r
B=$(pwd)/$T
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$B/aapt/resources.ap_
android_merged_manifest=$(pwd)/$MANIFEST
android_merged_assets=$B/assets
android_custom_package=$APP_PKG
PROPS
echo "android-res.sh: $(( ${#RES[@]} / 2 )) res dirs, R for $APP_PKG + $(echo "$EXTRA" | tr ':' '\n' | grep -c .) library packages"
