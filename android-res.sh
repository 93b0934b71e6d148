#!/usr/bin/env bash
# Called by Maven in generate-sources: unpacks the AARs that copy-dependencies put in target/aar
# (Maven puts no AAR on a class path), their classes into target/classes (target/test-classes for
# test-scoped ones), and makes R for the library and each AAR's package with aapt.
set -euo pipefail
cd "$(dirname "$0")/target"
res=() pkgs=()
for scope in main test; do
  out=classes; [ $scope = test ] && out=test-classes
  mkdir -p $out
  for aar in $(find aar/$scope -name '*.aar' | sort); do
    dir=unpacked/${aar%.aar}
    mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d $out
    [ $scope = test ] && continue
    [ -d "$dir/res" ] && res+=(-S "$dir/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")")
  done
done
mkdir -p generated-sources/r
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml \
  -S ../src/main/res "${res[@]}" -I /usr/share/android-framework-res/framework-res.apk \
  -J generated-sources/r --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F resources.ap_
