#!/bin/bash
# Unzips each AAR in $1/lib into $1/aar/<name>/ (classes.jar, res/, AndroidManifest.xml, libs/).
set -e
cd "$1"
mkdir -p aar
for f in lib/*.aar; do
  n=$(basename "$f" .aar)
  [ -f "aar/$n/AndroidManifest.xml" ] && continue
  mkdir -p "aar/$n"
  unzip -q -o "$f" 'classes.jar' 'res/*' 'AndroidManifest.xml' 'libs/*' -d "aar/$n" 2>/dev/null || [ -f "aar/$n/AndroidManifest.xml" ]
done
