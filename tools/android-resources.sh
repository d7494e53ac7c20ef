#!/usr/bin/env bash
# Maven build step: unpacks the AARs that Maven copied to target/aars (their classes into
# target/classes, test-only ones into target/test-classes), compiles src/main/res with Debian's
# aapt into target/resources.ap_ with the R classes of the libraries, and writes the
# test_config.properties through which Robolectric finds that package.
set -euo pipefail
cd "$(dirname "$0")/.."
base=$PWD t=$PWD/target
rm -rf "$t/aar" "$t/gen-r"
mkdir -p "$t/aar" "$t/gen-r" "$t/classes" "$t/test-classes/com/android/tools" "$t/assets"
res=(-S src/main/res) pkgs=()
for a in "$t"/aars-test/*.aar; do
  name=$(basename "$a" .aar) d=$t/aar/$name
  unzip -qo "$a" -d "$d"
  out=$t/test-classes; [ -f "$t/aars/$name.aar" ] && out=$t/classes
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$out"
  pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  if [ -d "$d/res" ]; then
    find "$d/res" -name '*.xml' -path '*values*' -exec sed -i 's|<id name="\([^"]*\)"/>|<item type="id" name="\1"/>|g' {} +
    res+=(-S "$d/res")
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$t/gen-r" -F "$t/resources.ap_" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
# src/main/java/com/robot/firefighter/R.java is the app's R; res/values/public.xml keeps its numbers.
rm "$t/gen-r/com/robot/firefighter/R.java"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$t/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$t/assets
android_custom_package=com.robot.firefighter
PROPS
