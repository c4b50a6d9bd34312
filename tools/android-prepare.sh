#!/bin/bash
# Build-time Android resource/AAR preparation for a Maven + Robolectric build (no Android SDK).
# Called by Maven (exec-maven-plugin, phase generate-sources) after
# dependency:copy-dependencies has copied every AAR of the build into target/aars/.
#
#   1. extracts each AAR's classes.jar (and libs/*.jar) into target/classes, so that kotlinc,
#      javac and surefire see the AAR classes (Maven never puts an .aar on a class path);
#   2. extracts each AAR's res/ + AndroidManifest.xml into target/aar-res/<name>/ and rewrites
#      the few aapt2-only constructs that Debian's aapt (v1, Android 10) rejects;
#   3. builds target/android-supplement.apk: a tiny "android" (0x01) package holding the public
#      framework resources of API 30..35 (android:lStar, @android:color/system_*, ...) with their
#      real ids, used as a second -I beside framework-res.apk (API 29);
#   4. runs aapt once: app res + every AAR res -> target/resources.ap_ (binary resources apk for
#      Robolectric) and R.java for the app package and every library package (--extra-packages);
#   5. drops generated R.java files whose class is committed in src/main/java (pinned ids).
set -euo pipefail

BASEDIR=${1:?basedir}
BUILD=${2:?build dir}
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AAPT=${AAPT:-aapt}
MAIN=$BASEDIR/src/main
CLASSES=$BUILD/classes
RES_OUT=$BUILD/aar-res
GEN=$BUILD/generated-sources/r
APK=$BUILD/resources.ap_

command -v "$AAPT" >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES missing: apt-get install android-framework-res" >&2; exit 1; }

rm -rf "$RES_OUT" "$GEN" "$BUILD/main-src"   # main-src: copied anew by maven-resources-plugin
mkdir -p "$CLASSES" "$RES_OUT" "$GEN"

# ---- 1+2: unpack AARs -------------------------------------------------------------------
SARGS=()
PKGS=()
shopt -s nullglob
for aar in "$BUILD"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$RES_OUT/$name
  mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir" 'classes.jar' 'libs/*' 'res/*' 'AndroidManifest.xml' 2>/dev/null || true
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$CLASSES"; fi
  done
  rm -f "$CLASSES/META-INF/MANIFEST.MF" "$CLASSES/module-info.class"
  rm -rf "$dir"/classes.jar "$dir"/libs
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    SARGS+=(-S "$dir/res")
    PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done

# test-scope AARs (e.g. androidx.test:monitor, brought by Robolectric): classes only
for aar in "$BUILD"/aars-test/*.aar; do
  [ -f "$BUILD/aars/$(basename "$aar")" ] && continue   # includeScope=test lists main AARs too
  t=$(mktemp -d)
  unzip -q -o "$aar" 'classes.jar' 'libs/*' -d "$t" 2>/dev/null || true
  for jar in "$t"/classes.jar "$t"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$BUILD/test-classes"; fi
  done
  rm -rf "$t"
done
rm -f "$BUILD/test-classes/META-INF/MANIFEST.MF" "$BUILD/test-classes/module-info.class"

# aapt2-only syntax -> aapt v1 syntax, in the unpacked AAR values files:
#  <id name="x"/>                          -> <item type="id" name="x"/>
#  <attr name="android:x" format="..."/>   -> <attr name="android:x"/>   (v1: "already defined")
#  <macro name="m">value</macro> + @macro/m -> value inlined, macro removed (material >= 1.8)
#  <dimen name="d">30%</dimen>             -> <item name="d" type="dimen" format="fraction">30%</item>
#  "@id/x" in layouts etc.                 -> "@+id/x" (v1 rejects forward refs within a file)
macro_sed=$BUILD/aar-macros.sed
: > "$macro_sed"
for f in "$RES_OUT"/*/res/values*/*.xml; do
  sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g;
             s#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g;
             s#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g;
             s#<dimen name="([^"]*)">([0-9.]+%p?)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' "$f"
  if grep -q '<macro ' "$f"; then
    sed -n -E 's#.*<macro name="([^"]*)">([^<%&]*)</macro>.*#s%@macro/\1([^A-Za-z0-9_]|$)%\2\\1%g#p' "$f" >> "$macro_sed"
    sed -i -E '/<macro name=/d' "$f"
  fi
done
find "$RES_OUT" -path '*/res/*/*.xml' ! -path '*/res/values*' -print0 |
  xargs -0 -r grep -lZ '"@id/' | xargs -0 -r sed -i 's#"@id/#"@+id/#g'
if [ -s "$macro_sed" ]; then
  files=$(grep -rl '@macro/' "$RES_OUT" || true)
  for pass in 1 2 3; do   # macros may refer to macros
    [ -n "$files" ] && echo "$files" | xargs -r sed -i -E -f "$macro_sed"
    files=$(grep -rl '@macro/' "$RES_OUT" || true)
  done
  [ -z "$files" ] || { echo "unexpanded @macro/ in: $files" >&2; exit 1; }
fi

# ---- 3: framework supplement (API 30..35 public resources) ----------------------------
SUPP_SRC=$BASEDIR/tools/android-supplement
SUPP=$BUILD/android-supplement.apk
INCLUDES=(-I "$FRAMEWORK_RES")
if [ -d "$SUPP_SRC/res" ]; then
  "$AAPT" package -f -x -M "$SUPP_SRC/AndroidManifest.xml" -S "$SUPP_SRC/res" -F "$SUPP"
  INCLUDES+=(-I "$SUPP")
fi

# ---- 4: one aapt run for app + libraries ----------------------------------------------
APP_RES=()
[ -d "$MAIN/res" ] && APP_RES=(-S "$MAIN/res")
ASSETS=()
[ -d "$MAIN/assets" ] && ASSETS=(-A "$MAIN/assets")
# the app's own library packages: their R classes (committed ones are compared in step 5)
PKGS+=(com.dalrora.wallet com.dalrora.uikit cool.dalrora.imagepicker com.evvarel.okhttp_log_interceptor
       com.renmevel.promisekt.android com.dalrora.dc_core)
EXTRA=()
[ ${#PKGS[@]} -gt 0 ] && EXTRA=(--extra-packages "$(IFS=:; echo "${PKGS[*]}")")

# (stderr filtered: with the supplement, aapt warns "entry index(..) is beyond type entryCount"
#  for every framework id it looks up -- harmless)
"$AAPT" package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MAIN/AndroidManifest.xml" "${INCLUDES[@]}" \
  "${APP_RES[@]}" "${SARGS[@]}" "${ASSETS[@]}" "${EXTRA[@]}" \
  -J "$GEN" -F "$APK" \
  2> >(grep -v -e 'is beyond type entryCount' -e 'Package not found for resource #0101' >&2)

# ---- 5: committed R classes win over generated ones -----------------------------------
# A committed R.java (hand-written, pinned ids) replaces aapt's; every constant in it must
# equal aapt's value (public.xml pins them), else the build fails here instead of at runtime.
r_constants() {  # "class.field value" for every int constant of an R.java
  awk '/static final class [A-Za-z_]+ *\{/ { for (i = 1; i <= NF; i++) if ($i == "class") c = $(i + 1) }
       /static final int [A-Za-z0-9_]+ *= *(0x[0-9a-fA-F]+|[0-9]+) *;/ {
         line = $0; sub(/.*static final int /, "", line); sub(/;.*/, "", line); gsub(/ /, "", line)
         split(line, kv, "="); print c "." kv[1], kv[2] }' "$1" |
  while read -r k v; do echo "$k $((v))"; done | sort
}
status=0
for r in $(cd "$GEN" && find . -name R.java); do
  if [ -f "$MAIN/java/$r" ]; then
    mkdir -p "$BUILD/aapt-r-shadowed/$(dirname "$r")"
    mv "$GEN/$r" "$BUILD/aapt-r-shadowed/$r"   # kept for comparison / inspection
    bad=$(join -a 1 -e MISSING -o 0,1.2,2.2 <(r_constants "$MAIN/java/$r") \
              <(r_constants "$BUILD/aapt-r-shadowed/$r") | awk '$2 != $3')
    if [ -n "$bad" ]; then
      echo "ERROR: committed $r differs from resources.arsc (name committed aapt):" >&2
      echo "$bad" | head -50 >&2
      status=1
    fi
  fi
done
[ $status -eq 0 ] || exit 1
echo "android-prepare: ${#PKGS[@]} library res dirs, $(find "$GEN" -name R.java | wc -l) R.java, $(du -k "$APK" | cut -f1) KiB $APK"
