#!/usr/bin/env bash
# $1 = project dir, $2 = target dir: unzips the AARs' classes onto the class paths, runs aapt for R.java
# and resources.ap_, writes Robolectric's test_config.properties. Needs aapt, android-framework-res, unzip.
set -euo pipefail
shopt -s nullglob inherit_errexit
trap 'echo "android-res.sh: failed at line $LINENO: $BASH_COMMAND" >&2' ERR
BASE="$1"; TARGET="$2"
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
MANIFEST="$BASE/src/main/AndroidManifest.xml"
EXP="$TARGET/aar/exploded"; GEN="$TARGET/generated-sources/r"; OUT="$TARGET/aapt"
rm -rf "$EXP" "$GEN" "$OUT"
mkdir -p "$EXP" "$GEN" "$OUT/assets" "$TARGET/classes" "$TARGET/test-classes/com/android/tools"

explode() { # $1 = aar, $2 = where its classes go; prints the unzipped dir
  local dir j
  dir="$EXP/$(basename "$1" .aar)"
  mkdir -p "$dir"
  unzip -q -o "$1" -d "$dir"
  for j in "$dir/classes.jar" "$dir"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -q -o "$j" -d "$2"; fi
  done
  rm -rf "$2/META-INF/MANIFEST.MF" "$2/META-INF/versions" "$2/module-info.class" "$2"/META-INF/*.SF "$2"/META-INF/*.RSA "$2"/META-INF/*.DSA
  echo "$dir"
}

RES_ARGS=(); PACKAGES=()
for aar in "$TARGET"/aar/main/*.aar; do
  dir=$(explode "$aar" "$TARGET/classes")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && PACKAGES+=("$pkg")
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    # aapt2-era syntax that aapt1 can't read
    for f in "$dir"/res/values*/*.xml; do
      sed -i -E -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
        -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' "$f"
    done
    RES_ARGS+=(-S "$dir/res")
  fi
  [ -d "$dir/assets" ] && cp -r "$dir/assets/." "$OUT/assets/"
done
for aar in "$TARGET"/aar/test/*.aar; do explode "$aar" "$TARGET/test-classes" >/dev/null; done
cp "$MANIFEST" "$OUT/AndroidManifest.xml"

aapt package -f -m --auto-add-overlay -M "$MANIFEST" -S "$BASE/src/main/res" "${RES_ARGS[@]}" \
  -A "$OUT/assets" -I "$FRAMEWORK" -J "$GEN" --extra-packages "$(IFS=:; echo "${PACKAGES[*]}")" -F "$OUT/resources.ap_"

cat > "$TARGET/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$OUT/AndroidManifest.xml
android_resource_apk=$OUT/resources.ap_
android_merged_assets=$OUT/assets
android_custom_package=com.bralerix.aslgle.zhizuo
PROPS
