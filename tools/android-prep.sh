#!/usr/bin/env bash
# Called by pom.xml in generate-sources. Usage: android-prep.sh <basedir> <builddir> <java.home>
#  1. unzips every AAR that maven-dependency-plugin copied to target/aar-files/{main,test} into
#     target/aar/{main,test}/<name>/ and copies its classes.jar (+ libs/*.jar) into target/classes
#     (main) or target/test-classes (test-only AARs): both dirs are on Maven's compile/test class paths.
#  2. runs Debian's aapt over src/main/res + every main AAR's res -> R.java for the app package,
#     the app's other own R packages and every library package (--extra-packages), plus the compiled resources apk target/resources.ap_
#  3. writes com/android/tools/test_config.properties into target/test-classes for Robolectric
#     (binary resources mode: manifest, resources apk, package).
set -euo pipefail
BASE=$1; OUT=$2; JAVA_HOME_DIR=${3:-${JAVA_HOME:-}}
JAR=jar; [ -n "$JAVA_HOME_DIR" ] && [ -x "$JAVA_HOME_DIR/bin/jar" ] && JAR=$JAVA_HOME_DIR/bin/jar
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=$BASE/src/main/AndroidManifest.xml

if ! command -v aapt >/dev/null || [ ! -f "$FW" ]; then
  if [ "$(id -u)" = 0 ] && command -v apt-get >/dev/null && [ -z "${ANDROID_PREP_NO_INSTALL:-}" ]; then
    echo "android-prep: installing Debian packages aapt android-framework-res" >&2
    apt-get update -qq >/dev/null && DEBIAN_FRONTEND=noninteractive apt-get install -y -qq aapt android-framework-res >/dev/null
  fi
fi
if ! command -v aapt >/dev/null || [ ! -f "$FW" ]; then
  echo "android-prep: missing aapt or $FW; run: apt-get install -y aapt android-framework-res" >&2
  exit 1
fi

# 1. AARs -> classes. META-INF is kept: kotlinc needs the *.kotlin_module files (top-level functions).
extract_aars() { # <main|test> <class-dest>
  local kind=$1 dest=$2 f d j
  rm -rf "$OUT/aar/$kind"; mkdir -p "$OUT/aar/$kind" "$dest"
  shopt -s nullglob
  for f in "$OUT/aar-files/$kind"/*.aar; do
    d=$OUT/aar/$kind/$(basename "$f" .aar)
    mkdir -p "$d"; (cd "$d" && "$JAR" xf "$f")
    for j in "$d"/classes.jar "$d"/libs/*.jar; do (cd "$dest" && "$JAR" xf "$j"); done
  done
  shopt -u nullglob
  rm -f "$dest/META-INF/MANIFEST.MF"
}
extract_aars main "$OUT/classes"
extract_aars test "$OUT/test-classes"

# 2. aapt: the app's res first (wins over libraries), then each AAR's res (--auto-add-overlay)
pkg_of() { tr '\n' ' ' < "$1" | sed -n 's/.*<manifest[^>]*package="\([^"]*\)".*/\1/p'; }
APP_PKG=$(pkg_of "$MANIFEST")
RES=(-S "$BASE/src/main/res")
# the app's own packages that import their own R (com.global.core.R, com.sylerio.player.R...)
PKGS=(com.global.brandhub com.global.configuration com.global.core com.global.layout com.global.myradio
  com.global.playbar com.global.podcasts com.global.ui_components com.global.user com.global.userconsent
  com.sylerio.player)
shopt -s nullglob
for d in "$OUT"/aar/main/*/; do
  # ActionBarSherlock's attributes clash with appcompat's; the older player uses none of its resources
  case "$d" in *actionbarsherlock*) continue;; esac
  [ -d "${d}res" ] && RES+=(-S "${d}res")
  if [ -f "${d}AndroidManifest.xml" ]; then
    p=$(pkg_of "${d}AndroidManifest.xml"); [ -n "$p" ] && [ "$p" != "$APP_PKG" ] && PKGS+=("$p")
  fi
done
shopt -u nullglob
EXTRA=()
if [ ${#PKGS[@]} -gt 0 ]; then EXTRA=(--extra-packages "$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)"); fi
rm -rf "$OUT/generated-sources/r"; mkdir -p "$OUT/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MANIFEST" "${RES[@]}" -I "$FW" \
  -J "$OUT/generated-sources/r" "${EXTRA[@]}" \
  -F "$OUT/resources.ap_"

# 3. Robolectric build-system config (read from the test class path)
mkdir -p "$OUT/test-classes/com/android/tools"
cat > "$OUT/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_resource_apk=$OUT/resources.ap_
android_custom_package=$APP_PKG
PROPS
echo "android-prep: R.java for $APP_PKG + ${#PKGS[@]} library manifests, $(( ${#RES[@]} / 2 )) res dirs -> $OUT/resources.ap_"
