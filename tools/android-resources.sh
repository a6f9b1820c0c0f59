#!/usr/bin/env bash
# Runs in generate-sources (pom.xml): unpacks the AARs that maven-dependency-plugin copied to
# target/aar, puts their classes on the class path (target/classes), and makes R (and ButterKnife's
# R2) with Debian's aapt from src/main/res and the AARs' resources, plus the resource APK and
# test_config.properties that Robolectric loads the app's resources from.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
GEN=$T/generated-sources/r
rm -rf "$T/aar-x" "$GEN"
mkdir -p "$T/aar-x" "$GEN" "$T/classes/com/android/tools"

res_args=()
packages=()
# androidx first; the old support classes last, without overwriting the 13 classes they share
for aar in $(ls "$T"/aar/*.aar | grep -v com.android.support) $(ls "$T"/aar/*.aar | grep com.android.support); do
  name=$(basename "$aar" .aar)
  dir="$T/aar-x/$name"
  unzip -q -o "$aar" -d "$dir"
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -n "$jar" -d "$T/classes"
  done
  case "$name" in com.android.support.*) continue ;; esac
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    # aapt v1 rejects the short form <id name="x"/> in values files
    find "$dir/res" -path '*values*' -name '*.xml' -exec sed -i 's#<id name=#<item type="id" name=#g' {} +
    res_args+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done

for p in common_library home login main mine my_course my_work; do
  packages+=("com.calvenix.$p")
done
extra=$(IFS=:; echo "${packages[*]}")

aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$GEN" -F "$T/resources.ap_" --extra-packages "$extra"

# ButterKnife's R2 is the same class under another name
for p in home login main mine; do
  dir="$GEN/com/calvenix/$p"
  sed 's/public final class R {/public final class R2 {/' "$dir/R.java" > "$dir/R2.java"
done

base=$(pwd)
cat > "$T/classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_resources=$base/src/main/res
android_merged_assets=$base/src/main/assets
android_resource_apk=$base/$T/resources.ap_
android_custom_package=com.calvenix.kindergarten
EOF
