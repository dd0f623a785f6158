#!/bin/bash
# Makes R (for the app's own packages and every AAR that has resources) and the resource package
# that Robolectric reads, with Debian's aapt, then writes Robolectric's test_config.properties.
# Usage: aapt.sh <project root> <deps/target> <app/target>
set -e
root=$1 deps=$2 out=$3
own=com.dormeren.mall:com.pelbelia.mall:com.pelbelia.live:com.pelbelia.common:com.dormeren.weichat.unimp
res=(-S "$root/src/main/res")
[ -d "$root/stubs/res" ] && res+=(-S "$root/stubs/res")
pk=$own
for d in "$deps"/aar/*/; do
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] || continue
  res+=(-S "$d/res")
  p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  pk="$pk:$p"
done
mkdir -p "$out/generated-sources/r" "$out/test-classes/com/android/tools"
aapt package -f -m --auto-add-overlay -J "$out/generated-sources/r" -M "$root/src/main/AndroidManifest.xml" \
  "${res[@]}" -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$pk" \
  -F "$out/resources.ap_"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<P
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_custom_package=com.dormeren.weichat
P
