#!/usr/bin/env bash
# Build step run by Maven (pom.xml, generate-sources): unpacks each AAR of the dependency list,
# puts its classes.jar on the class path (unpacked into target/classes) and makes R and the
# resource apk from src/main/res and the AARs' res/ with Debian's aapt.
set -euo pipefail
target=$1
base=$(cd "$(dirname "$0")" && pwd)
mkdir -p "$target/classes" "$target/generated-sources/r" "$target/aars"
res=() packages=()
for aar in $(tr ':' '\n' < "$target/dependencies.txt" | grep '\.aar$' | sort); do
  # one folder per group and artifact: android.arch.core:common and android.arch.lifecycle:common
  # share their file names
  dir="$target/aars/$(basename "$(dirname "$(dirname "$(dirname "$aar")")")")-$(basename "$(dirname "$(dirname "$aar")")")"
  [ -d "$dir" ] || unzip -qo "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$target/classes"
  done
  [ -d "$dir/res" ] && res+=(-S "$dir/res")
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$target/generated-sources/r" -F "$target/resources.ap_" \
  --extra-packages "$extra"
