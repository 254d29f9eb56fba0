#!/usr/bin/env bash
# Build step that Gradle's Android plugin would do: unpacks each AAR under $1/aar, puts its classes
# into the class output folder $2, and makes R and the resources apk with Debian's aapt against the
# framework resources $3. Also writes the config that points Robolectric at them.
set -euo pipefail
target=$1 classes=$2 framework=$3
res=() packages=()
for aar in "$target"/aar/*.aar; do
  dir=${aar%.aar}
  rm -rf "$dir" && unzip -qo "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qo "$jar" -d "$classes" -x 'META-INF/*'; fi
  done
  if [ -d "$dir/res" ]; then res+=(-S "$dir/res"); fi
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
done
mkdir -p "$target/generated-sources/r" "$target/test-classes/com/android/tools"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$framework" \
  -S src/main/res "${res[@]}" -A src/main/assets -J "$target/generated-sources/r" \
  -F "$target/resources.ap_" --extra-packages "$(IFS=:; echo "${packages[*]}")"
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n' \
  "$PWD/src/main/AndroidManifest.xml" "$target/resources.ap_" eu.belbelor.pianoscalemaster \
  > "$target/test-classes/com/android/tools/test_config.properties"
